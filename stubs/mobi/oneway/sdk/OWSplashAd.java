// Stand-in for the OW (oneway) ad SDK, which can't be had here: the splash fills the container on the
// main thread, is shown and finishes; without an app key it fails.
package mobi.oneway.sdk;

import android.view.ViewGroup;
import android.widget.TextView;

import standin.StandIn;

public class OWSplashAd {
    public static void show(final ViewGroup container, final OWSplashAdListener listener, long timeout) {
        StandIn.MAIN.post(() -> {
            if (!OnewaySdk.configured()) {
                listener.onAdError(OnewaySdkError.NOT_CONFIGURED, "empty app key");
                return;
            }
            TextView view = StandIn.placeholder(OnewaySdk.activity, "OW", "splash");
            view.setOnClickListener(v -> listener.onAdClick());
            container.addView(view);
            listener.onAdShow();
            StandIn.MAIN.post(listener::onAdFinish);
        });
    }
}
