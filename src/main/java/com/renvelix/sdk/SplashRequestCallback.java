/*
 * Turns the splash ad-list response into one dispatched ad. A body that parses to a list is stored
 * in splashAdList, AdSelector picks one entry and dispatchAd handles it. A null parse is reported
 * as missing data.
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
 * Handles the splash ad-list request. OkHttp calls both methods off the UI thread.
 */
class SplashRequestCallback implements Callback {
    final ADManager adManager;

    SplashRequestCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only an error whose text contains ConnectException shows the toast. The report below is
        // sent for every failure.
        if (e.toString().contains("ConnectException")) {
            adManager.showToast("网络连接失败");
        }
        adManager.reportAdResult(0, "", "", "获取开屏广告数据失败：" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is consumed once into this string, which both the log line and the parse use.
        String body = response.body().string();
        Logger.d("onResponse: " + body);
        // An empty body ends the callback with no report and no dispatch.
        if (!TextUtils.isEmpty(body)) {
            adManager.splashAdList = AdJsonParser.parseAdList(body);
            if (adManager.splashAdList == null) {
                Logger.e("mSadADList is null");
                adManager.reportAdResult(0, "", "", "没有获取到开屏广告数据");
            } else {
                Logger.d("mSadADList:" + adManager.splashAdList.toString());
                AdInfoData selectAd = AdSelector.selectAd(adManager.splashAdList);
                adManager.dispatchAd(selectAd);
            }
        }
    }
}
