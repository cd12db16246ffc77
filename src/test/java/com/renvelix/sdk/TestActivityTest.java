/*
 * Robolectric tests of testActivity's buttons. Once init is logged as succeeded under the
 * RenvelixSDK tag, the splash, banner and reward buttons show ads. When the init answer has status
 * 1, they show nothing. Results are judged by the AdConfig counters, the container's visibility
 * and the log. ads.only picks TT for splash (1002) and GDT for banner (1001).
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.text;
import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.renvelix.sdk.config.AdConfig;
import com.tencent.tmgp.klkwx.fy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();

    @Test
    public void theButtonsShowTheAdsOnceInitSucceeded() throws Exception {
        ads.only("1002", 1);
        ads.only("1001", 2);
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        View container = testActivity.getAdContainer(activity);

        waitFor(() -> logged("initSuccess"));
        activity.findViewById(R.id.btn_splash).performClick();
        // The container is hidden right after the click and must be visible again once the splash
        // has been shown.
        assertEquals(View.GONE, container.getVisibility());
        waitFor(() -> AdConfig.splashShowCount == 1 && container.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_banner).performClick();
        waitFor(() -> AdConfig.bannerShowCount == 1);
        assertEquals("GDT banner", text(activity.findViewById(R.id.banner_container)));

        // The reward button is clicked again on each poll while no reward has shown, and no
        // further click is made after the first show.
        waitFor(() -> {
            if (AdConfig.rewardShowCount == 0) {
                activity.findViewById(R.id.btn_reward).performClick();
            }
            return AdConfig.rewardShowCount == 1;
        });
    }

    @Test
    public void beforeInitSucceededTheButtonsDoNothing() throws Exception {
        // Setting status 1 in the init answer makes init fail.
        ads.data.getJSONObject("init").put("status", 1);
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        waitFor(() -> logged("initFail"));

        for (int button : new int[] {R.id.btn_splash, R.id.btn_banner, R.id.btn_reward}) {
            activity.findViewById(button).performClick();
        }

        // The container stays visible, which proves the splash click did not act.
        assertEquals(View.VISIBLE, testActivity.getAdContainer(activity).getVisibility());
        // None of the three show requests may appear in the SDK's log.
        assertFalse(logged("showSplashAD request") || logged("showBannerAD request") || logged("showRewardVideoAD request"));
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("RenvelixSDK").stream().anyMatch(item -> item.msg.equals(message));
    }
}
