/*
 * Click listener that opens the app settings screen from a HomeFragment owner when built with
 * index 1; every other index or owner type ignores the click.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

import ui.home.HomeFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ActionClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The instanceof check guards the cast, so an owner of another type is skipped rather than
        // failing.
        if (index == 1 && owner instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) owner;
            fragment.startActivity(new Intent(fragment.requireContext(), AppSettingsActivity.class));
        }
    }
}
