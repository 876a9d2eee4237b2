package com.pingan.pabrlib.model;

/**
 * A server answer carrying its model.
 */
public class ModelWrapper<T> extends BaseModel {
    public String msg;
    public T model;

    @Override
    public String toString() {
        return "{code=" + code + ", msg=" + msg + ", model=" + model + "}";
    }
}
