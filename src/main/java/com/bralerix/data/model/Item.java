package com.bralerix.data.model;

/** A row of a list; each row kind picks its own view type. */
public interface Item {
}
