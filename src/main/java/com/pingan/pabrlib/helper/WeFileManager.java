package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.model.WeFile;

/**
 * Upload credentials (WeFile): an expired token is dropped before use.
 */
class WeFileManager {
    static void clean(WeFile weFile) {
        if (weFile != null && weFile.expiredTime > 0 && weFile.expiredTime < System.currentTimeMillis()) {
            weFile.weFileToken = null;
        }
    }
}
