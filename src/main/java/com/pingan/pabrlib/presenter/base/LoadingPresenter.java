/*
 * Keeps a list of PropertyChangeListener per property name and calls that list whenever the
 * property's setter runs. load and setLoading drive "loading", and setError replaces the stored
 * Error and fires "error". Subclasses fire their own names through firePropertyChanged. Listeners
 * get no argument, so they read the new value back through the getter.
 */
package com.pingan.pabrlib.presenter.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the presenters: named properties ("loading", "error", ...) whose changes binders listen to.
 */
public class LoadingPresenter {
    /**
     * HashMap and ArrayList are unsynchronized, so adding, removing and firing must happen on one
     * thread.
     */
    private final Map<String, List<PropertyChangeListener>> listeners = new HashMap<>();
    private boolean loading;
    private Error error;

    public static class Error {
        private final String code;
        private final String message;

        public Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public void load() {
        setLoading(true);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Fires even when the value is unchanged; for example, calling setLoading(false) twice
        // notifies twice.
        firePropertyChanged("loading");
    }

    public Error getError() {
        return error;
    }

    public void setError(String code, String message) {
        error = new Error(code, message);
        firePropertyChanged("error");
    }

    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        List<PropertyChangeListener> list = listeners.get(property);
        // Duplicates are not filtered: adding the same listener twice means it is called twice per
        // change.
        if (list == null) listeners.put(property, list = new ArrayList<>());
        list.add(listener);
    }

    public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
        List<PropertyChangeListener> list = listeners.get(property);
        // Removes only the first matching entry; an unknown property or listener is ignored.
        if (list != null) list.remove(listener);
    }

    protected void firePropertyChanged(String property) {
        List<PropertyChangeListener> list = listeners.get(property);
        if (list == null) return;
        // Iterates over a copy, so a listener can remove itself or others during the callback
        // without a ConcurrentModificationException.
        for (PropertyChangeListener listener : new ArrayList<>(list)) {
            listener.propertyChanged();
        }
    }
}
