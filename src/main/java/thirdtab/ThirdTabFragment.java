/*
 * Builds the sound tab: an expandable two-column grid with a "downloaded" group and a "local"
 * group from LocalSoundAdapter, plus an edit button that toggles the adapter's edit mode. The
 * fragment registers itself as the adapter's click listener. onCreateView creates the adapter and
 * onResume reloads the sounds into it, so the list is refreshed each time the tab comes back to
 * the foreground.
 */
package thirdtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.cool.girl.style.R;

import sound.local.ui.LocalSoundAdapter;

public final class ThirdTabFragment extends Fragment implements LocalSoundAdapter.SoundClickListener {
    public LocalSoundAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sound_tab_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.sound_list);
        // The expandable manager maps flat RecyclerView positions to group/child positions; the
        // span lookup and the wrapped adapter below both depend on this one instance.
        RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
        adapter = new LocalSoundAdapter(new String[]{getString(R.string.sound_group_downloaded), getString(R.string.sound_group_local)}, manager);
        adapter.clickListener = this;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                long packed = manager.getExpandablePosition(position);
                // A group header has no child index, so it spans both columns, while each sound
                // row takes one. For example, header, child, child gives spans 2, 1, 1: one
                // full-width header with two sounds side by side below it.
                return RecyclerViewExpandableItemManager.getPackedPositionChild(packed) == RecyclerView.NO_POSITION ? 2 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        // The RecyclerView gets the manager's wrapped adapter, not LocalSoundAdapter itself; the
        // wrapper is what turns group and child items into flat rows.
        list.setAdapter(manager.createWrappedAdapter(adapter));
        // Attaching the manager to the list lets it handle group expand and collapse for this
        // RecyclerView.
        manager.attachRecyclerView(list);
        Button edit = view.findViewById(R.id.sound_edit);
        edit.setOnClickListener(v -> {
            // Edit mode lives on the adapter, so a full notifyDataSetChanged is needed to redraw
            // every row in the new mode, and the button label is swapped to match.
            adapter.editMode = !adapter.editMode;
            edit.setText(adapter.editMode ? R.string.sound_edit_done : R.string.sound_edit);
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is always set by onCreateView, which runs before onResume, so the reload always
        // has an adapter to act on.
        adapter.reloadSounds();
    }
}
