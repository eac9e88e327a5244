package com.bralerix.data.model;

/** A row of a list with several row kinds; the kind is its item type. */
public interface Multiple {
    int getItemType();
}
