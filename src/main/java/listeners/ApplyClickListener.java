/*
 * Click listener that acts on its index and the owner's type. Index 3 with a HomeFragment opens
 * ThemeCreatorActivity, index 5 with a ThemeDetailActivity finishes it, and any other pairing
 * ignores the click.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import ui.home.HomeFragment;

public final class ApplyClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ApplyClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 3 && owner instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) owner;
            // requireContext throws if the fragment is not attached when the click arrives.
            fragment.startActivity(new Intent(fragment.requireContext(), ThemeCreatorActivity.class));
        } else if (index == 5 && owner instanceof ThemeDetailActivity) {
            ((ThemeDetailActivity) owner).finish();
        }
    }
}
