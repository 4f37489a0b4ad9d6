// Plain stand-in for the OpenInstall install-attribution service (a vendor SDK and server that
// can't be had here): init only remembers the application context.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
