/*
 * Row holder for a keyboard preview that keeps its view binding and uses the binding's root as the
 * item view; its companion is empty.
 */
package themeholders;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardBinding;

public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final PreviewKeyboardBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public static final class Companion {
    }
}
