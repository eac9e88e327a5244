/*
 * Theme record read from JSON, where pkg_name and thumb_url map to pkgName and thumbUrl; every
 * string field starts as an empty string, so a freshly built Theme has no null fields.
 */
package com.bralerix.data.model;

import com.google.gson.annotations.SerializedName;

public final class Theme {
    public String key = "";
    public String name = "";
    @SerializedName("pkg_name")
    public String pkgName = "";
    @SerializedName("thumb_url")
    public String thumbUrl = "";

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }


    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Copies key, pkgName and name into a new parcelable Item; thumbUrl is not carried over.
     */
    public com.bralerix.model.app.Item getItem() {
        com.bralerix.model.app.Item item = new com.bralerix.model.app.Item();
        item.key = key;
        item.pkgName = pkgName;
        item.name = name;
        return item;
    }
}
