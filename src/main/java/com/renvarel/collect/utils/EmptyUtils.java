/*
 * Likewise declares no members; only the implicit default constructor exists.
 */
package com.renvarel.collect.utils;

public final class EmptyUtils {
}
