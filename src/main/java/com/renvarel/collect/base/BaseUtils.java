/*
 * Declares an empty final class that has no members.
 */
package com.renvarel.collect.base;

public final class BaseUtils {
}
