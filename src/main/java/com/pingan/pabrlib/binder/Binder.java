package com.pingan.pabrlib.binder;

/**
 * Ties views to a presenter while bound.
 */
public interface Binder {
    void bind();

    void unbind();
}
