// Stand-in for the JL (uniplay) ad SDK, which can't be had here: only the members the project calls.
package com.uniplay.adsdk;

public interface AdBannerListener {
    void onAdShow();

    void onAdError(String error);
}
