// Stand-in for the JL (uniplay) ad SDK, which can't be had here: the splash fills the container on
// the main thread, is shown and dismissed; an empty position id fails.
package com.uniplay.adsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.StandIn;

public class SplashAdView {
    public SplashAdView(final Activity activity, final ViewGroup container, final String posId, final SplashAdListener listener) {
        StandIn.MAIN.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.a("empty position id");
                return;
            }
            TextView view = StandIn.placeholder(activity, "JL", "splash");
            view.setOnClickListener(v -> listener.b());
            container.addView(view);
            listener.a();
            StandIn.MAIN.post(listener::c);
        });
    }
}
