/*
 * Robolectric tests of rewarded video. Each case passes codeid 1005 and one network number to
 * ads.only, initialises ADManager and waits until every network's video is ready before showing
 * one. A shared Recorder collects listener events, and a paid reward shows up as the event
 * verify:true. Counters map to networks by index: 1 TT, 2 GDT, 3 JL, 4 LM, 5 OW.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lam.video.LamVideo;
import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.VideoAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import mobi.oneway.sdk.OWRewardedAd;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();

    @Test
    public void eachNetworkPlaysItsVideoAndPaysTheReward() throws Exception {
        for (int sdk = 1; sdk <= 5; sdk++) {
            ads.only("1005", sdk);
            final ADManager manager = AdTestSupport.init(activity, recorder);
            waitFor(() -> manager.ttRewardVideoAd != null && manager.gdtRewardVideoAd != null
                    && VideoAd.getInstance().isReady() && LamVideo.isCanPlay() && OWRewardedAd.isReady());
            shadowOf(Looper.getMainLooper()).idle();
            // Drops the events recorded during init, so the checks below see only those of the
            // show.
            recorder.events.clear();

            manager.showRewardVideoAD(activity, recorder);

            waitFor(() -> recorder.events.contains("verify:true"));
            int[] networkCounts = {0, AdConfig.ttRewardShowCount, AdConfig.gdtRewardShowCount, AdConfig.jlRewardShowCount, AdConfig.lmRewardShowCount, AdConfig.owRewardShowCount};
            // Both the total and the chosen network's counter must be 1. For example, sdk 4 reads
            // lmRewardShowCount.
            assertEquals(Arrays.asList(1, 1), Arrays.asList(AdConfig.rewardShowCount, networkCounts[sdk]));
        }
    }

    @Test
    public void aFailingNetworkGivesOnErrorAndTheNextNetworksVideo() throws Exception {
        ads.only("1005", 1);
        // TT is made to fail, so the test waits for TT's failure flag, and the video must then
        // come from GDT (counts 0 and 1).
        ads.fail("1005", 1);
        final ADManager manager = AdTestSupport.init(activity, recorder);
        waitFor(() -> AdConfig.ttRewardFailed && manager.gdtRewardVideoAd != null);
        shadowOf(Looper.getMainLooper()).idle();

        manager.showRewardVideoAD(activity, recorder);
        waitFor(() -> recorder.events.contains("verify:true"));
        assertEquals(Arrays.asList(0, 1), Arrays.asList(AdConfig.ttRewardShowCount, AdConfig.gdtRewardShowCount));

        // Running the TT timeout task by hand for the TT entry of the reward list must give the
        // listener an error and report a TT load timeout.
        new TtRewardTimeoutTask(manager, manager.findAdInfoByType(manager.rewardAdList, 1)).run();
        waitFor(() -> recorder.events.contains("error") && ads.reported("TT激励视频广告加载超时"));
    }
}
