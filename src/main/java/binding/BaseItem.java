/*
 * Binds a data object into a view tree: attach builds a fresh Query over the root and only then
 * hands the object to the subclass's bindItem, which can use the query to find child views and set
 * click handlers.
 */
package binding;

import android.view.View;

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

    public static final class Query {
        public final View root;
        public View view;

        public Query(View root) {
            this.root = root;
            this.view = root;
        }

        /**
         * Always searches from root, not from the last found view, so chained id calls don't
         * search inside each other.
         */
        public Query id(int id) {
            view = root.findViewById(id);
            return this;
        }

        public Query clicked(View.OnClickListener listener) {
            // Skips silently when the last id lookup found nothing.
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return this;
        }
    }
}
