/*
 * Emptiness checks for any Collection that accept null: null counts as empty, so isNotEmpty(null)
 * is false.
 */
package com.norleria.apartmentapplication.utils;

import java.util.Collection;

public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
