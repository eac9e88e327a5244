/*
 * Finds the creator's background and button lists, which share the id theme_creator_list, by
 * searching inside each page first so the right list is returned.
 */
package diy;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.ikeyboard.theme.cool.girl.style.R;

final class DiyRun {
    private DiyRun() {
    }

    static RecyclerView backgrounds(ThemeCreatorActivity creator) {
        return creator.findViewById(R.id.theme_creator_background_page).findViewById(R.id.theme_creator_list);
    }

    static RecyclerView buttons(ThemeCreatorActivity creator) {
        return creator.findViewById(R.id.theme_creator_button_page).findViewById(R.id.theme_creator_list);
    }
}
