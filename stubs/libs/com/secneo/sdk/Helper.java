// Stand-in for the Bangcle/SecNeo packer helper, which no registry serves: only the member this app calls.
// This build is not packed, so there is no protected code to unpack and install; install does nothing and reports nothing.
package com.secneo.sdk;

import android.app.Application;

public final class Helper {
    public static void install(Application application) {
    }
}
