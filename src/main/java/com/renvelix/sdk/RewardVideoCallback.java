/*
 * Handles the reward video list response. It parses the list into manager.rewardAdList, then asks
 * ADManager to load one ad per type in the order 2, 1, 3, 4, 5.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.net.AdJsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RewardVideoCallback implements Callback {
	final ADManager manager;

	RewardVideoCallback(ADManager owner) {
		manager = owner;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// Only connection failures show a toast, but every failure is reported, with empty cid and
		// sdk type.
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取激励视频广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String data = response.body().string();
		Logger.d("reqestInitRVAD:  " + data);
		// An empty body is only logged, with no report, and rewardAdList keeps its old value.
		if (TextUtils.isEmpty(data)) {
			Logger.e("onResponse data is null ");
			return;
		}

		manager.rewardAdList = AdJsonParser.parseAdList(data);
		// A null parse result replaces any earlier list, is reported, and no loads are started.
		if (manager.rewardAdList == null) {
			manager.reportAdResult(0, "", "", "没有获取到激励视频广告数据");
			return;
		}
		Logger.d("mRVADList:" + manager.rewardAdList.toString());
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 2));
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 1));
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 3));
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 4));
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 5));
	}
}
