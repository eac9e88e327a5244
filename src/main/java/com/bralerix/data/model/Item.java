/*
 * Marker type for entries in item lists; declares no methods.
 */
package com.bralerix.data.model;

public interface Item {
}
