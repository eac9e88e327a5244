/*
 * Shows wallpapers in a two-column grid backed by the fragment's own list, then fills that list
 * from a network request started each time the view is created. Tapping an item opens the
 * wallpaper detail screen.
 */
package secondtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.request.model.ResultData;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import network.ApiCall;
import request.RequestManager;
import wallpaper.WallpaperRequests;
import wallpaper.WallpaperViewHolder;
import wallpaper.detail.ui.WallpaperActivity;

public final class SecondTabFragment extends Fragment {
    public final ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = (RecyclerView) inflater.inflate(R.layout.wallpaper_tab_fragment, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter reads wallpapers directly, so items appear only after the list changes and
        // notifyDataSetChanged is called.
        list.setAdapter(new RecyclerView.Adapter<WallpaperViewHolder>() {
            @NonNull
            @Override
            public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new WallpaperViewHolder(inflater.inflate(R.layout.more_wallpaper_item, parent, false), wallpaper -> {
                    WallpaperActivity.start(parent.getContext(), wallpaper);
                    // The click handler has a Kotlin function type returning Unit, so the lambda
                    // must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
                holder.bind(wallpapers.get(position));
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        });
        // Only onSuccess is overridden, so failures reach the empty default and the grid stays as
        // it is.
        WallpaperRequests.list(requireContext()).enqueue(new RequestManager.ResultCallback() {
            @Override
            public void onSuccess(ApiCall apiCall, Object result) {
                // The callback is untyped, so the result is cast to the shape this request is
                // parsed into; a reply without data leaves the grid unchanged.
                List<Wallpaper> data = ((ResultData<List<Wallpaper>>) result).getData();
                if (data != null) {
                    wallpapers.addAll(data);
                    list.getAdapter().notifyDataSetChanged();
                }
            }
        });
        return list;
    }
}
