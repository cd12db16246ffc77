// Stand-in for the JL (uniplay) ad SDK, which can't be had here: the banner view fills itself with a
// placeholder on the main thread; an empty position id fails.
package com.uniplay.adsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import standin.StandIn;

public class AdView extends FrameLayout {
    public AdView(final Activity activity, final String posId, final AdBannerListener listener) {
        super(activity);
        StandIn.MAIN.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdError("empty position id");
                return;
            }
            addView(StandIn.placeholder(activity, "JL", "banner"));
            listener.onAdShow();
        });
    }
}
