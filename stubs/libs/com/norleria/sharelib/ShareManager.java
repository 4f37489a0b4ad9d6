// Stand-in for the share module com.norleria.sharelib, which is not in this repository: it keeps
// the application context that sharing hands on to the WeChat SDK with.
package com.norleria.sharelib;

import android.content.Context;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private Context context;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
