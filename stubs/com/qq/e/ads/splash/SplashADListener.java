// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onNoAD(AdError error);
}
