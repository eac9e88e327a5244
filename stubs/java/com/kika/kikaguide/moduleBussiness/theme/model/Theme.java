package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * Stand-in: a small replacement of the com.kika theme module's model: one theme's details as the backend's theme/KEY.json
 * gives them (download_url is the pack archive).
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String description;
    public String icon;
    public String preview;
    public String download_url;
}
