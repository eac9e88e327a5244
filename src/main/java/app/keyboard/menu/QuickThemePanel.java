/*
 * Keyboard menu panel that shows every theme name in a three-column grid and highlights the active
 * one. Tapping a name stores its package in themeId and asks ThemeManager to apply it. The panel
 * is also a registered theme listener: onThemeChanged updates themeId, rebinds the grid and
 * refreshes the keyboard controller. The theme list is read once at construction.
 */
package app.keyboard.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.List;

import features.FeatureManager;
import theme.ThemeConfig;
import theme.ThemeManager;

public final class QuickThemePanel implements ThemeManager.ThemeListener {
    public final Context context;
    public final LatinIME host;
    /**
     * Package of the theme last picked or reported. It stays null until then, and while it is null
     * binding falls back to the manager's current theme.
     */
    public String themeId;
    public final List<ThemeConfig> themes;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public QuickThemePanel(Context context, View root, LatinIME host) {
        this.context = context;
        this.host = host;
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        themes = manager.getAllThemes();
        RecyclerView list = root.findViewById(R.id.quick_theme_list);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.quick_theme_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ThemeConfig theme = themes.get(position);
                TextView name = (TextView) holder.itemView;
                name.setText(theme.name);
                String chosen = themeId != null ? themeId : manager.getCurrentTheme(context).packageName;
                // Active state is decided by comparing package names, so entries that share a
                // package would all show as active.
                name.setActivated(theme.packageName.equals(chosen));
                // A new listener is set on each bind because holders are recycled across
                // positions; the lambda captures the theme for this position.
                name.setOnClickListener(v -> pick(theme));
            }

            @Override
            public int getItemCount() {
                return themes.size();
            }
        };
        list.setAdapter(adapter);
        // Registered only after the adapter is assigned, because onThemeChanged calls
        // notifyDataSetChanged on it.
        manager.addThemeListener(this);
    }

    public void pick(ThemeConfig theme) {
        themeId = theme.packageName;
        // pick does not redraw the grid itself; the highlight moves when onThemeChanged runs.
        ThemeManager.Holder.INSTANCE.applyTheme(theme);
    }

    @Override
    public void onThemeChanged(ThemeConfig theme) {
        themeId = theme.packageName;
        adapter.notifyDataSetChanged();
        FeatureManager.getKeyboardController().refresh();
    }
}
