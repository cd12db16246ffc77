// Stand-in for the TT (bytedance) ad SDK, which can't be had here: only the members the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {
    private static final TTAdManager INSTANCE = new TTAdManager();

    public static TTAdManager getInstance(Context context) {
        return INSTANCE;
    }
}
