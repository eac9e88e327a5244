/*
 * Grid of themes for one category title taken from the arguments. Once the view exists it fetches
 * themes for that title, converts them to ThemeItems and replaces the adapter's contents. Tapping
 * an item opens the detail screen with the title as category and the item's index in the adapter.
 * Companion.newInstance supplies the title argument that getTitle needs.
 */
package themelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ItemKt;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.List;

import app.theme.list.ThemeListAdapter;
import kotlin.Unit;
import network.ApiCall;
import request.RequestManager;

public final class ThemeListFragment extends Fragment {
    public static final Companion companion = new Companion();

    public final ThemeListAdapter adapter = new ThemeListAdapter(item -> {
        // Runs only on a click, by which time the fragment has its arguments.
        openTheme(this, item, getTitle(), adapterPosition(item));
        return Unit.INSTANCE;
    });

    public String getTitle() {
        // requireArguments throws when the fragment has no arguments; a missing title gives an
        // empty string.
        return requireArguments().getString("title", "");
    }

    int adapterPosition(ThemeItem item) {
        // Depends on ThemeItem equality and gives -1 when the item is not in the list.
        return adapter.themes.indexOf(item);
    }

    public static void openTheme(Fragment fragment, ThemeItem item, String category, int position) {
        // The source is always home and the last argument always empty.
        fragment.startActivity(ThemeDetailActivity.intentFactory.createIntent(fragment.requireContext(),
                item.getTheme().getItem(), "home", category, position, ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation sends a new request; isAdded stops a late reply from touching a
        // detached fragment.
        RequestManager.Holder.INSTANCE.getApi(requireContext()).fetchThemes(getTitle()).enqueue(new RequestManager.ResultCallback() {
            @Override
            public void onSuccess(ApiCall apiCall, Object result) {
                ThemeList list = result == null ? null : ((ResultData<ThemeList>) result).getData();
                if (isAdded() && list != null && list.getThemes() != null) {
                    showThemes(list.getThemes());
                }
            }
        });
    }

    void showThemes(List<com.bralerix.data.model.Theme> themes) {
        // Clearing first makes each result replace the list instead of adding to it.
        adapter.themes.clear();
        adapter.themes.addAll(ItemKt.toThemeItems(themes));
        adapter.notifyDataSetChanged();
    }

    public static final class Companion {
        public ThemeListFragment newInstance(String title) {
            ThemeListFragment fragment = new ThemeListFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
