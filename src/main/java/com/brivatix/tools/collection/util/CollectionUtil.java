package com.brivatix.tools.collection.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtil {

    /**
     * @return true when c is not null and not empty
     */
    public static boolean isValid(Collection c) {
        return c != null && !c.isEmpty();
    }
}
