/*
 * Base for the app's activities. It runs the onThemeApplied hook before the framework's onCreate,
 * and it sets the title from getPageTitle when that returns one. It also offers an OK/Cancel
 * dialog helper.
 */
package com.bralerix.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public void onThemeApplied() {
    }

    public String getPageTitle() {
        return null;
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hook runs before super.onCreate, so anything it does comes before the window is
        // built and before saved fragments are restored.
        onThemeApplied();
        super.onCreate(savedInstanceState);
        String title = getPageTitle();
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * Cancel has no listener and only closes the dialog; the dialog returned has already been
     * shown.
     */
    public AlertDialog showRationaleDialog(String message, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public AlertDialog showPermissionRationaleDialog(String message, DialogInterface.OnClickListener onConfirm) {
        return showRationaleDialog(message, onConfirm);
    }
}
