/*
 * Callbacks that tell the app a banner has loaded, or that none could be shown and why.
 */
package com.renvelix.sdk.interfaces;

public interface BannerAdListener {
    void onBannerAdLoad();

    void onNoAD(String msg);
}
