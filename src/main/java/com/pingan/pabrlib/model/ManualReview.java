/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.pingan.pabrlib.model;

public class ManualReview {
}
