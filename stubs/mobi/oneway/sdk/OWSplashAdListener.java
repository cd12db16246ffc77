// Stand-in for the OW (oneway) ad SDK, which can't be had here: only the members the project calls.
package mobi.oneway.sdk;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdError(OnewaySdkError error, String message);

    void onAdFinish();

    void onAdClick();
}
