/*
 * Process-wide singleton holding one retry count; it starts at 0 and changes only through
 * setCount.
 */
package com.pingan.pabrlib.helper;

/**
 * How many living retries the server still allows.
 */
public class KJRetryCountHolder {
    private static final KJRetryCountHolder instance = new KJRetryCountHolder();
    private int count;

    public static KJRetryCountHolder getInstance() {
        return instance;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
