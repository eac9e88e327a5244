/*
 * Stateless Item entry exposed as one shared INSTANCE.
 */
package com.bralerix.data.model;

public final class LoadingItem implements Item {
    public static final LoadingItem INSTANCE = new LoadingItem();
}
