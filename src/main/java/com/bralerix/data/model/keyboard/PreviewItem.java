/*
 * List entry naming a package by its package name string, fixed at construction.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

public final class PreviewItem implements Item {
    public final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
