// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public interface BannerADListener {
    void onADReceiv();

    void onNoAD(AdError error);
}
