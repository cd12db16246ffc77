// Stand-in for the TT (bytedance) ad SDK, which can't be had here: only the members the project calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {
    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }
}
