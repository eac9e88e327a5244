package com.kika.kikaguide.moduleBussiness.sound.model;

import android.text.TextUtils;

/**
 * Stand-in: a small replacement of the com.kika sound module's sound model. Types: 1 shipped with the app,
 * 3 from another installed package, 4 the current theme's sound, 5 downloaded. {@code path} names the
 * shipped sound's raw files.
 */
public class Sound {
    public String name;
    public String pkgName;
    public String icon;
    public String preview;
    public String path;
    public int type;
    public int vip_status;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Sound)) {
            return false;
        }
        Sound other = (Sound) o;
        return type == other.type && TextUtils.equals(name, other.name) && TextUtils.equals(pkgName, other.pkgName);
    }

    @Override
    public int hashCode() {
        return type * 31 + (name == null ? 0 : name.hashCode());
    }
}
