/*
 * Holds a presenter and a map from property name to listener; bind registers every pair with the
 * presenter and unbind removes the same pairs.
 */
package com.pingan.pabrlib.binder;

import com.pingan.pabrlib.presenter.base.LoadingPresenter;
import com.pingan.pabrlib.presenter.base.PropertyChangeListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Listens to named properties of a presenter while bound.
 */
public class PresenterBinder<T extends LoadingPresenter> implements Binder {
    private final T presenter;
    /**
     * LinkedHashMap registers listeners in the order added; each property keeps one listener,
     * since a later add for the same name replaces the earlier one.
     */
    private final Map<String, PropertyChangeListener> listeners = new LinkedHashMap<>();

    public PresenterBinder(T presenter) {
        this.presenter = presenter;
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * A listener added after bind() stays unregistered until the next bind, and replacing one
     * while bound makes unbind remove the new listener, not the registered one.
     */
    public void add(String property, PropertyChangeListener listener) {
        listeners.put(property, listener);
    }

    @Override
    public void bind() {
        for (Map.Entry<String, PropertyChangeListener> e : listeners.entrySet()) {
            presenter.addPropertyChangeListener(e.getKey(), e.getValue());
        }
    }

    @Override
    public void unbind() {
        for (Map.Entry<String, PropertyChangeListener> e : listeners.entrySet()) {
            presenter.removePropertyChangeListener(e.getKey(), e.getValue());
        }
    }
}
