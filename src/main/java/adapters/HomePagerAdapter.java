/*
 * Pager adapter with exactly six pages. Each page's fragment is built by passing its position to
 * the supplied factory and casting the result to Fragment, so a factory returning anything else
 * fails with ClassCastException.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function1;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final Function1<Object, Object> factory;

    public HomePagerAdapter(Fragment fragment, Function1 factory) {
        super(fragment);
        this.factory = factory;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) factory.invoke(position);
    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
