/*
 * Argument-free callback for a change to a named presenter property.
 */
package com.pingan.pabrlib.presenter.base;

public interface PropertyChangeListener {
    void propertyChanged();
}
