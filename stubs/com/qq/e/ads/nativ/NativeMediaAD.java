// Stand-in for the GDT ad SDK, which can't be had here: a load answers on the main thread with one
// video ad, or onNoAD for an empty position id.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class NativeMediaAD {
    public interface NativeMediaADListener {
        void onNoAD(AdError error);

        void onADError(NativeMediaADData ad, AdError error);

        void onADExposure(NativeMediaADData ad);

        void onADStatusChanged(NativeMediaADData ad);

        void onADClicked(NativeMediaADData ad);

        void onADLoaded(List<NativeMediaADData> list);

        void onADVideoLoaded(NativeMediaADData ad);
    }

    private final Context context;
    private final String posId;
    private final NativeMediaADListener listener;

    public NativeMediaAD(Context context, String appId, String posId, NativeMediaADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        StandIn.MAIN.post(() -> {
            AdError error = AdError.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeMediaADData> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(new NativeMediaADData(context, listener));
            }
            listener.onADLoaded(list);
        });
    }
}
