/*
 * Callbacks for a splash ad's lifecycle: error, skip, show, click and dismissal.
 */
package com.renvelix.sdk.interfaces;

public interface SplashAdListener {
    void onError(int code, String message);

    void onAdSkip();

    void onAdShow();

    void onAdClicked();

    void onADDismissed();
}
