// Stand-in for the GDT ad SDK, which can't be had here: the splash fills the container on the main
// thread, is shown and dismissed; an empty position id gets onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class SplashAD {
    public SplashAD(final Activity activity, final ViewGroup container, String appId, final String posId, final SplashADListener listener) {
        StandIn.MAIN.post(() -> {
            AdError error = AdError.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View view = StandIn.placeholder(activity, "GDT", "splash");
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
        });
        StandIn.MAIN.post(() -> {
            if (AdError.check(posId) == null) {
                listener.onADDismissed();
            }
        });
    }
}
