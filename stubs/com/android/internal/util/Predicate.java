/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco's memory
 * caches use and the SDK 35 jar lacks: a test on one value.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
