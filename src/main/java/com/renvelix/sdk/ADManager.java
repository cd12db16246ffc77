/*
 * Runs ad display for four slot kinds (banner, splash, interstitial, reward video) across several
 * ad networks from one singleton. init stores the app ids, creates the shared Timer and calls
 * AdHttpClient.requestInit; its callback fills the placement and ad lists that the show methods
 * later read. A show call checks the network and the daily cap in AdConfig, fetches ad info for
 * the slot's position id, and dispatchAd routes the chosen AdInfoData by ad type and then by SDK
 * type. Each network method compares its own counter with the ad's allowed count, posts a UI task
 * and schedules a timeout task on the Timer, so init must have run first. The counters live in
 * static AdConfig fields: loadAdTimes and resetAdTimes set them, and saveData writes them out when
 * onStop runs.
 */
package com.renvelix.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;
import com.renvelix.sdk.config.AdPlacement;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.net.AdHttpClient;
import com.renvelix.sdk.net.AdSelector;
import com.renvelix.sdk.net.AdTimeFileStore;
import com.renvelix.sdk.net.ApkDownloader;
import com.lam.listener.OnPlayListenner;
import com.lam.video.LamVideo;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.uniplay.adsdk.InterstitialAd;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimeZone;

import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OnewaySdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class ADManager {

    /**
     * Created lazily by getInstance and kept for the life of the process; all state below belongs
     * to this one object.
     */
    private static ADManager instance;
    /**
     * Static and replaced by every getInstance call and by most show methods, so UI tasks,
     * permission checks and toasts always use whichever activity was set last.
     */
    static Activity activity;

    // 存放接口返回广告列表 数据。
    List interstitialAdList;
    List bannerAdList;
    List rewardAdList;
    /**
     * Placements from the init response; each AdPlacement maps a slot type (1 banner, 2 splash, 3
     * interstitial, 5 reward) to the position id that getPosIdByType hands to
     * AdHttpClient.requestAdInfo.
     */
    List posList;
    List splashAdList;

    /**
     * Init response kept so saveData can store it next to the counters; while it is null saveData
     * writes nothing.
     */
    JSONObject initData;
    /**
     * Containers passed in by the host; a non-null splashContainer also tells
     * onRequestPermissionsResult that a splash request is waiting for permissions.
     */
    FrameLayout bannerContainer;
    FrameLayout splashContainer;

    /**
     * Rebuilt by showTtRewardVideo on each TT reward request, using the app id of the ad being
     * shown.
     */
    TTAdNative ttAdNative;
    TTRewardVideoAd ttRewardVideoAd;
    TTInteractionAd ttInteractionAd;

    /**
     * Holds at most one interstitial; createGdtInterstitial closes and destroys the previous one
     * before building the next.
     */
    InterstitialAD gdtInterstitialAd;
    RewardVideoAD gdtRewardVideoAd;

    InterstitialAd uniplayInterstitialAd;
    /**
     * Listeners stored by the public show methods; they can still be null when SDK callbacks fire,
     * which is why the reward callbacks below check rewardListener before use.
     */
    SplashAdListener splashListener;
    BannerAdListener bannerListener;
    RewardAdListener rewardListener;
    InteractionAdListener interactionListener;
    /**
     * Request code for the runtime permission dialog; onRequestPermissionsResult retries the
     * splash only when the result carries this code.
     */
    public static final int requestCode = 1010;
    /**
     * Single java.util.Timer shared by every timeout task, so all timeouts run one after another
     * on its one background thread, not on the UI thread. It is created only in init.
     */
    private Timer timer;
    /**
     * Allows one APK download at a time: jumpFunc clears it when a download starts, and onStop
     * sets it back.
     */
    private boolean canDownload = true;

    private ADManager() {
    }

    /**
     * Swaps in the given activity even when the singleton already exists; synchronized so two
     * threads cannot both create an instance.
     */
    public static synchronized ADManager getInstance(Activity activity) {
        ADManager.activity = activity;
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /**
     * With no network, init reports initFail at once and never creates the timer, so any later
     * show call that reaches timer.schedule would fail. The listener must not be null on either
     * path.
     */
    public void init(final String appId, final String projectId, final InitListener listener) {

        if (!AdHttpClient.isNetworkAvailable(activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(activity));
            showToast("没有网络！");
            listener.initFail("no NetworkConnected");
        } else {
            AdConfig.appId = appId;
            AdConfig.projectId = projectId;
            AdConfig.packageName = activity.getPackageName();
            // Keeps the first Timer across repeated init calls, so earlier scheduled timeouts stay
            // on the same thread.
            if (timer == null) {
                timer = new Timer();
            }
            // The callback gets this manager so that it can fill the lists and init data that the
            // show methods depend on.
            AdHttpClient.requestInit(new InitResponseCallback(this,listener));
        }
    }


    /**
     * Restores all 21 counters from a saved object whose keys match those written by saveData. A
     * missing key makes getInt throw JSONException, rethrown unchecked through sneakyThrow;
     * counters read before that key keep their new values and the rest keep their old ones.
     */
    void loadAdTimes(JSONObject save) {
        try {
            AdConfig.bannerShowCount = save.getInt("badtime");
            AdConfig.interstitialShowCount = save.getInt("iadtime");
            AdConfig.splashShowCount = save.getInt("sadtime");
            AdConfig.rewardShowCount = save.getInt("vadtime");

            AdConfig.ttBannerShowCount = save.getInt("ttbadtime");
            AdConfig.ttInterstitialShowCount = save.getInt("ttiadtime");
            AdConfig.ttSplashShowCount = save.getInt("ttsadtime");
            AdConfig.ttRewardShowCount = save.getInt("ttrvadtime");

            AdConfig.gdtBannerShowCount = save.getInt("gdtbadtime");
            AdConfig.gdtInterstitialShowCount = save.getInt("gdtiadtime");
            AdConfig.gdtSplashShowCount = save.getInt("gdtsadtime");
            AdConfig.gdtRewardShowCount = save.getInt("gdtrvadtime");

            AdConfig.jlBannerShowCount = save.getInt("jlbadtime");
            AdConfig.jlInterstitialShowCount = save.getInt("jliadtime");
            AdConfig.jlSplashShowCount = save.getInt("jlsadtime");
            AdConfig.jlRewardShowCount = save.getInt("jlrvadtime");
            AdConfig.lmInterstitialShowCount = save.getInt("lmiadtime");
            AdConfig.lmRewardShowCount = save.getInt("lmrvadtime");

            AdConfig.owInterstitialShowCount = save.getInt("owiadtime");
            AdConfig.owSplashShowCount = save.getInt("owsadtime");
            AdConfig.owRewardShowCount = save.getInt("owrvadtime");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Zeroes the same 21 counters that loadAdTimes reads and saveData writes, so after a reset
     * every network passes its count check again.
     */
    final void resetAdTimes() {
        Logger.d("refresh AD time data");
        AdConfig.bannerShowCount = 0;
        AdConfig.interstitialShowCount = 0;
        AdConfig.splashShowCount = 0;
        AdConfig.rewardShowCount = 0;
        AdConfig.ttSplashShowCount = 0;
        AdConfig.ttBannerShowCount = 0;
        AdConfig.ttInterstitialShowCount = 0;
        AdConfig.ttRewardShowCount = 0;
        AdConfig.gdtSplashShowCount = 0;
        AdConfig.gdtBannerShowCount = 0;
        AdConfig.gdtInterstitialShowCount = 0;
        AdConfig.gdtRewardShowCount = 0;
        AdConfig.jlSplashShowCount = 0;
        AdConfig.jlBannerShowCount = 0;
        AdConfig.jlInterstitialShowCount = 0;
        AdConfig.jlRewardShowCount = 0;
        AdConfig.lmInterstitialShowCount = 0;
        AdConfig.lmRewardShowCount = 0;
        AdConfig.owSplashShowCount = 0;
        AdConfig.owInterstitialShowCount = 0;
        AdConfig.owRewardShowCount = 0;
    }

    /**
     * Builds a "save" object holding the daily limit, today's GMT+8 date and every counter, then
     * stores it with the init data through AdTimeFileStore.
     */
    private void saveData() {
        if (initData == null) {
            Logger.e("saveData is null");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sv", "1.0.2");
                // Stores the daily show limit under "times".
                jsonObject.put("times", AdConfig.dailyShowLimit);
                // 与初始化时的比较一样按 GMT+8 计日期
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                jsonObject.put("day", cal.get(Calendar.DATE));
                // Calendar.MONTH counts from zero, so adding one stores March as 3 rather than 2.
                jsonObject.put("month", cal.get(Calendar.MONTH) + 1);
                jsonObject.put("year", cal.get(Calendar.YEAR));
                jsonObject.put("sadtime", AdConfig.splashShowCount);
                jsonObject.put("badtime", AdConfig.bannerShowCount);
                jsonObject.put("iadtime", AdConfig.interstitialShowCount);
                jsonObject.put("vadtime", AdConfig.rewardShowCount);

                jsonObject.put("ttrvadtime", AdConfig.ttRewardShowCount);
                jsonObject.put("ttsadtime", AdConfig.ttSplashShowCount);
                jsonObject.put("ttiadtime", AdConfig.ttInterstitialShowCount);
                jsonObject.put("ttbadtime", AdConfig.ttBannerShowCount);

                jsonObject.put("gdtrvadtime", AdConfig.gdtRewardShowCount);
                jsonObject.put("gdtsadtime", AdConfig.gdtSplashShowCount);
                jsonObject.put("gdtiadtime", AdConfig.gdtInterstitialShowCount);
                jsonObject.put("gdtbadtime", AdConfig.gdtBannerShowCount);

                jsonObject.put("lmrvadtime", AdConfig.lmRewardShowCount);
                jsonObject.put("lmiadtime", AdConfig.lmInterstitialShowCount);

                jsonObject.put("jlrvadtime", AdConfig.jlRewardShowCount);
                jsonObject.put("jlsadtime", AdConfig.jlSplashShowCount);
                jsonObject.put("jliadtime", AdConfig.jlInterstitialShowCount);
                jsonObject.put("jlbadtime", AdConfig.jlBannerShowCount);

                jsonObject.put("owrvadtime", AdConfig.owRewardShowCount);
                jsonObject.put("owsadtime", AdConfig.owSplashShowCount);
                jsonObject.put("owiadtime", AdConfig.owInterstitialShowCount);


                // The file holds two parts: "init", the raw init response, and "save", the
                // counters with the date they belong to.
                JSONObject data = new JSONObject();
                data.put("init", initData);
                data.put("save", jsonObject);
                AdTimeFileStore.saveData(data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the position id of the first placement whose type matches. It returns null for a
     * null list, an empty list or no match, and that null is passed straight on to requestAdInfo.
     */
    private String getPosIdByType(int type) {
        if (posList != null && posList.size() > 0) {
            for (int i = 0; i < posList.size(); i++) {
                if (((AdPlacement) posList.get(i)).getType() == type) {
                    return ((AdPlacement) posList.get(i)).getPosId();
                }
            }
        }
        return null;
    }

    /**
     * Linear search for the first entry of the given SDK type, used by the failover chains;
     * returns null when none matches, and the list itself must not be null.
     */
    AdInfoData findAdInfoByType(List list, int sdkType) {
        for (int i = 0; i < list.size(); i++) {
            if (((AdInfoData) list.get(i)).getSdkType() == sdkType) {
                return (AdInfoData) list.get(i);
            }
        }

        return null;
    }

    // 广告类型：1 banner，2 开屏，3 插屏，5 激励视频
    void dispatchAd(AdInfoData adinfo) {
        // Ad types other than 1, 2, 3 and 5 fall through without any report. adinfo must not be
        // null here, because getAdType is called on it directly.
        switch (adinfo.getAdType()) {
            case 1:
                dispatchBannerAd(adinfo);
                break;
            case 2:
                dispatchSplashAd(adinfo);
                break;
            case 3:
                dispatchInterstitialAd(adinfo);
                break;
            case 5:
                dispatchRewardAd(adinfo);
                break;
        }
    }


    // SDK类型：1 TT，2 GDT，3 JL，4 LM，5 OW
    private void dispatchSplashAd(AdInfoData adinfo) {
        // Copies the chosen ad into AdConfig so that the UI and timeout tasks can read it from
        // there rather than being handed the object.
        AdConfig.splashAppId = adinfo.getAdAppId();
        AdConfig.splashPosId = adinfo.getAdPosId();
        AdConfig.splashCid = adinfo.getCid();
        AdConfig.splashSdkType = adinfo.getSdkType();
        AdConfig.splashAdTime = adinfo.getAdTime();
        // SDK type 4 has no splash branch, so such an entry shows nothing and reports nothing.
        if (adinfo.getSdkType() == 1) {
            showTTSplash();
        } else if (adinfo.getSdkType() == 2) {
            showGDTSplash();
        } else if (adinfo.getSdkType() == 3) {
            showJLSplash();
        } else if (adinfo.getSdkType() == 5) {
            showOWSplash();
        }
    }

    /**
     * Banners only have paths for SDK types 1 to 3; types 4 and 5 only update the AdConfig fields
     * above.
     */
    final void dispatchBannerAd(AdInfoData adinfo) {
        AdConfig.bannerAppId = adinfo.getAdAppId();
        AdConfig.bannerPosId = adinfo.getAdPosId();
        AdConfig.bannerCid = adinfo.getCid();
        AdConfig.bannerSdkType = adinfo.getSdkType();
        AdConfig.bannerAdTime = adinfo.getAdTime();
        Logger.d("BAD_APPID = " + AdConfig.bannerAppId);
        Logger.d("BAD_POSID = " + AdConfig.bannerPosId);
        if (adinfo.getSdkType() == 1) {
            showTTBanner();
        } else if (adinfo.getSdkType() == 2) {
            showGDTBanner();
        } else if (adinfo.getSdkType() == 3) {
            showJLBanner();
        }
    }


    /**
     * Order of checks: network, then daily cap, then state is stored, then permissions on API 23
     * and above. When permissions are missing the request stops here and resumes from
     * onRequestPermissionsResult once they are granted.
     */
    public void showSplashAD(Activity activity, FrameLayout frameLayout, SplashAdListener splashListener, int timeout) {
        if (!AdHttpClient.isNetworkAvailable(ADManager.activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(ADManager.activity));
        } else {
            Logger.d("showSplashAD request");
            // Worked case: with dailyShowLimit 5 and splashShowCount 5 the call only reports a
            // failure with empty cid and type, and stores no container or listener.
            if (AdConfig.splashShowCount >= AdConfig.dailyShowLimit) {
                reportAdResult(0, "", "", "没有开屏广告次数");
            } else {
                AdConfig.splashPending = true;
                ADManager.activity = activity;
                splashContainer = frameLayout;
                this.splashListener = splashListener;
                // The caller's timeout is only stored in AdConfig; the scheduled splash timeouts
                // below always use a fixed 10 seconds.
                AdConfig.splashTotalPr = timeout;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    boolean flag = requestMissingPermissions();
                    if (flag) {
                        requestSplashAd();
                    }
                } else {
                    requestSplashAd();
                }
            }
        }
    }


    /**
     * Fetches ad info for the splash placement (type 2); SplashRequestCallback takes the response
     * from there.
     */
    private void requestSplashAd() {
        AdConfig.splashCodeId = getPosIdByType(2);

        AdHttpClient.requestAdInfo(AdConfig.splashCodeId,new SplashRequestCallback(this));
    }

    private void showTTSplash() {
        Logger.d("TTSplashAD");
        // getAdTime is how many times this network may show the slot; for example adTime 3 with
        // three TT splashes already shown skips to the report below.
        if (AdConfig.splashAdTime > AdConfig.ttSplashShowCount) {
            activity.runOnUiThread(new TtSplashTask(this));
            // The timeout is an absolute Date ten seconds ahead and runs once on the timer thread
            // whether or not the ad has appeared by then.
            timer.schedule(new TtSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            Logger.e("TTSplashAD  没有TT开屏广告次数 ");
            reportAdResult(0, AdConfig.splashCid, "" + AdConfig.splashSdkType, "没有TT开屏广告次数");

        }

    }

    private void showGDTSplash() {
        Logger.d("GDTSplashAD");
        if (AdConfig.splashAdTime > AdConfig.gdtSplashShowCount) {
            activity.runOnUiThread(new GDTSplashShowTask(this));
            timer.schedule(new GDTSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            Logger.e("GDTSplashAD  没有GDT开屏广告次数 ");
            reportAdResult(0, AdConfig.splashCid, "" + AdConfig.splashSdkType, "没有GDT开屏广告次数");

        }

    }

    private void showJLSplash() {
        Logger.d("JLSplashAD");


        // Same count check as the other splash networks; showLogToast only shows the network name
        // when logging is on.
        if (AdConfig.splashAdTime > AdConfig.jlSplashShowCount) {
            showLogToast("聚量广告");
            activity.runOnUiThread(new UniplaySplashShowTask(this));
            timer.schedule(new JLSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10 * 1000));
        } else {
            Logger.e("JLSplashAD  没有JL开屏广告次数 ");
            reportAdResult(0, AdConfig.splashCid, "" + AdConfig.splashSdkType, "没有JL开屏广告次数");

        }

    }

    private void showOWSplash() {
        Logger.d("OWSplashAD");

        if (AdConfig.splashAdTime > AdConfig.owSplashShowCount) {
            showLogToast("OneWay广告");
            activity.runOnUiThread(new OnewaySplashShowTask(this));
            timer.schedule(new OwSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            Logger.e("OWSplashAD  没有OW开屏广告次数");
            reportAdResult(0, AdConfig.splashCid, "" + AdConfig.splashSdkType, "没有OW开屏广告次数");

        }

    }

    /**
     * 显示Banner广告
     */
    public void showBannerAD(Activity activity, FrameLayout frameLayout, BannerAdListener bannerAddListener) {

        // Same gate as the splash flow (network, then daily cap) but without a permission check;
        // banner timeouts are 5 seconds.
        Logger.d("showBannerAD request");
        if (!AdHttpClient.isNetworkAvailable(ADManager.activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(ADManager.activity));
        } else {
            if (AdConfig.bannerShowCount >= AdConfig.dailyShowLimit) {
                reportAdResult(0, "", "", "没有banner广告次数");
            } else {

                AdConfig.bannerCodeId = getPosIdByType(1);

                bannerContainer = frameLayout;
                // Assigns the static field through this, replacing the shared activity just as the
                // other show methods do.
                this.activity = activity;
                AdConfig.bannerPending = true;
                bannerListener = bannerAddListener;
                // The position id for type 1 may be null when no banner placement came back from
                // init.
                AdHttpClient.requestAdInfo(AdConfig.bannerCodeId,new BannerAdListCallback(this));
            }
        }
    }


    private void showTTBanner() {
        Logger.d("TTBannerAD");
        if (AdConfig.bannerAdTime > AdConfig.ttBannerShowCount) {
            activity.runOnUiThread(new BannerLoadTask(this));
            // Scheduled right after posting the load task, so the 5-second clock starts before the
            // UI thread has even run it.
            timer.schedule(new TtBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            Logger.e("TTBannerAD  没有TT banner广告次数 ");
            reportAdResult(0, AdConfig.bannerCid, "" + AdConfig.bannerSdkType, "没有TTbanner广告次数");

        }

    }

    private void showGDTBanner() {
        Logger.d("GDTBannerAD");
        if (AdConfig.bannerAdTime > AdConfig.gdtBannerShowCount) {
            activity.runOnUiThread(new GdtBannerShowTask(this));
            timer.schedule(new GdtBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            Logger.e("GDTBannerAD  没有GDT banner广告次数 ");
            reportAdResult(0, AdConfig.bannerCid, "" + AdConfig.bannerSdkType, "没有GDTbanner广告次数");

        }
    }

    private void showJLBanner() {
        Logger.d("JLBannerAD");
        if (AdConfig.bannerAdTime > AdConfig.jlBannerShowCount) {
            showLogToast("聚量广告");
            activity.runOnUiThread(new JlBannerShowTask(this));
            timer.schedule(new JlBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            Logger.e("JLBannerAD  没有JL banner广告次数 ");
            reportAdResult(0, AdConfig.bannerCid, "" + AdConfig.bannerSdkType, "没有JLbanner广告次数");

        }
    }

    /**
     * Same network and cap checks as showInterstitialAD, but this fetches fresh ad info for the
     * type-3 placement; InterstitialLoadCallback takes the response.
     */
    final void requestInterstitialAd() {
        if (!AdHttpClient.isNetworkAvailable(ADManager.activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(ADManager.activity));
        } else {
            Logger.d("showInterstitialAD request");
            if (AdConfig.interstitialShowCount >= AdConfig.dailyShowLimit) {
                reportAdResult(0, "", "", "没有插屏广告次数");
            } else {
                AdConfig.interstitialPending = true;
                AdConfig.interstitialCodeId = getPosIdByType(3);
                AdHttpClient.requestAdInfo(AdConfig.interstitialCodeId,new InterstitialLoadCallback(this));
            }
        }
    }


    /**
     * Routes to the per-network interstitial method; SDK type 4 has no interstitial path and a
     * null entry is only logged.
     */
    final void loadInterstitialAd(AdInfoData iadinfo) {
        if (iadinfo == null) {
            Logger.e("iadinfo == null");
        } else {

            if (iadinfo.getSdkType() == 1) {
                showTtInterstitial(iadinfo);

            } else if (iadinfo.getSdkType() == 2) {
                showGdtInterstitial(iadinfo);

            } else if (iadinfo.getSdkType() == 3) {
                showJlInterstitial(iadinfo);

            } else if (iadinfo.getSdkType() == 5) {
                showOwInterstitial(iadinfo);

            }
        }
    }

    /**
     * Failover chain. When the chosen network's failed flag is set, it moves to the next SDK type
     * in interstitialAdList: 1 to 2 to 3 to 4, and 5 to 1. For example, TT failed and GDT not
     * failed ends with platform "GDT". Type 4 has no case here, so the chain stops there or on a
     * null lookup.
     */
    private void dispatchInterstitialAd(AdInfoData adinfo) {
        if (adinfo == null) {
            Logger.e("adinfo = null");
        } else {
            Logger.d("interstitialAD adinfo=" + adinfo.toString());
            switch (adinfo.getSdkType()) {
                case 1:
                    if (AdConfig.ttInterstitialFailed) {
                        AdInfoData ad = findAdInfoByType(interstitialAdList, 2);
                        dispatchInterstitialAd(ad);
                    } else {
                        AdConfig.interstitialPlatform = "TT";
                        // The platform is only recorded in AdConfig; ShowInterstitialTask, posted
                        // to the UI thread, reads it to decide what to show.
                        showFallbackAd();
                    }

                    break;
                case 2:
                    if (AdConfig.gdtInterstitialFailed) {
                        AdInfoData ad = findAdInfoByType(interstitialAdList, 3);
                        dispatchInterstitialAd(ad);
                    } else {
                        AdConfig.interstitialPlatform = "GDT";
                        showFallbackAd();
                    }

                    break;
                case 3:
                    if (AdConfig.jlInterstitialFailed) {
                        AdInfoData ad = findAdInfoByType(interstitialAdList, 4);
                        dispatchInterstitialAd(ad);
                    } else {
                        AdConfig.interstitialPlatform = "JL";
                        showFallbackAd();
                    }
                    break;
                case 5:
                    if (AdConfig.owInterstitialFailed) {
                        AdInfoData ad = findAdInfoByType(interstitialAdList, 1);
                        dispatchInterstitialAd(ad);
                    } else {
                        AdConfig.interstitialPlatform = "OW";
                        showFallbackAd();
                    }
                    break;
            }
        }
    }

    private void showTtInterstitial(AdInfoData adinfo) {
        Logger.d("TTInterstitialAD");
        // The failed flag is cleared and the enabled flag set before the task is posted, so a
        // later failover pass sees this attempt's state rather than a stale failure.
        if (adinfo.getAdTime() > AdConfig.ttInterstitialShowCount) {
            AdConfig.ttInterstitialFailed = false;
            AdConfig.ttInterstitialEnabled = true;
            activity.runOnUiThread(new TtInterstitialShowTask(this, adinfo));
            timer.schedule(new TtInterstitialTimeoutTask(this, adinfo), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            AdConfig.ttInterstitialEnabled = false;
            Logger.e("TTInterstitialAD  没有TT插屏广告次数");
            reportAdResult(0, adinfo.getCid(), "" + adinfo.getSdkType(), "没有TT插屏广告次数");

        }
    }

    private void showGdtInterstitial(AdInfoData adinfo) {
        Logger.d("GDTInterstitialAD");
        if (adinfo.getAdTime() > AdConfig.gdtInterstitialShowCount) {
            AdConfig.gdtInterstitialFailed = false;
            AdConfig.gdtInterstitialEnabled = true;
            activity.runOnUiThread(new GdtInterstitialShowTask(this, adinfo));
            timer.schedule(new GdtInterstitialTimeoutTask(this, adinfo), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            AdConfig.gdtInterstitialEnabled = false;
            reportAdResult(0, adinfo.getCid(), "" + adinfo.getSdkType(), "没有GDT插屏广告次数");
        }
    }

    /**
     * Always returns a new instance built from the ad's app and position ids; any previous one is
     * closed and destroyed first, so only one is alive at a time.
     */
    InterstitialAD createGdtInterstitial(Activity activity, AdInfoData adInfoData) {
        if (gdtInterstitialAd != null) {
            gdtInterstitialAd.closePopupWindow();
            gdtInterstitialAd.destroy();
            gdtInterstitialAd = null;
        }
        if (gdtInterstitialAd == null) {
            gdtInterstitialAd = new InterstitialAD(activity, adInfoData.getAdAppId(), adInfoData.getAdPosId());
        }
        return gdtInterstitialAd;
    }


    /**
     * Same pattern as TT: flags are reset, the init task runs on the UI thread and a 5-second
     * timeout is scheduled.
     */
    private void showJlInterstitial(AdInfoData adinfo) {
        Logger.d("JLInterstitialAD");
        if (adinfo.getAdTime() > AdConfig.jlInterstitialShowCount) {
            AdConfig.jlInterstitialEnabled = true;
            AdConfig.jlInterstitialFailed = false;
            activity.runOnUiThread(new JlInterstitialInitTask(this, adinfo));
            timer.schedule(new JlTimeoutTask(this, adinfo), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            AdConfig.jlInterstitialEnabled = false;
            reportAdResult(0, adinfo.getCid(), "" + adinfo.getSdkType(), "没有JL插屏广告次数");
        }
    }

    private void showOwInterstitial(AdInfoData adinfo) {
        Logger.d("OWInterstitialImageAd ");
        // This check uses >=, so adTime 3 with three OW interstitials already shown still goes
        // ahead, while the TT, GDT and JL checks above would stop at that point.
        if (adinfo.getAdTime() >= AdConfig.owInterstitialShowCount) {
            AdConfig.owInterstitialEnabled = true;
            activity.runOnUiThread(new OwInterstitialInitTask(this, adinfo));
            timer.schedule(new OwTimeoutTask(this, adinfo), new Date(System.currentTimeMillis() + 5 * 1000));

        } else {
            AdConfig.owInterstitialEnabled = false;
            reportAdResult(0, adinfo.getCid(), "" + adinfo.getSdkType(), "没有OW插屏广告次数");
        }
    }

    //===============================================================插屏广告==========================================================================================
    public void showInterstitialAD(Activity activity) {
        Logger.d("showInterstitialAD request");
        if (!AdHttpClient.isNetworkAvailable(ADManager.activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(ADManager.activity));
        } else {
            if (AdConfig.interstitialShowCount >= AdConfig.dailyShowLimit) {
                reportAdResult(0, "", "", "没有插屏广告次数");
            } else {
                ADManager.activity = activity;
                if (interstitialAdList == null) {
                    Logger.e("mIadADList is null");
                    reportAdResult(0, "", "", "没有获取到插屏广告数据");
                } else {
                    // The selected entry goes through dispatchAd, so it reaches
                    // dispatchInterstitialAd only when its own ad type is 3.
                    AdInfoData adinfo = AdSelector.selectAd(interstitialAdList);
                    dispatchAd(adinfo);
                }
            }
        }
    }

    private void showFallbackAd() {
        // The UI task reads AdConfig.interstitialPlatform, which must be set before this is
        // called, as dispatchInterstitialAd does.
        activity.runOnUiThread(new ShowInterstitialTask(this));
    }

    //===============================================================插屏广告 end==========================================================================================
    //===============================================================激励视频广告==========================================================================================

    final void requestRewardVideoAd() {
        // Unlike the public show methods, this has no network or daily-cap check; it only fetches
        // ad info for the type-5 placement and hands it to RewardVideoCallback.
        AdConfig.rewardCodeId = getPosIdByType(5);

        AdHttpClient.requestAdInfo(AdConfig.rewardCodeId,new RewardVideoCallback(this));
    }

    /**
     * The only router that reaches the LM reward path (SDK type 4); a null entry is only logged.
     */
    final void loadRewardVideoAd(AdInfoData rvadinfo) {


        if (rvadinfo == null) {
            Logger.d("rvadinfo = null");
        } else {

            Logger.d("adinfo = " + rvadinfo.toString());
            if (rvadinfo.getSdkType() == 1) {
                showTtRewardVideo(rvadinfo);

            } else if (rvadinfo.getSdkType() == 2) {
                showGdtRewardVideo(rvadinfo);

            } else if (rvadinfo.getSdkType() == 3) {
                showJlRewardVideo(rvadinfo);

            } else if (rvadinfo.getSdkType() == 4) {
                showLmRewardVideo(rvadinfo);
            }else if(rvadinfo.getSdkType() == 5){
                showOwRewardVideo(rvadinfo);
            }
        }

    }

    /**
     * Hides the soft keyboard first so it does not cover the video. Failover follows the SDK types
     * in order, 1 to 2 to 3 to 4 to 5 and back to 1, for each failed network. It stops at the
     * first network whose failed flag is clear, or at a null lookup. rewardAdList must not be
     * null.
     */
    private void dispatchRewardAd(AdInfoData adinfo) {
        if (adinfo == null) {
            Logger.e("adinfo = null");
        } else {
            hideSoftKeyboard();
            switch (adinfo.getSdkType()) {
                case 1:
                    if (AdConfig.ttRewardFailed) {
                        AdInfoData ad = findAdInfoByType(rewardAdList, 2);
                        dispatchRewardAd(ad);
                    } else {
                        AdConfig.rewardPlatform = "TT";
                        showRewardFallback();
                    }

                    break;
                case 2:
                    if (AdConfig.gdtRewardFailed) {
                        AdInfoData ad = findAdInfoByType(rewardAdList, 3);
                        dispatchRewardAd(ad);
                    } else {
                        AdConfig.rewardPlatform = "GDT";
                        showRewardFallback();

                    }

                    break;
                case 3:
                    if (AdConfig.jlRewardFailed) {
                        AdInfoData ad = findAdInfoByType(rewardAdList, 4);
                        dispatchRewardAd(ad);

                    } else {
                        AdConfig.rewardPlatform = "JL";
                        showRewardFallback();
                    }

                    break;
                case 4:
                    if (AdConfig.lmRewardFailed) {
                        AdInfoData ad = findAdInfoByType(rewardAdList, 5);
                        dispatchRewardAd(ad);
                    } else {
                        AdConfig.rewardPlatform = "LM";
                        showRewardFallback();

                    }
                    break;
                case 5:
                    if (AdConfig.owRewardFailed) {
                        AdInfoData ad = findAdInfoByType(rewardAdList, 1);
                        dispatchRewardAd(ad);
                    } else {
                        AdConfig.rewardPlatform = "OW";
                        showRewardFallback();
                    }
                    break;
            }
        }
    }

    private void showTtRewardVideo(AdInfoData rvadinfo) {
        Logger.d("TTRewardVideoAD");
        // Reward checks for TT, GDT and JL use >=, so with adTime 2 and two shown the ad still
        // loads; LM and OW use >.
        if (rvadinfo.getAdTime() >= AdConfig.ttRewardShowCount) {
            AdConfig.ttRewardFailed = false;
            AdConfig.ttRewardEnabled = true;
            // The ad manager is created with this ad's app id on every call, then the load starts
            // straight away on the calling thread.
            ttAdNative = TTAdManagerHolder.getAdManager(activity, rvadinfo.getAdAppId()).createAdNative(activity);
            loadTtRewardVideo(rvadinfo.getAdPosId(), getScreenOrientation(), rvadinfo);

            timer.schedule(new TtRewardTimeoutTask(this, rvadinfo), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            AdConfig.ttRewardEnabled = false;
            reportAdResult(0, rvadinfo.getCid(), "" + rvadinfo.getSdkType(), "没有TT激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * Asks for the full physical screen size: getRealSize on API 17 and above, the hidden
     * getRawWidth and getRawHeight through reflection on 14 to 16, and display metrics below that.
     * If any of these throws, the 1080 by 1920 defaults are used.
     */
    private void loadTtRewardVideo(String codeId, int from, AdInfoData rvadinfo) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = 1080;
        int screenHeight = 1920;

        try {
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                defaultDisplay.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;

            } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                screenWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(defaultDisplay);
                screenHeight = (Integer) mGetRawH.invoke(defaultDisplay);
            } else {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            Logger.e("Exception = " + e.toString());
        }


        // The reward name, amount, user id and extra are fixed values; only the code id, size and
        // orientation change per call.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(from)
                .build();
        //请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TtRewardVideoListener(this, rvadinfo));
    }


    /**
     * A new RewardVideoAD is built per request and loadAD starts at once; the listener gets the ad
     * info so that its callbacks can report against the right cid.
     */
    private void showGdtRewardVideo(AdInfoData rvadinfo) {
        Logger.d("GDTRewardVideoAD");
        if (rvadinfo.getAdTime() >= AdConfig.gdtRewardShowCount) {
            AdConfig.gdtRewardFailed = false;
            AdConfig.gdtRewardEnabled = true;
            gdtRewardVideoAd = new RewardVideoAD(activity, rvadinfo.getAdAppId(), rvadinfo.getAdPosId(), new GdtRewardVideoListener(this, rvadinfo));

            gdtRewardVideoAd.loadAD();
            timer.schedule(new GdtRewardTimeoutTask(this, rvadinfo), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            AdConfig.gdtRewardEnabled = false;
            reportAdResult(0, rvadinfo.getCid(), "" + rvadinfo.getSdkType(), "没有GDT激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * The JL reward is shown through a UI-thread task instead of being loaded here; its timeout is
     * 10 seconds like the other reward networks.
     */
    private void showJlRewardVideo(AdInfoData rvadinfo) {
        Logger.d("JLRewardVideoAD");
        if (rvadinfo.getAdTime() >= AdConfig.jlRewardShowCount) {
            AdConfig.jlRewardFailed = false;
            AdConfig.jlRewardEnabled = true;

            activity.runOnUiThread(new JlRewardShowTask(this, rvadinfo));
            timer.schedule(new JlRewardTimeoutTask(this, rvadinfo), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            AdConfig.jlRewardEnabled = false;
            reportAdResult(0, rvadinfo.getCid(), "" + rvadinfo.getSdkType(), "没有JL激励视频广告次数");
            showNoAdToast();
        }

    }

    /**
     * Stores the cid and SDK type in fields because the play callbacks in playLMRewardVideo report
     * with them and are not handed the ad info.
     */
    private void showLmRewardVideo(AdInfoData rvadinfo) {
        Logger.d("LMRewardVideoAD");
        if (rvadinfo.getAdTime() > AdConfig.lmRewardShowCount) {
            AdConfig.lmRewardEnabled = true;
            AdConfig.lmRewardFailed = false;
            rewardAdId = rvadinfo.getCid();
            rewardAdType = rvadinfo.getSdkType();
            activity.runOnUiThread(new LmRewardShowTask(this, rvadinfo));
            // Readiness is reported through LmReadyListener, registered after the show task is
            // posted; the 10-second timeout covers the wait.
            LamVideo.inReady(new LmReadyListener(this));
            timer.schedule(new LmRewardTimeoutTask(this, rvadinfo), new Date(System.currentTimeMillis() + 10 * 1000));

        } else {
            AdConfig.lmRewardEnabled = false;
            reportAdResult(0, rvadinfo.getCid(), "" + rvadinfo.getSdkType(), "没有LM激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * Set by showLmRewardVideo and read by the LM play callbacks.
     */
    int rewardAdType;
    String rewardAdId;
    /**
     * Cleared when LM playback starts.
     */
    boolean rewardVideoIdle = true;

    /**
     * When the LM video cannot play, only the failed flag is set, so the next dispatchRewardAd
     * pass moves on to type 5. Otherwise playback starts with a listener that updates the counters
     * and reports the outcome.
     */
    final void playLMRewardVideo() {

        if (!LamVideo.isCanPlay()) {
            AdConfig.lmRewardFailed = true;
            Logger.e("LMRVAD Can't Play");
        } else {
            rewardVideoIdle = false;
            int orit = getScreenOrientation();
            boolean isPort = false;
            if (orit == Configuration.ORIENTATION_PORTRAIT) {
                isPort = false;
            } else {
                isPort = true;
            }
            LamVideo.playStimulateVideo(isPort, new OnPlayListenner() {
                @Override
                public void onPlayFinish() {
                    Logger.d("LMRewardVideoAD onPlayFinish");
                    AdConfig.enableA = true;
                    // A finished video restores the error budget to 3.
                    AdConfig.MAX_ERROR_COUNT = 3;
                    // Both the overall reward counter and the LM counter go up, so the next
                    // daily-cap and per-network checks count this view.
                    AdConfig.rewardShowCount++;
                    AdConfig.lmRewardShowCount++;
                    reportAdResult(1, rewardAdId, "" + rewardAdType, "LM激励视频广告播放完成");
                    if (rewardListener != null) {
                        rewardListener.onRewardVerify(true);
                    }

                }

                @Override
                public void onPlayFail(String reason) {
                    Logger.e("LMRewardVideoAD onPlayFail");
                    // The listener hears onError only while the budget lasts: starting from 3,
                    // three failures produce callbacks and further ones stay silent until a
                    // finished video restores it. The server report is sent every time.
                    if (AdConfig.MAX_ERROR_COUNT > 0) {
                        AdConfig.MAX_ERROR_COUNT--;
                        AdConfig.enableA = true;
                        AdConfig.lmRewardFailed = true;
                        if (rewardListener != null) {
                            rewardListener.onError(-2, reason);
                        }
                    }
                    reportAdResult(0, rewardAdId, "" + rewardAdType, "LM激励视频广告加载失败：" + reason);
                }

                @Override
                public void onDownloadAction() {
                    Logger.d("LMRewardVideoAD onDownloadAction");
                }

                @Override
                public void onVideoDetailClose() {
                    Logger.d("LMRewardVideoAD onVideoDetailClose");
                    // Closing the detail page requests LM again through the type-4 entry; if
                    // rewardAdList has none, loadRewardVideoAd only logs the null.
                    loadRewardVideoAd(findAdInfoByType(rewardAdList, 4));

                }
            });
        }
    }

    private void showOwRewardVideo(AdInfoData rvadinfo) {
        Logger.d("OWRewardVideoAD");
        if (rvadinfo.getAdTime() > AdConfig.owRewardShowCount) {
            AdConfig.owRewardFailed = false;
            AdConfig.owRewardEnabled = true;
            // The flag is cleared before configure and init, so the one-time setup runs once per
            // process even if init later fails.
            if (AdConfig.owRewardNeedsInit) {
                AdConfig.owRewardNeedsInit = false;
                OnewaySdk.configure(activity,rvadinfo.getAdAppId());
                OWRewardedAd.init(new OwRewardInitCallback(this,rvadinfo));
            }
            // If a previous init already left an ad ready, the listener is told it is loaded at
            // once; otherwise the init callback handles it.
            if (OWRewardedAd.isReady()) {
                if(rewardListener != null) {
                    rewardListener.onRewardVideoAdLoad();
                }
            }
            timer.schedule(new OwRewardTimeoutTask(this, rvadinfo), new Date(System.currentTimeMillis() + 10 * 1000));
        } else {
            AdConfig.owRewardEnabled = false;
            reportAdResult(0, rvadinfo.getCid(), "" + rvadinfo.getSdkType(), "没有OW激励视频广告次数");
            showNoAdToast();
        }
    }

    /**
     * The listener is stored before the list check, so it is replaced even when the request ends
     * with a missing-data report.
     */
    public void showRewardVideoAD(Activity activity, RewardAdListener rewardAdListener) {

        Logger.e("showRewardVideoAD request");
        if (!AdHttpClient.isNetworkAvailable(ADManager.activity)) {
            Logger.e("isNetworkConnected：" + AdHttpClient.isNetworkAvailable(ADManager.activity));
        } else {
            if (AdConfig.rewardShowCount >= AdConfig.dailyShowLimit) {
                reportAdResult(0, "", "", "没有激励视频广告次数");
                Logger.e("没有激励视频广告次数");
            } else {
                ADManager.activity = activity;
                this.rewardListener = rewardAdListener;
                if (rewardAdList == null) {
                    Logger.e("mRVADList is null");
                    reportAdResult(0, "", "", "没有获取到激励视频广告数据");
                } else {
                    // As with interstitials, the entry reaches dispatchRewardAd only when its ad
                    // type is 5.
                    AdInfoData rvadinfo = AdSelector.selectAd(rewardAdList);
                    dispatchAd(rvadinfo);
                }
            }
        }
    }

    private void showRewardFallback() {
        // RewardFallbackTask reads AdConfig.rewardPlatform, set just before by dispatchRewardAd.
        activity.runOnUiThread(new RewardFallbackTask(this));

    }


    /**
     * state is 1 for a shown ad and 0 for a failure, as the calls in this class use it. An empty
     * message is replaced by "load timeout". The app version name is looked up once and cached in
     * AdConfig; if the lookup fails it stays empty and is tried again on the next report.
     */
    final void reportAdResult(int state, String cid, String typed, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "load timeout";
        }

        if (TextUtils.isEmpty(AdConfig.gameVersion)) {
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                AdConfig.gameVersion = packageInfo.versionName; //版本名字 
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Logger.e("PackageManager.NameNotFoundException : " + e.toString());
            }
        }

        AdHttpClient.reportError(state, cid, typed, errMsg, AdConfig.gameVersion);
    }

    /**
     * Always true below API 23; above that it returns whether both permissions are already
     * granted, and asks for any that are missing.
     */
    public boolean checkPermission() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d("请求权限 - " + Build.VERSION.SDK_INT);
            flag = requestMissingPermissions();
        }
        return flag;
    }

    @TargetApi(Build.VERSION_CODES.M)
    final boolean hasStoragePermission() {
        // Below API 23 storage access is granted at install time, so only newer devices need
        // checkSelfPermission.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Checks phone-state and storage permissions. It returns true only when both are granted;
     * otherwise it asks for just the missing ones and returns false. The answer goes to the
     * activity, which has to pass it on to onRequestPermissionsResult here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean requestMissingPermissions() {
        List<String> missingPermission = new ArrayList();

        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.e("没有设备信息权限");
            missingPermission.add(Manifest.permission.READ_PHONE_STATE);
        } else {
            Logger.d("有设备信息权限");
        }

        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Logger.e("没有读写设备存储权限");
            missingPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else {
            Logger.d("有读写设备存储权限");
        }

        if (missingPermission.size() == 0) {
            Logger.e("已获取到权限");
            return true;
        } else {
            String[] params = new String[missingPermission.size()];
            missingPermission.toArray(params);
            activity.requestPermissions(params, requestCode);
            return false;
        }
    }

    /**
     * Empty arguments and unknown open types are ignored. "url" and "image" open JumpActicity with
     * the value under the matching extra. "file" starts one ApkDownloader and then only shows a
     * busy toast until onStop sets canDownload again.
     */
    public void jumpFunc(String opentype, String url) {
        Logger.e("jswrapper", "opentype = " + opentype + "  ,url = " + url);
        if (TextUtils.isEmpty(opentype) || TextUtils.isEmpty(url)) {
            return;
        }
        switch (opentype) {
            case "url":
                Intent aintent = new Intent(activity, JumpActicity.class);
                aintent.putExtra("url", url);
                activity.startActivity(aintent);
                break;
            case "image":
                Intent bintent = new Intent(activity, JumpActicity.class);
                bintent.putExtra("image", url);
                activity.startActivity(bintent);
                break;
            case "file":
                if (canDownload) {
                    canDownload = false;
                    ApkDownloader downloader = new ApkDownloader(activity, null);
                    downloader.execute(url);
                    showToast("开始下载");
                } else {
                    showToast("正在下载...");
                }
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the browser from a context that is not an activity.
     */
    private static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Public, not an override, so the host activity has to forward its own callback here. A
     * matching code with every permission granted retries the splash only if showSplashAD stored a
     * container. Any other result, including a different request code, shows a toast and opens
     * this app's settings page.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Logger.e("permissions:");
        Logger.e(permissions);
        Logger.e("grantResults:");
        Logger.e(grantResults);
        if (requestCode == ADManager.requestCode && hasAllPermissionsGranted(grantResults)) {
            // 开屏广告在等待权限时，获得权限后再请求
            if (splashContainer != null) {
                requestSplashAd();
            }
        } else {
            Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    /**
     * getCurrentFocus is null when no view has focus, so the keyboard is hidden only when a
     * focused view with a window token exists.
     */
    private void hideSoftKeyboard() {
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reports a denial at index 0 or index 1 with its own message, then returns false if any entry
     * equals -1 (PERMISSION_DENIED). An empty array returns true.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            reportAdResult(0, "", "", "没有获取设备信息权限");
        }
        if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            reportAdResult(0, "", "", "没有读写设备存储权限");
        }
        for (int grantResult : grantResults) {
            if (grantResult == -1) {

                return false;
            }
        }

        return true;
    }

    /**
     * Meant to be called from the host's onStop: it re-enables APK downloads and writes the
     * counters, so views shown since the last save survive a restart.
     */
    public void onStop() {
        canDownload = true;
        saveData();
    }


    /**
     * Debug-only toast, shown only when Logger reports logging as on.
     */
    void showLogToast(String text) {
        if (Logger.isLog()) {
            showToast(text);
        }
    }

    void showToast(final String text) {
        // Posted to the UI thread because callers include timer and network callback threads,
        // where a toast cannot be shown directly.
        activity.runOnUiThread(new ToastTask(this,text));

    }

    /**
     * An undefined orientation is treated as portrait, so TT always gets a concrete orientation.
     */
    private int getScreenOrientation() {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
        return orientation;
    }

    private void showNoAdToast() {
        showToast("没有广告了..");
    }

    /**
     * Sets the price to 100 on every entry of the given SDK type and to 0 on all others, changing
     * the entries in place, and returns the same list object.
     */
    private List updateAdWeights(List list, int sdkType) {
        for (int i = 0; i < list.size(); i++) {
            if (((AdInfoData) list.get(i)).getSdkType() == sdkType) {
                ((AdInfoData) list.get(i)).setPrice(100.0);
            } else {
                ((AdInfoData) list.get(i)).setPrice(0.0);
            }

        }
        return list;
    }

    // 以非受检方式重新抛出异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
        // clause. The RuntimeException return type is never produced; it only lets callers write
        // throw so the compiler treats that branch as ending there.
        throw (T) throwable;
    }
}
