/*
 * Handles the interstitial ad-list response from OkHttp. A failure shows a toast only for
 * connection errors and is always reported. An empty body is logged and dropped, and a body that
 * parses to null is reported as missing data. Otherwise the list is stored on the manager and four
 * loads start.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.net.AdJsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class InterstitialLoadCallback implements Callback {
	final ADManager manager;

	InterstitialLoadCallback(ADManager owner) {
		manager = owner;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取插屏广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body can be consumed only once, so the string in data serves both the log line and
		// the parse.
		String data = response.body().string();
		Logger.d("reqestInitIAD:  " + data);
		if (TextUtils.isEmpty(data)) {
			Logger.e("onResponse data is null ");
			return;
		}

		// The list is stored before the loads below, so their lookups, and later reloads on close
		// or timeout, read this list.
		manager.interstitialAdList = AdJsonParser.parseAdList(data);
		if (manager.interstitialAdList == null) {
			manager.reportAdResult(0, "", "", "没有获取到插屏广告数据");
			return;
		}
		Logger.d("mIadADList:" + manager.interstitialAdList.toString());
		// One interstitial is loaded per network type.
		manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 1));
		manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 2));
		manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 3));
		manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 5));
	}
}
