/*
 * Hands out the TT SDK's TTAdManager and configures it once per process. The first call sets the
 * given app id and fixed options; later calls skip setup and ignore their code argument. A
 * double-checked lock on the class keeps two threads from both running doInit.
 */
package com.renvelix.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

/**
 * 穿山甲
 */

public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager getAdManager(Context context, String code) {
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    doInit(ttAdManager, context, code);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    private static void doInit(TTAdManager ttAdManager, Context context, String code) {
        try {
            ttAdManager.setAppId(code)
                    .setName("APP")
                    .setTitleBarTheme(1)
                    .setAllowShowNotifiFromSDK(true)
                    .setAllowLandingPageShowWhenScreenLock(true)
                    .setDirectDownloadNetworkType(4, 3);
            if (Logger.isDeBug()) {
                ttAdManager.openDebugMode();
            }
        } catch (Exception e) {
            // A setup failure is only logged, and sInit is still set afterwards, so setup is never
            // retried.
            Logger.e("TTAdManagerHolder doInit Exception:" + e.toString());
        }

    }
}
