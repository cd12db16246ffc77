/*
 * Robolectric tests of interstitial ads. Each case calls ads.only with the interstitial codeid
 * 1003 and one network number, then initialises ADManager. It waits until the networks'
 * interstitials have loaded and the main looper has run its queued tasks. Then it shows ads and
 * reads the per-network counters in AdConfig. Network numbers map to counters by array index: 1
 * TT, 2 GDT, 3 JL, 5 OW.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renvelix.sdk.config.AdConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.oneway.sdk.OWInterstitialImageAd;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ADManager initWithAllLoaded() {
        final ADManager manager = AdTestSupport.init(activity, new AdTestSupport.Recorder());
        // Waits for all four networks' interstitials, not only the chosen one, before any show is
        // attempted.
        waitFor(() -> manager.ttInteractionAd != null && manager.gdtInterstitialAd != null
                && manager.uniplayInterstitialAd != null && OWInterstitialImageAd.isReady());
        // Runs the main-looper tasks posted by the load callbacks, so the manager's state is
        // settled before the first show.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void eachNetworkShowsItsLoadedInterstitialAndClosingLoadsTheNext() throws Exception {
        for (int sdk : new int[] {1, 2, 3, 5}) {
            ads.only("1003", sdk);
            ADManager manager = initWithAllLoaded();

            manager.showInterstitialAD(activity);
            waitFor(() -> AdConfig.interstitialShowCount == 1);
            // For the count to reach 2, another ad must be ready after the first one is shown.
            manager.showInterstitialAD(activity);
            waitFor(() -> AdConfig.interstitialShowCount == 2);

            // The array is indexed by network number, and slots 0 and 4 hold a fixed 0. For
            // example, sdk 3 reads jlInterstitialShowCount, which must then be 2.
            int[] networkCounts = {0, AdConfig.ttInterstitialShowCount, AdConfig.gdtInterstitialShowCount, AdConfig.jlInterstitialShowCount, 0, AdConfig.owInterstitialShowCount};
            assertEquals(2, networkCounts[sdk]);
        }
    }

    @Test
    public void aFailingNetworkLeadsToTheNextOnesAd() throws Exception {
        ads.only("1003", 1);
        // TT is made to fail, so the interstitial that is shown has to come from GDT, and TT's
        // counter stays 0.
        ads.fail("1003", 1);
        // Without a reward list too: the fallback looks in the interstitial list alone.
        ads.data.getJSONObject("adc").remove("1005");
        ADManager manager = ADManager.getInstance(activity);
        manager.init("10000132", "10000", new AdTestSupport.Recorder());
        waitFor(() -> AdConfig.ttInterstitialFailed && manager.gdtInterstitialAd != null);
        shadowOf(Looper.getMainLooper()).idle();

        manager.showInterstitialAD(activity);

        waitFor(() -> AdConfig.gdtInterstitialShowCount == 1);
        assertEquals(0, AdConfig.ttInterstitialShowCount);
        // The TT load failure must also reach the error report with its failure message.
        waitFor(() -> ads.reported("TT插屏广告加载失败"));
    }
}
