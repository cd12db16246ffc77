/*
 * Robolectric banner tests against the local test ad server set up by AdTestSupport. One test
 * checks that each network's banner ends up in the container and updates the counts. The other
 * checks that a failing network leads to onNoAD and uses up the error budget.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.text;
import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import com.renvelix.sdk.config.AdConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();

    @Test
    public void eachNetworkPutsItsBannerInTheContainer() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        // Index 0 is unused, so words[sdk] lines up with sdk types 1 to 3 and gives the text each
        // network's test banner shows.
        String[] words = {"", "TT banner", "GDT banner", "JL banner"};
        for (int sdk = 1; sdk <= 3; sdk++) {
            // only() gives this sdk priority 10 and the others 0, so each pass exercises a single
            // network.
            ads.only("1001", sdk);
            recorder.events.clear();

            manager.showBannerAD(activity, container, recorder);

            waitFor(() -> recorder.events.contains("bannerLoad"));
            assertEquals(words[sdk], text(container));
            assertFalse(AdConfig.bannerPending);
        }
        // Three successful passes give a total of 3, with each network's own count at 1.
        assertEquals(3, AdConfig.bannerShowCount);
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(AdConfig.ttBannerShowCount, AdConfig.gdtBannerShowCount, AdConfig.jlBannerShowCount));
    }

    @Test
    public void aFailingNetworksBannerGivesOnNoAD() throws Exception {
        ADManager manager = AdTestSupport.init(activity, recorder);
        // Each pass both selects one network and breaks it through its empty ids.
        for (int sdk = 1; sdk <= 3; sdk++) {
            ads.only("1001", sdk);
            ads.fail("1001", sdk);
            recorder.events.clear();

            manager.showBannerAD(activity, container, recorder);

            waitFor(() -> recorder.events.contains("noAD"));
        }
        // No banner ever loaded, and the assert expects the three failures, with no success
        // between them, to have used up the whole error budget.
        assertEquals(0, AdConfig.bannerShowCount);
        assertEquals(0, AdConfig.MAX_ERROR_COUNT);
        // The last pass used the JL network, so its failure report is the one checked. waitFor
        // keeps running the main looper until the server has received it.
        waitFor(() -> ads.reported("JL banner广告加载失败"));
    }
}
