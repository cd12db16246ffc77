/*
 * Robolectric tests of AppActivity started whole. start() builds the activity and waits for three
 * things: the SDK reports init, the splash dismissal is logged under tag xxx, and one banner has
 * shown. The tests then check AdsHelper's script-facing calls, the saving of the day's counts on
 * stop, and the login record. AdsHelper's static fields are reset before each test.
 */
package org.cocos2dx.javascript;

import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.renvelix.sdk.AdTestSupport;
import com.renvelix.sdk.JumpActicity;
import com.renvelix.sdk.config.AdConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The app as its users start it. README's start command runs startsWithInitSplashAndBanner with
 * the log on standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private ActivityController<AppActivity> app;

    @Before
    public void resetTheScriptsState() throws Exception {
        AdsHelper.sdkInit = 0;
        AdsHelper.dialog = null;
        // splashAdShow is set back to 0 through reflection, as it is not accessible from this
        // class.
        Field splashAdShow = AdsHelper.class.getDeclaredField("splashAdShow");
        splashAdShow.setAccessible(true);
        splashAdShow.set(null, 0);
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private AppActivity start() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        waitFor(() -> AdsHelper.sdkInit == 1 && logged("xxx", "showSplashAD onADDismissed") && AdConfig.bannerShowCount == 1);
        return app.get();
    }

    @Test
    public void startsWithInitSplashAndBanner() {
        start();

        assertEquals(1, AdConfig.splashShowCount);
        // These log lines show the tracking and TeaAgent SDKs were started with an app key and
        // channel 10000.
        assertTrue(logged("Tracking", "init appKey="));
        assertTrue(logged("TeaAgent", "channel=10000"));
    }

    @Test
    public void theScriptsCallsWork() {
        AppActivity activity = start();
        assertEquals("10000", AdsHelper.getProjectID());
        assertEquals("10000132", AdsHelper.getProductID());
        assertEquals("1.0.3", AdsHelper.getVersionName());
        assertEquals("com.tencent.tmgp.klkwx.fy", AdsHelper.getPakageName());

        AdsHelper.showBannerAD("", 0.25f, 0.125f);
        waitFor(() -> true);
        // The banner is the content view's first child, and its bottom margin must equal its
        // height within 1.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(banner.getLayoutParams().height, ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).bottomMargin, 1);

        // The show is repeated on each poll while the count stays 0, and no call is made once it
        // rises.
        waitFor(() -> {
            if (AdConfig.interstitialShowCount == 0) {
                AdsHelper.showInterstitialAD("");
            }
            return AdConfig.interstitialShowCount > 0;
        });
        // The reward counts as delivered only when the bridge logs the JS call for id v1 with
        // played.
        waitFor(() -> {
            if (AdConfig.rewardShowCount == 0) {
                AdsHelper.playVideoAd("v1", 1);
            }
            return logged("Cocos2dxJSBridge", "JavaCallJsManager.JavaCall(\"v1\",\"played\")");
        });

        AdsHelper.jumpFunc("url", "http://127.0.0.1:9/news");
        Intent jump = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpActicity.class.getName(), jump.getComponent().getClassName());

        ReYunStatic.callReg("u1");
        ReYunStatic.callLogin("u1");
        ReYunStatic.callExit();
        assertTrue(logged("Tracking", "register u1") && logged("Tracking", "login u1") && logged("Tracking", "exit"));

        AdsHelper.showBackAlert();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Pressing the back alert's positive button must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void stoppingSavesTheDaysCounts() {
        start();
        // The saved file sits at the top of external storage and is named appId + projectId +
        // "adtime".
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), AdConfig.appId + AdConfig.projectId + "adtime");

        // Pausing and then stopping, in lifecycle order, must write that file.
        app.pause().stop();

        assertTrue(saved.exists());
    }

    @Test
    public void theLoginRecordComesBackAsItWasSaved() {
        start();
        File record = new File(HelpfulUtils.getLoginPath() + "10000132data.bin");
        // The record is deleted first, so getHasLoginFile starts at 0 whatever earlier tests left
        // behind.
        record.delete();
        assertEquals(0, HelpfulUtils.getHasLoginFile());

        HelpfulUtils.saveLoginInfo("{\"account\":\"u1\",\"token\":\"登录\"}");

        assertEquals(1, HelpfulUtils.getHasLoginFile());
        // The record, including its non-ASCII token, must read back unchanged.
        assertEquals("{\"account\":\"u1\",\"token\":\"登录\"}", HelpfulUtils.getLoginInfo());
    }
}
