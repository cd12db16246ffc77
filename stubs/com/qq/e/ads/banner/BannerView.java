// Stand-in for the GDT ad SDK, which can't be had here: the banner view fills itself with a
// placeholder on the main thread; an empty position id gets onNoAD.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class BannerView extends FrameLayout {
    private final String posId;
    private BannerADListener listener;

    public BannerView(Activity activity, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            AdError error = AdError.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            addView(StandIn.placeholder(getContext(), "GDT", "banner"));
            listener.onADReceiv();
        });
    }
}
