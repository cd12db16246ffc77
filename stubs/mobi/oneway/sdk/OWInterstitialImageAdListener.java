// Stand-in for the OW (oneway) ad SDK, which can't be had here: only the members the project calls.
package mobi.oneway.sdk;

public interface OWInterstitialImageAdListener {
    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    void onAdClose(String tag, OnewayAdCloseType type);

    void onAdFinish(String tag, OnewayAdCloseType type);

    void onSdkError(OnewaySdkError error, String message);
}
