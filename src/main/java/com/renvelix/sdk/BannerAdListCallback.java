/*
 * Receives the OkHttp result of the banner ad-list request. A failure is reported through
 * reportAdResult with status 0. A non-empty body is parsed into ADManager.bannerAdList, and one
 * entry picked by AdSelector is handed to dispatchAd.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.config.AdInfoData;
import com.renvelix.sdk.net.AdJsonParser;
import com.renvelix.sdk.net.AdSelector;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the banner ad-list request. OkHttp calls both methods off the UI thread.
 */
class BannerAdListCallback implements Callback {
    final ADManager adManager;

    BannerAdListCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The check looks for ConnectException in the exception's string form, so the toast
        // appears only for that case. Every other IO failure is reported without a toast.
        if (e.toString().contains("ConnectException")) {
            adManager.showToast("网络连接失败");
        }
        adManager.reportAdResult(0, "", "", "获取banner广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        Logger.d("onResponse: " + body);
        // An empty body does nothing here: there is no failure report and no dispatch.
        if (!TextUtils.isEmpty(body)) {
            adManager.bannerAdList = AdJsonParser.parseAdList(body);
            if (adManager.bannerAdList == null) {
                Logger.e("mBadADList is null");
                adManager.reportAdResult(0, "", "", "没有获取到banner广告数据");
            } else {
                Logger.d("mBadADList:" + adManager.bannerAdList.toString());
                AdInfoData selectAd = AdSelector.selectAd(adManager.bannerAdList);
                adManager.dispatchAd(selectAd);
            }
        }
    }
}
