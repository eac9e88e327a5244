/*
 * Plain holder for one background entry; ThemeEventTracker logs its id and background string.
 */
package com.bralerix.themecreator.model;

public class Background {
    public int id;
    public String name;
    public String background;
    public boolean isNew;
}
