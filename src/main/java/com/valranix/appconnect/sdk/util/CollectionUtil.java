package com.valranix.appconnect.sdk.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * @return true when the collection is null or has no elements
     */
    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
