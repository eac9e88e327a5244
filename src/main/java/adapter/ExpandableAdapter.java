/*
 * Base for expandable lists built on the advrecyclerview library. Groups come from groupTypes, and
 * each entry is an index into groupNames that also serves as the group's view type, id and title.
 * Subclasses supply the child holders and their binding, and every group header uses the same
 * SoundGroupItem layout. Callers fill groupTypes directly, and getGroupCount follows its size.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.ArrayList;

import model.SoundGroupItem;

public abstract class ExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    public final String[] groupNames;
    public final ArrayList<Integer> groupTypes = new ArrayList<>();

    public ExpandableAdapter(String[] groupNames) {
        this.groupNames = groupNames;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    public int getGroupViewType(int groupPosition) {
        return groupTypes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the type value itself, so ids are distinct only while each type appears
        // at most once in groupTypes.
        return getGroupViewType(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are bare positions, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new SoundGroupItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_group_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /**
     * The title comes from groupNames at the group's type, so every value in groupTypes must be a
     * valid index into that array or binding throws.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        ((SoundGroupItem) holder).title.setText(groupNames[getGroupViewType(groupPosition)]);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Drops viewType and forwards to the three-argument abstract version that subclasses
        // implement.
        onBindChildViewHolder(holder, groupPosition, childPosition);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Always false, so touching a group header never expands or collapses it.
        return false;
    }
}
