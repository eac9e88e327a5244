package listeners;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import ui.home.HomeFragment;

/** One click handler per (owner, index) pair that the files create. */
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
            // Home's DIY button opens the theme creator.
            HomeFragment fragment = (HomeFragment) owner;
            fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "com.bralerix.themecreator.ThemeCreatorActivity"));
        } else if (index == 5 && owner instanceof ThemeDetailActivity) {
            // The detail's close icon.
            ((ThemeDetailActivity) owner).finish();
        }
    }
}
