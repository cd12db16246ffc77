/*
 * Turns the init request's HTTP response into ADManager state and answers the InitListener. With
 * storage permission and a saved file, a fresh response whose status is 0 is merged into the saved
 * data. The "init" section is then read from the result, and for save version "1.0.2" so are the
 * saved date and ad counts. Otherwise the fresh response alone is used. A status of 0 fills
 * posList and dailyShowLimit, requests interstitial and reward video ads, and resets the counts
 * when the saved date is not today in GMT+8. Request failures, empty data, a nonzero status and
 * parse errors end in initFail.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdPlacement;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.net.AdJsonParser;
import com.renvelix.sdk.net.AdTimeFileStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class InitResponseCallback implements Callback {
	final ADManager manager;
	final InitListener listener;

	InitResponseCallback(ADManager owner, InitListener initListener) {
		listener = initListener;
		manager = owner;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.e("onFailure: " + e.getMessage());
		// 初始化失败
		listener.initFail(e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String data;

		data = response.body().string();
		Logger.d("init: " + data);
		try {

			// These stay 0 unless a version 1.0.2 "save" section sets them. Since no day of the
			// month is 0, a zero date always differs from today, so the counts get reset.
			int year = 0, month = 0, day = 0;

			if (manager.hasStoragePermission() && AdTimeFileStore.fileExists()) {
				String orignInitData = AdTimeFileStore.readData();
				Logger.d(" read file data:" + orignInitData);
				if (TextUtils.isEmpty(orignInitData) && TextUtils.isEmpty(data)) {
					listener.initFail("init data is null");
					return;
				}

				// If the fresh response is empty or its status is not 0, the saved data is used
				// unchanged.
				String changeData = orignInitData;
				if (!TextUtils.isEmpty(data)) {
					JSONObject object = new JSONObject(data);
					if (object.getInt("status") == 0) {
						changeData = AdJsonParser.mergeInitData(data, orignInitData);
					}
					Logger.d("changeData:" + changeData);

				}
				// The merged or saved document must hold both "init" and "save" objects. A missing
				// one throws JSONException, which the catch turns into initFail.
				manager.initData = new JSONObject(changeData).getJSONObject("init");
				JSONObject saveTimeData = new JSONObject(changeData).getJSONObject("save");
				if (!TextUtils.isEmpty(saveTimeData.getString("sv")) && saveTimeData.getString("sv").equals("1.0.2")) {
					day = saveTimeData.getInt("day");
					month = saveTimeData.getInt("month");
					year = saveTimeData.getInt("year");
					manager.loadAdTimes(saveTimeData);
				}

			} else {
				if (TextUtils.isEmpty(data)) {
					listener.initFail("init data is null");
					return;
				}
				// On this path the whole response is the init object, so status, times and codeid
				// are read from its top level.
				manager.initData = new JSONObject(data);
			}



			if (manager.initData.getInt("status") != 0) {
				// 初始化失败
				listener.initFail(manager.initData.getString("msg"));
			} else {

				AdConfig.dailyShowLimit = manager.initData.getInt("times");
				JSONArray arrayCode = manager.initData.getJSONArray("codeid");
				// posList is rebuilt from scratch, one AdPlacement per codeid entry, each with its
				// "tms" integers copied into a list.
				manager.posList = new ArrayList<>();
				for (int i = 0; i < arrayCode.length(); i++) {
					JSONObject object = arrayCode.getJSONObject(i);
					AdPlacement pos = new AdPlacement();
					pos.setCid(object.getString("cid"));
					pos.setType(object.getInt("type"));
					List<Integer> tmsList = new ArrayList<>();
					JSONArray tmsArray = object.getJSONArray("tms");
					for (int j = 0; j < tmsArray.length(); j++) {
						tmsList.add(tmsArray.getInt(j));
					}
					pos.setTms(tmsList);
					manager.posList.add(pos);
				}
				// 请求插屏广告
				manager.requestInterstitialAd();
				// 请求激励视频广告
				manager.requestRewardVideoAd();

				Calendar cal = Calendar.getInstance();// 使用日历类
				cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
				int oldYear = year;
				int oldDay = day;
				int oldMonth = month;
				int currYear = cal.get(Calendar.YEAR);
				int currDay = cal.get(Calendar.DAY_OF_MONTH);
				// Calendar.MONTH is zero-based, so March reads as 2 and is stored here as 3 to
				// match the saved month.
				int currMonth = cal.get(Calendar.MONTH) + 1;
				// The counts are per day: any other saved date resets them.
				if (currDay != oldDay || currMonth != oldMonth || currYear != oldYear) {
					manager.resetAdTimes();
				}
				// 初始化成功
				listener.initSuccess();
			}
		} catch (Exception e) {
			// Parse errors end init as a failure, so the listener always gets an answer.
			Logger.e("Exception: " + e.toString());
			listener.initFail(e.toString());
		}
	}
}
