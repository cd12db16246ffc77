// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public interface InterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClosed();
}
