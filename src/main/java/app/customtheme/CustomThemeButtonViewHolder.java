/*
 * Binds one button-style item in the theme customizer and reacts to taps on it. A tap logs
 * analytics, registers this holder on the adapter, checks storage permission where the platform
 * needs it, and then calls applyOrDownload. That method either selects an already downloaded
 * button through the adapter or queues a zip download. Download progress comes back through the
 * DownloadCallback stored in the download manager. The owner and host arguments are cast to
 * CustomThemeAdapter, so both must be that adapter.
 */
package app.customtheme;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.ui.BaseActivity;

import java.io.File;

import adapter.CustomThemeAdapter;
import appcontext.AppContextHolder;
import creator.ButtonDownloadManager;
import creator.ThemeEventTracker;
import download.DownloadTask;
import download.Downloader;
import fragment.ButtonFragment;
import permission.PermissionUtils;

public final class CustomThemeButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Callback registered for a button download.
     */
    public interface DownloadCallback {
        /**
         * Called with View.VISIBLE and the item as soon as its download is queued.
         */
        void updateStatus(int visibility, ButtonItem buttonItem);
    }

    /**
     * Empty marker type; applyOrDownload casts the owner to CustomThemeAdapter to select a button.
     */
    public interface ButtonActionHost {
    }

    /**
     * Empty marker type; onClick casts the host to CustomThemeAdapter to store this holder as
     * permissionHolder.
     */
    public interface ButtonHost {
    }

    /**
     * Item currently bound; it must be set before any click, since onClick reads its id without a
     * null check.
     */
    public ButtonItem buttonItem;
    public View buttonLayout;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;
    public AppCompatImageButton button;
    public ButtonActionHost owner;
    public DownloadCallback callback;
    public ButtonFragment fragment;
    public ButtonHost host;

    public CustomThemeButtonViewHolder(View itemView, ButtonActionHost owner,
                                       DownloadCallback callback, ButtonFragment fragment,
                                       ButtonHost host) {
        super(itemView);
        this.owner = owner;
        this.callback = callback;
        buttonLayout = itemView.findViewById(R.id.view_custom_theme_button_item_button_layout);
        button = itemView.findViewById(R.id.view_custom_theme_button_item_button);
        // Taps on the button, the selection circle and the retry layout all go to onClick; the
        // button layout and progress layout get no listener.
        button.setOnClickListener(this);
        selectedCircle = itemView.findViewById(R.id.view_custom_theme_button_item_selected_circle);
        selectedCircle.setOnClickListener(this);
        progressLayout = itemView.findViewById(R.id.view_custom_theme_button_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.view_custom_theme_button_item_retry_layout);
        retryLayout.setOnClickListener(this);
        this.fragment = fragment;
        this.host = host;
    }

    /**
     * Returns without tracking when no item is bound. Every other path, including status 1, ends
     * with a set_button event labelled default for flat or normal buttons and custom for the rest.
     */
    public void applyOrDownload() {
        if (buttonItem == null) {
            return;
        }
        // status 1: nothing to do, status 2: downloaded, anything else: download first
        switch (buttonItem.getStatus()) {
            case 1:
                break;
            case 2:
                ((CustomThemeAdapter) owner).selectButton(buttonItem);
                break;
            default:
                ButtonDownloadManager manager = ButtonDownloadManager.getInstance();
                // The target file is named by the item id plus .zip inside the manager's download
                // directory, so one item always maps to the same path.
                File file = new File(manager.getDownloadDir(), buttonItem.getId() + ".zip");
                DownloadTask task = Downloader.Holder.INSTANCE.createTask(buttonItem.getDownloadUrl(),
                        file.getAbsolutePath());
                task.setListener(manager);
                task.priority = 10;
                task.info.tag = buttonItem;
                Downloader.Holder.INSTANCE.enqueue(task);
                // The callback is stored under the lock on the manager's callback table, keyed by
                // item id, and progress is made visible at once through updateStatus.
                synchronized (manager.callbacks) {
                    manager.callbacks.put(buttonItem.getId(), callback);
                    callback.updateStatus(View.VISIBLE, buttonItem);
                }
                break;
        }
        ThemeEventTracker.trackButton(AppContextHolder.getInstance().getContext(), buttonItem,
                "set_button", (buttonItem.isFlat() || buttonItem.isNormal()) ? "default" : "custom");
    }

    @Override
    public void onClick(View v) {
        // Placeholder items are not real buttons, so taps on them are ignored before any
        // analytics.
        if (ButtonItem.PLACEHOLDER_ID.equals(buttonItem.getId())) {
            return;
        }
        Context context = v.getContext();
        String id = buttonItem.getId();
        // The tap is reported twice: to the app event reporter and to Firebase Analytics, with the
        // same layout, item and operation names.
        com.bralerix.event.app.EventReporter.Extra extra = new com.bralerix.event.app.EventReporter.Extra();
        extra.put("id", id);
        com.bralerix.event.app.EventReporter.report("customized", "click_button_info", "event", extra);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("layout", "customized");
        bundle.putString("item", "click_button_info");
        bundle.putString("operate_type", "event");
        firebaseAnalytics.logEvent("click_button_info", bundle);
        ((CustomThemeAdapter) host).permissionHolder = this;
        // Before Android 6.0, storage permission is granted at install time, so there is nothing
        // to ask for at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // always apply or download
            applyOrDownload();
            return;
        }
        // The view's context must be a BaseActivity, because the rationale dialog is shown through
        // it.
        BaseActivity activity = (BaseActivity) v.getContext();
        if (PermissionUtils.shouldRequest(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // If the user declined before, explain first through the rationale dialog, whose
            // confirm listener gets this holder; otherwise request directly from the fragment with
            // request code 4.
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                activity.showRationaleDialog(activity.getString(
                        R.string.permission_rationale_write_external_storage_content,
                        activity.getString(com.kika.modulesystem.R.string.app_name)),
                        new RationaleConfirmListener(this));
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        4);
            }
            // Permission
            ThemeEventTracker.trackButton(AppContextHolder.getInstance().getContext(), buttonItem,
                    "check_permission", (buttonItem.isFlat() || buttonItem.isNormal()) ? "default" : "custom");
        } else {
            // With permission in place, the item is applied only when the button view was found.
            if (button != null) {
                applyOrDownload();
            }
        }
    }
}
