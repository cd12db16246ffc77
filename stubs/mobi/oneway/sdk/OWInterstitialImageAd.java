// Stand-in for the OW (oneway) ad SDK, which can't be had here: init readies an ad (or fails without
// an app key); show runs the show, finish and close callbacks and readies the next one.
package mobi.oneway.sdk;

import android.app.Activity;

import standin.StandIn;

public class OWInterstitialImageAd {
    private static OWInterstitialImageAdListener listener;
    private static boolean ready;

    public static void init(OWInterstitialImageAdListener adListener) {
        listener = adListener;
        prepare();
    }

    private static void prepare() {
        StandIn.MAIN.post(() -> {
            ready = OnewaySdk.configured();
            if (ready) {
                listener.onAdReady();
            } else {
                listener.onSdkError(OnewaySdkError.NOT_CONFIGURED, "empty app key");
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (ready) {
            ready = false;
            StandIn.MAIN.post(() -> listener.onAdShow("interstitial"));
            StandIn.MAIN.post(() -> listener.onAdFinish("interstitial", OnewayAdCloseType.COMPLETED));
            StandIn.MAIN.post(() -> listener.onAdClose("interstitial", OnewayAdCloseType.COMPLETED));
            prepare();
        }
    }
}
