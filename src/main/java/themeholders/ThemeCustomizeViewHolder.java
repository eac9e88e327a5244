/*
 * Row holder that hosts a horizontal list of themes inside its binding, wiring a ThemeListAdapter
 * that forwards item taps to the given callback.
 */
package themeholders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import app.theme.list.ThemeListAdapter;
import databinding.ThemeCustomizeBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ThemeCustomizeViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final ThemeCustomizeBinding binding;
    public final ThemeListAdapter adapter;

    public ThemeCustomizeViewHolder(ThemeCustomizeBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
        super(binding.rootView);
        this.binding = binding;
        // One adapter per holder, created here with the click callback fixed for the holder's
        // lifetime.
        adapter = new ThemeListAdapter(itemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    public static final class Companion {
    }
}
