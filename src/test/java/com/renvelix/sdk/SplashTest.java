/*
 * Robolectric tests of splash ads and of the splash timeout tasks. A Recorder subclass records the
 * container's text at each show, so a test can tell which network's placeholder filled it. In
 * these tests codeid 1002 carries splash entries and 1001 banner entries. ADManager is initialised
 * once per test, after which ads.only selects the network. Network numbers map to words and
 * counters by index: 1 TT, 2 GDT, 3 JL, 5 OW.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.text;
import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.renvelix.sdk.config.AdConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdTestSupport.Recorder recorder = new AdTestSupport.Recorder() {
        @Override
        public void onAdShow() {
            // Reading the container here captures the placeholder at show time, giving an event
            // such as "show TT splash".
            events.add("show " + text(container));
        }
    };

    @Test
    public void eachNetworkShowsItsSplashInTheContainerUntilItIsDismissed() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        // Indexed by network number; slots 0 and 4 are unused and hold empty strings.
        String[] words = {"", "TT splash", "GDT splash", "JL splash", "", "OW splash"};
        for (int sdk : new int[] {1, 2, 3, 5}) {
            ads.only("1002", sdk);
            recorder.events.clear();

            manager.showSplashAD(activity, container, recorder, 3000);

            waitFor(() -> recorder.events.contains("dismiss"));
            // Comparing the exact list proves, for each network, one show followed by a dismiss
            // and no error in between.
            assertEquals(Arrays.asList("show " + words[sdk], "dismiss"), recorder.events);
        }
        assertEquals(4, AdConfig.splashShowCount);
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(AdConfig.ttSplashShowCount, AdConfig.gdtSplashShowCount, AdConfig.jlSplashShowCount, AdConfig.owSplashShowCount));
    }

    @Test
    public void aSplashWaitingForThePermissionsIsRequestedOnceTheyAreGranted() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        ads.only("1002", 1);
        // The phone-state permission is denied before showing, so the splash has to wait for it.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        recorder.events.clear();

        manager.showSplashAD(activity, container, recorder, 3000);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The request code is taken from the activity's last permission request, so the result is
        // matched to the waiting splash.
        manager.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});

        waitFor(() -> recorder.events.contains("dismiss"));
        assertEquals(Arrays.asList("show TT splash", "dismiss"), recorder.events);
    }

    @Test
    public void aFailingNetworkReachesTheListenersOnError() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        ads.only("1002", 2);
        ads.fail("1002", 2);

        manager.showSplashAD(activity, container, recorder, 3000);

        waitFor(() -> recorder.events.contains("error") && ads.reported("GDT 开屏广告加载失败"));
        // When the only network fails, no splash is counted.
        assertEquals(0, AdConfig.splashShowCount);
    }

    @Test
    public void aTimeoutWhileTheSplashIsPendingFallsBackToTheNextNetwork() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        ads.only("1001", 3);
        manager.showBannerAD(activity, container, recorder);
        waitFor(() -> AdConfig.jlBannerShowCount == 1);

        // While splashPending is false, the TT timeout task must add no banner, as the final total
        // of 3 confirms.
        AdConfig.splashPending = false;
        new TtSplashTimeoutTask(manager).run();
        AdConfig.splashPending = true;
        // With splashPending true, the same task falls back: a GDT banner shows and the TT timeout
        // is reported.
        new TtSplashTimeoutTask(manager).run();
        waitFor(() -> AdConfig.gdtBannerShowCount == 1 && ads.reported("TT开屏广告 load timeout"));
        new OwSplashTimeoutTask(manager).run();
        waitFor(() -> AdConfig.ttBannerShowCount == 1 && ads.reported("OW开屏广告 load timeout"));

        // The total of 3 is the JL banner plus the GDT and TT banners shown by the two fallbacks.
        assertEquals(3, AdConfig.bannerShowCount);
    }
}
