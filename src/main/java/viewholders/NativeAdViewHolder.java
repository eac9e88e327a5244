/*
 * Holder whose item view is a FrameLayout that hosts a native ad. create inflates the frame, and
 * bind swaps the ad shown inside it.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;

import adunits.NativeAd;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public NativeAdViewHolder(FrameLayout view) {
        super(view);
    }

    public void bind(NativeAd ad) {
        FrameLayout frame = (FrameLayout) itemView;
        // A recycled holder may still contain an earlier ad's views, so the frame is emptied
        // before the new ad is shown.
        frame.removeAllViews();
        if (ad != null) {
            ad.show(frame);
        }
    }

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            // The cast requires the root of native_ad_item to be a FrameLayout; otherwise create
            // throws ClassCastException.
            return new NativeAdViewHolder((FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }
}
