/*
 * Shows a dialog with a grid of themes fetched from the network. onCreate reports a "redeem_pop"
 * show event, and createBinding inflates the layout and binds eight child views. initListeners
 * wires the more-apps text and the close icon, and initViews posts a RedeemDialogSizer to the root
 * view. onViewCreated starts the theme request, and its ThemeListCallback later fills appsRV and
 * hides the progress bar. onCreateDialog installs RedeemDialogKeyListener, so releasing the back
 * key replaces this dialog with ExitAppDialog.
 */
package app.theme.promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listeners.IndexedClickListener;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.manager.App;

import databinding.RedeemDialogFragmentBinding;

import base.BindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import eventparams.EventParams;

import request.RequestManager;

public final class RedeemDialog extends BindingDialogFragment {
    public static final int NO_FLAG = 0;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The string comes from the application context rather than the fragment, and it is passed
        // as the argument to fetchThemes.
        String title = App.getContext().getString(R.string.theme_exit_app);
        Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_exit_app)");
        // The callback keeps a reference to this fragment and checks isAdded before it touches any
        // views, because the response can arrive after the dialog has gone.
        ThemeListCallback callback = new ThemeListCallback(this);
        // Until the callback's onSuccess runs, the layout shows its progress bar and no adapter is
        // set on appsRV.
        RequestManager.Holder.INSTANCE.getApi(App.getContext()).fetchThemes(title).enqueue(callback);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        // getContext may be null, while requireContext throws if the fragment is not attached.
        Analytics.reportWithParams(context, "redeem_pop", "show", EventParams.create(requiredContext));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // The key listener swaps this dialog for ExitAppDialog when the back key is released.
        dialog.setOnKeyListener(new RedeemDialogKeyListener(this));
        return dialog;
    }

    @Override // base.BindingDialogFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.redeem_dialog_fragment, viewGroup, false);
        // Each lookup reassigns id first, so whichever view is missing first is named. A missing
        // appsRV reaches the last throw. Any later miss, for example contentLayout, falls out of
        // the nested ifs to the first throw with id still holding R.id.contentLayout.
        int id = R.id.appsRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
        if (recyclerView != null) {
            id = R.id.closeIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                if (linearLayout != null) {
                    id = R.id.ctaLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                    if (frameLayout != null) {
                        id = R.id.listLayout;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                        if (frameLayout2 != null) {
                            id = R.id.loadingPB;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                            if (progressBar != null) {
                                id = R.id.moreAppsTV;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView != null) {
                                    id = R.id.titleTV;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (textView2 != null) {
                                        // The root must be a LinearLayout. The binding holds the
                                        // eight children in this order.
                                        return new RedeemDialogFragmentBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, frameLayout, frameLayout2, progressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // base.BindingDialogFragment
    public final void initListeners() {
        ViewBinding viewBinding = this.binding;
        // Throws if createBinding's result has not been stored in binding yet.
        Intrinsics.checkNotNull(viewBinding);
        ((RedeemDialogFragmentBinding) viewBinding).moreAppsTV.setOnClickListener(new IndexedClickListener(this, 3));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((RedeemDialogFragmentBinding) viewBinding2).closeIV.setOnClickListener(new RedeemCloseClickListener(this, 5));
    }

    @Override // base.BindingDialogFragment
    public final void initViews() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((RedeemDialogFragmentBinding) viewBinding).rootView.post(new RedeemDialogSizer(this, 9));
    }
}
