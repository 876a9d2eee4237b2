package com.pingan.pabrlib.binder;

import java.util.ArrayList;
import java.util.List;

/**
 * A binder made of child binders, bound and unbound together in the order added.
 */
public abstract class CompositeBinder implements Binder {
    private final List<Binder> binders = new ArrayList<>();

    public void add(Binder binder) {
        binders.add(binder);
    }

    @Override
    public void bind() {
        for (Binder binder : binders) binder.bind();
    }

    @Override
    public void unbind() {
        for (Binder binder : binders) binder.unbind();
    }
}
