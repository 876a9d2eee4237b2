/*
 * Declares an empty interface that has no methods or constants.
 */
package com.renvarel.collect.base;

public interface BaseListener {
}
