package binding;

import android.view.View;

/**
 * An item bound to a view. attach gives it the view and binds the data; release lets it go.
 * Subclasses find their child views through {@code query}.
 */
public abstract class BaseItem {
    public Query query;

    public final void attach(View root, Object item) {
        query = new Query(root);
        bindItem(item);
    }

    public final void release() {
        onRelease();
    }

    public abstract void bindItem(Object item);

    public void onRelease() {
    }

    /** Looks up child views of the root: id(...) selects one as {@code view}. */
    public static final class Query {
        public final View root;
        public View view;

        public Query(View root) {
            this.root = root;
            this.view = root;
        }

        public Query id(int id) {
            view = root.findViewById(id);
            return this;
        }

        public Query clicked(View.OnClickListener listener) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return this;
        }
    }
}
