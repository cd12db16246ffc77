// Stand-in for the OW (oneway) ad SDK, which can't be had here: init readies a video (or fails
// without an app key); show plays it to the end and readies the next one.
package mobi.oneway.sdk;

import android.app.Activity;

import standin.StandIn;

public class OWRewardedAd {
    private static OWRewardedAdListener listener;
    private static boolean ready;

    public static void init(OWRewardedAdListener adListener) {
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
            StandIn.MAIN.post(() -> listener.onAdShow("reward"));
            StandIn.MAIN.post(() -> listener.onAdFinish("reward", OnewayAdCloseType.COMPLETED, "watched"));
            prepare();
        }
    }
}
