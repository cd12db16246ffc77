/*
 * Connects the Cocos JavaScript game to an ad SDK through static methods and static state bound to
 * a single AppActivity. init stores the activity, reads the CHANNEL and PRODUCT ids from manifest
 * meta-data, starts the TeaAgent analytics config and posts the creation of three overlay
 * FrameLayouts to the UI thread. initAds then starts the SDK, and its success callback sets
 * sdkInit, shows the splash and loads the banner. Every ad method except jumpFunc does nothing
 * while sdkInit is not 1, and results for JS come back through JavaCallJsBack on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.renvelix.sdk.ADManager;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsHelper {
    /**
     * The activity every method works through; it stays null until init runs, so methods that
     * dereference it fail if called earlier.
     */
    private static AppActivity content = null;
    /**
     * Center-gravity overlay; showBannerAD only checks it for null, as a sign that
     * createAdsContainer has already run.
     */
    private static FrameLayout container = null;

    private static FrameLayout splashContainer = null;
    private static FrameLayout bannerContainer = null;
    /**
     * Default ids; initADSID replaces both with manifest meta-data when that lookup succeeds.
     */
    private static String ProductID = "10000132";

    private static String ProjectID = "10000";


    private static int videoLoaded = 0;
    /**
     * Becomes 1 only after the SDK reports a successful init, and drops back to 0 on failure; the
     * ad methods check it before calling the SDK.
     */
    public static int sdkInit = 0;
    private static int bannerShow = 0;
    /**
     * Set to 1 once a splash has actually been shown; after that, showSplashAD skips every later
     * request.
     */
    private static int splashAdShow = 0;

    public static AlertDialog dialog = null;


    /**
     * initADSID fills ProductID and ProjectID here, so initAds should come after init to send the
     * manifest ids instead of the defaults. The containers are created later on the UI thread, so
     * they may still be null right after this returns.
     */
    public static void init(Activity activity) {
        AdsHelper.content = (AppActivity) activity;
        initADSID();
        createAdsContainer();
    }

    public static void initAds() {
        ADManager.getInstance(content).init(ProductID,
                getProjectID(), new InitListener() {
                    @Override
                    public void initSuccess() {

                        Log.e("xxx","init succ");
                        sdkInit = 1;
                        // Splash and banner are started only from this callback, so neither is
                        // requested before the SDK is ready.
                        showSplashAD("");
                        createBanner();
                    }

                    @Override
                    public void initFail(String err) {
                        Log.e("xxx","init fail" + err);
                        sdkInit = 0;
                    }
                });
    }

    private static void initADSID() {
        try {
            ApplicationInfo appInfo = content.getPackageManager().getApplicationInfo(content.getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 0 for a missing key, so an absent CHANNEL gives "0". If there is no
            // meta-data at all, the call throws inside this try, which keeps the defaults and
            // skips the TeaAgent init. Example: CHANNEL 10000 gives ProjectID "10000".
            ProjectID = appInfo.metaData.getInt("CHANNEL") + "";
            ProductID = appInfo.metaData.getInt("PRODUCT") + "";

            String DouYin_APPName = "wydhs"; //推广的应用名称
            int DouYin_APPID = 0; //在抖音申请到的appid

            // The channel reported here is the same ProjectID that initAds later passes to the ad
            // SDK.
            TeaAgent.init(TeaConfigBuilder.create(content)
                    .setAppName(DouYin_APPName)
                    .setChannel(ProjectID)//channel
                    .setAid(DouYin_APPID)
                    .createTeaConfig());



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createAdsContainer() {
        content.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer = new FrameLayout(content);
                splashContainer = new FrameLayout(content);

                container = new FrameLayout(content);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

                FrameLayout.LayoutParams bannerPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // The banner stays hidden until showBannerAD sizes and reveals it, even if
                // createBanner has already loaded an ad into it.
                bannerContainer.setVisibility(View.GONE);

                FrameLayout.LayoutParams splashPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                // Views added later draw on top, so the full-screen splash container, added last,
                // covers the banner and the center container.
                content.addContentView(bannerContainer, bannerPara);
                content.addContentView(container, params);
                content.addContentView(splashContainer, splashPara);

            }
        });
    }


    public static void showSplashAD(String key) {
        Log.e("xxx","showSplashAD " + splashAdShow );
        if (splashAdShow == 0 && sdkInit == 1) {
            ADManager.getInstance(content).
                    showSplashAD(content, splashContainer, new SplashAdListener() {

                        @Override
                        public void onError(int i, String s) {
                            Log.e("xxx","showSplashAD onError " + s);

                        }

                        @Override
                        public void onAdSkip() {
                            splashContainer.removeAllViews();
                        }

                        @Override
                        public void onAdShow() {
                            splashAdShow = 1;
                            Log.e("xxx","showSplashAD onAdShow ");

                        }

                        @Override
                        public void onAdClicked() {
                            Log.e("xxx","showSplashAD onAdClicked ");

                            content.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing the full-screen container uncovers the game; the
                                    // change is posted to the UI thread because it modifies the
                                    // view tree.
                                    splashContainer.removeAllViews();
                                }
                            });

                        }

                        @Override
                        public void onADDismissed() {
                            Log.e("xxx","showSplashAD onADDismissed ");
                            content.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    splashContainer.removeAllViews();
                                }
                            });
                        }
                    }, 0);
        }
    }

    // endP and curP are fractions of the real screen height, measured from the bottom
    public static void showBannerAD(String key,final float endP,final float curP) {
        // curP sets the distance from the bottom edge and endP the top of the band. Example: on a
        // screen 1920 px high, curP 0.25 and endP 0.5 give a height of 480 and a bottomMargin of
        // 480, so the banner runs from a quarter to half of the screen height.
        if(container != null && sdkInit == 1) {
            content.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(   FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT);
                    DisplayMetrics metrics = content.getResources().getDisplayMetrics();
                    Display vdDisplay = content.getWindowManager().getDefaultDisplay();
                    int width = 0;
                    int height = 0;


                    try {
                        // API 17 and later use getRealSize, which includes the system bars. API 14
                        // to 16 call getRawWidth and getRawHeight by reflection, and older
                        // versions fall back to DisplayMetrics. If any of these throws, width and
                        // height stay 0, which gives the banner zero height and zero margin.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
                            Point sizePoint = new Point();
                            vdDisplay.getRealSize(sizePoint);
                            width = sizePoint.x;
                            height = sizePoint.y;
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                            Method mGetRawH = Display.class.getMethod("getRawHeight");
                            Method mGetRawW = Display.class.getMethod("getRawWidth");
                            width = (Integer) mGetRawW.invoke(vdDisplay);
                            height = (Integer) mGetRawH.invoke(vdDisplay);
                        } else {
                            width = metrics.widthPixels;
                            height = metrics.heightPixels;
                        }
                    } catch( Exception e) {
                        ;
                    }

                    Log.d("xxx", "curP is "+ curP + " wm w " +  width + " wh h " + height + " endP " + endP);


                    // endP is expected to be at least curP for a positive height; the int cast
                    // truncates toward zero. Only height feeds the layout, while width is just
                    // logged.
                    int bh = (int)((endP - curP) * height);

                    params1.height = bh;
                    params1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                    params1.bottomMargin = (int)(curP * height);

                    bannerContainer.setLayoutParams(params1);
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Requests a banner into the hidden bannerContainer. bannerShow records whether one loaded,
     * but visibility stays under the control of showBannerAD.
     */
    public static void createBanner() {
        if(sdkInit == 1)
        ADManager.getInstance(content).showBannerAD(content, bannerContainer, new BannerAdListener() {

                    @Override
                    public void onBannerAdLoad() {
                        bannerShow = 1;
                    }

                    @Override
                    public void onNoAD(String s) {
                        bannerShow = 0;
                    }

                });
    }

    public static void showInterstitialAD(String key) {
        if(sdkInit == 1) {
            // No listener is passed, so JS gets no result for interstitials.
            ADManager.getInstance(content).showInterstitialAD(content);
        }
    }

    /**
     * videoLoaded is reset before each request. JS gets "loaded" only when isInstantShow is 0. It
     * gets "played" only when the reward is verified (b is true).
     */
    public static void playVideoAd(final String key, final int isInstantShow) {
        if (sdkInit == 1) {
            videoLoaded = 0;
            // onError only logs, so a failed request sends JS neither "loaded" nor "played".
            ADManager.getInstance(content)
                    .showRewardVideoAD(content, new RewardAdListener() {

                        @Override
                        public void onRewardVerify(boolean b) {
                            Log.e("onRewardVerify", "the value is " + key);
                            if (b) {
                                JavaCallJsBack(key, "played");
                            }
                        }

                        @Override
                        public void onRewardVideoAdLoad() {
                            Log.e("onRewardVerify", "onRewardVideoAdLoad");

                        }

                        @Override
                        public void onRewardVideoCached() {
                            Log.e("onRewardVerify", "onRewardVideoCached");
                            videoLoaded = 1;
                            if (isInstantShow == 0) {
                                JavaCallJsBack(key, "loaded");
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.e("onRewardVerify", "the value is " + s);
                        }
                    });
        }
    }

    public static void showBackAlert() {
        content.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and cached in the static field, so later back presses
                // reuse the same instance.
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(content)
                            .setMessage("退出游戏？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming finishes the activity. The neutral button's
                                    // handler is empty and relies on AlertDialog dismissing
                                    // itself.
                                    content.finish();
                                }
                            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create();
                }

                dialog.show();
            }
        });
    }


    public static void jumpFunc(String opentype, String url) {
        Log.e("jswrapper", "opentype-" + opentype + ",   url-" + url);
        ADManager.getInstance(content).jumpFunc(opentype, url);
    }


    /**
     * Posts to the GL thread, where the Cocos JS engine runs, and evaluates a
     * JavaCallJsManager.JavaCall with both values as string literals. Example: key "r1" and data
     * "played" evaluate JavaCallJsManager.JavaCall("r1","played").
     */
    public static void JavaCallJsBack(final String key, final String data) {
        content.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("JavaCallJsManager.JavaCall(\"%s\",\"%s\")", key, data));
            }
        });
    }

    public static String getProjectID() {
        return ProjectID;
    }

    public static String getProductID() {
        return ProductID;
    }

    /**
     * Returns "1.0.0" only when the package lookup throws NameNotFoundException.
     */
    public static String getVersionName() {
        String versionName = "1.0.0";
        try {
            PackageManager manager = content.getPackageManager();
            PackageInfo info = manager.getPackageInfo(content.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Returns "" if getPackageName throws.
     */
    public static String getPakageName() {
        String pakageName = "";
        try {
            pakageName = content.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pakageName;
    }


}
