package com.bralerix.themecreator.model;

/**
 * A keyboard background offered by the theme creator, as the backend lists it. background is the
 * image address; isNew asks for the "new" mark until the user has tapped the tile once.
 */
public class Background {
    public int id;
    public String name;
    public String background;
    public boolean isNew;
}
