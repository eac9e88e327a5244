/*
 * Handles a tap on one background choice. Entries with an empty background value are ignored.
 * Otherwise the choice and its view holder are recorded on the page. Without
 * write-external-storage permission, it shows a rationale dialog or has the fragment request the
 * permission, logs "check_permission" and stops, leaving the choice recorded on the page. With the
 * permission, it clears the item's flag in shared preferences, hides its new tag, logs
 * "set_background" and lets the page apply the background.
 */
package theme.background;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.themecreator.model.Background;
import com.bralerix.ui.BaseActivity;

import app.customtheme.ProgressImageViewHolder;
import creator.ThemeEventTracker;
import permission.PermissionUtils;

public final class ApplyBackgroundClickListener implements View.OnClickListener {
    public final BackgroundPage page;
    public final Background background;
    public final ProgressImageViewHolder holder;

    public ApplyBackgroundClickListener(BackgroundPage backgroundPage, Background background, ProgressImageViewHolder progressImageViewHolder) {
        page = backgroundPage;
        this.background = background;
        holder = progressImageViewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty is true for null as well as "", so such an entry records, logs and
        // applies nothing.
        if (TextUtils.isEmpty(background.background)) {
            return;
        }
        // Recorded before the permission check, so the page still holds the selection when this
        // click ends in a permission request.
        page.currentBackground = background;
        page.currentHolder = holder;
        // The cast requires the view's context to be a BaseActivity itself; any other context,
        // such as a wrapper, throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) view.getContext();
        if (!PermissionUtils.isGranted(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (page.fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                baseActivity.showPermissionRationaleDialog(baseActivity.getString(R.string.permission_rationale_write_external_storage_content, baseActivity.getString(com.kika.modulesystem.R.string.app_name)),
                        new PermissionRationaleCallback(page));
            } else {
                // Requested through the fragment, so the result reaches the fragment's permission
                // callback with request code 3.
                page.fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }
            ThemeEventTracker.trackEvent((Application) view.getContext().getApplicationContext(), page.currentBackground, "check_permission");
            return;
        }
        // currentBackground cannot be null here, since background was dereferenced above; the
        // check matters for a holder passed in as null.
        if (page.currentBackground != null
            && page.currentHolder != null) {
            Context context = view.getContext();
            Background background = page.currentBackground;
            SharedPreferences sharedPreferences = context.getSharedPreferences("548464864", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The background's id, as a string, is the key; apply() writes asynchronously while
            // the tag is hidden at once.
            editor.putBoolean(String.valueOf(background.id), false);
            editor.apply();
            page.currentHolder.newTagView.setVisibility(View.GONE);
        }
        // Logged before the page applies the background, so the event is recorded even if applying
        // fails.
        ThemeEventTracker.trackEvent((Application) view.getContext().getApplicationContext(), page.currentBackground, "set_background");
        page.applyBackground(view);
    }
}
