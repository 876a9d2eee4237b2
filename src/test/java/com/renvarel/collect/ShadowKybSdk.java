/*
 * Robolectric shadow that replaces the static KybSdk.init with a counter, so a test can tell
 * whether the SDK set-up ran without starting the SDK.
 */
package com.renvarel.collect;

import android.content.Context;

import com.pingan.bank.kyb_sdk.KybSdk;
import com.pingan.extend.KybInitListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Counts KybSdk.init calls, the SDK set-up MyApp.privacyInit() runs. */
@Implements(KybSdk.class)
public class ShadowKybSdk {
    /**
     * Static and never reset, so tests compare it before and after an action rather than against
     * zero.
     */
    static int inits;

    @Implementation
    protected static void init(Context context, String env, String wxAppId, String packageName, String sha1Signature,
                               KybInitListener listener) {
        inits++;
    }
}
