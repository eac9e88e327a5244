/*
 * One home feed page, titled by its "title" argument. It shows a loading row, fetches the themes
 * for that title, and then lays them out in a two-column grid. Theme items take one column and
 * every other row spans both. For the customize title, the themes are wrapped in one CustomizeList
 * row under a preview and a title; for any other title, they follow a title row. Clicking a theme
 * opens it with its position in the adapter's list.
 */
package ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ItemKt;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.request.model.ResultData;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.List;

import app.theme.ui.ThemeItemAdapter;
import kotlin.Unit;
import network.ApiCall;
import request.RequestManager;
import themelist.ThemeListFragment;

public final class ThemeFeedFragment extends Fragment {
    public static final Companion companion = new Companion();

    public final ThemeItemAdapter adapter = new ThemeItemAdapter();

    /**
     * Missing the "title" key gives ""; requireArguments still throws if the fragment was created
     * without an arguments bundle, which newInstance always supplies.
     */
    public String getTitle() {
        return requireArguments().getString("title", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only ThemeItem rows take one of the two columns; loading, title, preview and
                // customize rows span both.
                return adapter.items.get(position) instanceof ThemeItem ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.onItemClickListener = item -> {
            // The index counts every row in the adapter, including title and preview rows. For
            // example, in a plain feed, the first theme sits at index 1, after the title.
            ThemeListFragment.openTheme(this, item, getTitle(), adapter.items.indexOf(item));
            return Unit.INSTANCE;
        };
        // The loading row is shown until showThemes clears the list.
        adapter.items.add(LoadingItem.INSTANCE);
        adapter.notifyDataSetChanged();
        RequestManager.Holder.INSTANCE.getApi(requireContext()).fetchThemes(getTitle()).enqueue(new RequestManager.ResultCallback() {
            @Override
            public void onSuccess(ApiCall apiCall, Object result) {
                ThemeList list = result == null ? null : ((ResultData<ThemeList>) result).getData();
                // isAdded guards against a response arriving after the fragment was detached, when
                // getString and requireContext would fail inside showThemes.
                if (isAdded() && list != null && list.getThemes() != null) {
                    showThemes(ItemKt.toThemeItems(list.getThemes()));
                }
            }
        });
    }

    /**
     * Rebuilds the whole list, which also drops the loading row, and refreshes every row at once.
     */
    void showThemes(List<ThemeItem> themes) {
        adapter.items.clear();
        // The layout is chosen by comparing the title with the customize string resource, so the
        // same fragment class serves both kinds of page.
        if (getTitle().equals(getString(R.string.theme_home_customize))) {
            adapter.items.add(new PreviewItem(requireContext().getPackageName()));
            adapter.items.add(new TitleItem(getTitle()));
            // All themes go into this single full-width row, so on the customize page no ThemeItem
            // sits directly in the adapter.
            adapter.items.add(new CustomizeList(themes));
        } else {
            adapter.items.add(new TitleItem(getTitle()));
            // Here each theme is its own one-column cell.
            adapter.items.addAll(themes);
        }
        adapter.notifyDataSetChanged();
    }

    public static final class Companion {
        /**
         * Stores the title in the arguments bundle, which the system keeps across fragment
         * recreation, so getTitle still works after restore.
         */
        public ThemeFeedFragment newInstance(String title) {
            ThemeFeedFragment fragment = new ThemeFeedFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
