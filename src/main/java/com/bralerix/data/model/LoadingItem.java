package com.bralerix.data.model;

/** The row shown while a list is loading. */
public final class LoadingItem implements Item {
    public static final LoadingItem INSTANCE = new LoadingItem();
}
