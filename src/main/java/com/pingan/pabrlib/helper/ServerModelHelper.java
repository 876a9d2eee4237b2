package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.model.ModelWrapper;

public class ServerModelHelper {
    /** The server answers code "0" on success. */
    public static boolean isSuccess(ModelWrapper<?> result) {
        return result != null && "0".equals(result.code) && result.model != null;
    }
}
