/*
 * Entries that report an integer item type through getItemType.
 */
package com.bralerix.data.model;

public interface Multiple {
    int getItemType();
}
