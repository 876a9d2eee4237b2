package com.pingan.pabrlib.model;

/**
 * Code and message of a server answer.
 */
public class BaseModel {
    public String code;
    public String message;

    @Override
    public String toString() {
        return "{code=" + code + ", message=" + message + "}";
    }
}
