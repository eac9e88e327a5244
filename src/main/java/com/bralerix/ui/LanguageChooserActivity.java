/*
 * Single-choice list of the fixed language tags. The row matching the session's current language
 * starts checked. Tapping a row sets the session locale, stores the tag under Session.KEY_LANGUAGE
 * and closes the screen.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ikeyboard.theme.cool.girl.style.R;

import java.util.Locale;

import prefs.PrefUtils;
import session.Session;

public final class LanguageChooserActivity extends BaseActivity {
    /**
     * Row order follows this array, and the click handler maps a position straight back to a tag
     * here.
     */
    static final String[] TAGS = {"en", "es", "fr", "de", "pt", "ru", "ar", "hi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_language);
        // Filled inside the loop below, after the adapter has already been given this array.
        String[] names = new String[TAGS.length];
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // set before the rows are checked: setAdapter clears the check
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < TAGS.length; i++) {
            names[i] = Locale.forLanguageTag(TAGS[i]).getDisplayName();
            // Compared with Locale.getLanguage(), so a session locale such as en-GB still checks
            // the "en" row.
            if (TAGS[i].equals(Session.INSTANCE.current.getLanguage())) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            Session.INSTANCE.current = Locale.forLanguageTag(TAGS[position]);
            PrefUtils.putString(Session.KEY_LANGUAGE, TAGS[position]);
            finish();
        });
        setContentView(list);
    }
}
