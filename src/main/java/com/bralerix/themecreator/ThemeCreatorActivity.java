/*
 * Screen for building a custom keyboard theme. The background and button pages pick values that
 * are written into the shared CustomThemeInfo. The same choices go to ThemePreviewHolder, so the
 * preview matches the theme. Two tab views swap which page is visible. The save view hands the
 * whole theme, serialized to JSON with Gson, to DiyThemeSaveActivity. Opacity and blur come back
 * from the preview holder through ThemeEffectListener.
 */
package com.bralerix.themecreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import com.google.gson.Gson;
import com.ikeyboard.theme.cool.girl.style.R;

import customtheme.CustomThemeInfo;
import fragment.ButtonFragment;
import navigation.ThemeNavigator;
import previewaction.OnPreviewAction;
import previewholder.ThemePreviewHolder;
import theme.background.BackgroundPage;

public final class ThemeCreatorActivity extends BaseActivity
        implements View.OnClickListener, ThemePreviewHolder.ThemeEffectListener {
    /**
     * The theme under construction; it is final, so every page and callback edits this one object.
     */
    public final CustomThemeInfo theme = new CustomThemeInfo();
    public ThemePreviewHolder preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_creator);
        preview = new ThemePreviewHolder(findViewById(R.id.theme_creator_preview),
                findViewById(R.id.theme_creator_keyboard_switch), this, new OnPreviewAction(this, 2));
        findViewById(R.id.theme_creator_tab_background).setOnClickListener(this);
        findViewById(R.id.theme_creator_tab_button).setOnClickListener(this);
        findViewById(R.id.theme_creator_save).setOnClickListener(this);
        // Pages are added only on a fresh start; after recreation the fragment manager restores
        // them itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.theme_creator_background_page, new BackgroundPage.PageFragment())
                    .add(R.id.theme_creator_button_page, new ButtonFragment())
                    .commitNow();
        }
    }

    public void setBackground(String path) {
        theme.backgroundPath = path;
        preview.setBackground(path);
        // Picking a picture also turns on the opacity control in the preview panel.
        preview.panel.opacityController.enableOpacityColor();
    }

    public void onButtonSelected(ButtonItem item) {
        theme.buttonId = item.getId();
        preview.setButton(item.getId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.theme_creator_save) {
            Intent intent = new Intent(this, DiyThemeSaveActivity.class);
            // The theme travels as a JSON string in the "theme" extra.
            intent.putExtra("theme", new Gson().toJson(theme));
            startActivity(intent);
            return;
        }
        // Any click other than save is a tab click: the background tab shows its page and hides
        // the button page, and the button tab does the reverse.
        boolean backgrounds = id == R.id.theme_creator_tab_background;
        findViewById(R.id.theme_creator_background_page).setVisibility(backgrounds ? View.VISIBLE : View.GONE);
        findViewById(R.id.theme_creator_button_page).setVisibility(backgrounds ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onOpacityChanged(float progress, boolean fromUser) {
        theme.opacity = progress;
    }

    @Override
    public void onBlurChanged(int progress) {
        theme.blur = progress;
    }

    @Override
    public void onTextColorChanged(int color) {
    }

    @Override
    public void onSoundChanged() {
    }

    @Override
    public void onSetupKeyboard() {
        ThemeNavigator.openKeyboardSetup(this);
    }
}
