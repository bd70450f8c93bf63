/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which the SDK 35 jar lacks
 * and Fresco 0.6.1's memory caches use to select entries.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
