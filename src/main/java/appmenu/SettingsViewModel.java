/*
 * View model that exposes the fixed settings menu as LiveData, starting with seven entries. Each
 * entry pairs a type code with a title string and a stock Android icon.
 */
package appmenu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.cool.girl.style.R;

import java.util.Arrays;
import java.util.List;

public final class SettingsViewModel extends ViewModel {
    /**
     * The type codes skip values such as 2, 4, 8 and 10, so anything switching on type must use
     * these exact numbers. Arrays.asList returns a fixed-size list.
     */
    public final MutableLiveData<List<MenuEntry>> menuItems = new MutableLiveData<>(Arrays.asList(
            new MenuEntry(1, R.string.title_dictionary, android.R.drawable.ic_menu_edit),
            new MenuEntry(3, R.string.title_language, android.R.drawable.ic_menu_mapmode),
            new MenuEntry(5, R.string.title_settings, android.R.drawable.ic_menu_preferences),
            new MenuEntry(6, R.string.title_feedback, android.R.drawable.ic_dialog_email),
            new MenuEntry(7, R.string.title_faq, android.R.drawable.ic_menu_help),
            new MenuEntry(9, R.string.title_about, android.R.drawable.ic_menu_info_details),
            new MenuEntry(11, R.string.title_share, android.R.drawable.ic_menu_share)));
}
