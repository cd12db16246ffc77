/*
 * Robolectric tests of ADManager.init against the local test server. They cover parsing the
 * positions and both ad lists, a non-zero status, a corrupt saved-count file, and having no
 * network. They also check that counts saved at onStop return at the next init, unless the saved
 * day or sv differs.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdPlacement;
import com.renvelix.sdk.net.AdTimeFileStore;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();

    @Test
    public void initReadsThePositionsAndRequestsBothLists() {
        // AdTestSupport.init waits for initSuccess and both list answers, so the sizes checked
        // below are final.
        ADManager manager = AdTestSupport.init(activity, recorder);

        assertEquals(4, manager.posList.size());
        // posList holds AdPlacement objects in server order, and the second one is position 1002,
        // the splash position.
        assertEquals("1002", ((AdPlacement) manager.posList.get(1)).getPosId());
        assertEquals(30, AdConfig.dailyShowLimit);
        assertEquals(4, manager.interstitialAdList.size());
        assertEquals(5, manager.rewardAdList.size());
    }

    @Test
    public void aStatusOtherThanZeroFailsWithTheServersMessage() throws Exception {
        // The served init data is edited before init runs, so this request gets status 1, and its
        // message reaches initFail unchanged.
        ads.data.getJSONObject("init").put("status", 1).put("msg", "project closed");

        ADManager.getInstance(activity).init("10000132", "10000", recorder);

        waitFor(() -> recorder.events.contains("initFail:project closed"));
    }

    @Test
    public void anUnreadableSavedFileFailsOneInitAndIsWrittenAnewAtStop() {
        // init has not run yet, so the ids are set directly before the broken file is written.
        AdConfig.appId = "10000132";
        AdConfig.projectId = "10000";
        AdTimeFileStore.saveData("{broken");

        ADManager.getInstance(activity).init("10000132", "10000", recorder);
        // The test waits for any event and then checks only the first, so whatever follows the
        // failure does not matter.
        waitFor(() -> !recorder.events.isEmpty());
        assertTrue(recorder.events.get(0).startsWith("initFail:"));
        // onStop writes the file anew with the current counts, which lets the plain init after it
        // succeed.
        ADManager.getInstance(activity).onStop();

        AdTestSupport.init(activity, new AdTestSupport.Recorder());
    }

    @Test
    public void withoutNetworkInitFails() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, init fails at once, so the event is checked without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);

        ADManager.getInstance(activity).init("10000132", "10000", recorder);

        assertEquals("initFail:no NetworkConnected", recorder.events.get(0));
    }

    @Test
    public void countsSavedOnStopComeBackAtTheNextInit() {
        ADManager manager = AdTestSupport.init(activity, recorder);
        AdConfig.bannerShowCount = 4;
        AdConfig.owRewardShowCount = 2;
        // onStop saves the counts, and zeroing them afterwards shows that the next init reads them
        // back from the file.
        manager.onStop();
        AdConfig.bannerShowCount = 0;
        AdConfig.owRewardShowCount = 0;

        AdTestSupport.init(activity, new AdTestSupport.Recorder());

        assertEquals(4, AdConfig.bannerShowCount);
        assertEquals(2, AdConfig.owRewardShowCount);
    }

    @Test
    public void savedCountsOfAnotherDayOrVersionAreReset() throws Exception {
        AdTestSupport.init(activity, recorder);
        AdConfig.bannerShowCount = 4;
        ADManager.getInstance(activity).onStop();
        JSONObject saved = new JSONObject(AdTimeFileStore.readData());
        // The saved day is moved to one that cannot be today: a day above 15 becomes 1, and any
        // other becomes 28 (for example, 20 becomes 1 and 3 becomes 28).
        saved.getJSONObject("save").put("day", saved.getJSONObject("save").getInt("day") > 15 ? 1 : 28);
        AdTimeFileStore.saveData(saved.toString());

        AdTestSupport.init(activity, new AdTestSupport.Recorder());
        // A different saved day resets the restored count to 0.
        assertEquals(0, AdConfig.bannerShowCount);

        AdConfig.bannerShowCount = 4;
        ADManager.getInstance(activity).onStop();
        saved = new JSONObject(AdTimeFileStore.readData());
        // Changing the saved sv field to another value gives the same reset.
        saved.getJSONObject("save").put("sv", "1.0.1");
        AdTimeFileStore.saveData(saved.toString());
        AdTestSupport.init(activity, new AdTestSupport.Recorder());
        assertEquals(0, AdConfig.bannerShowCount);
        // The file itself remains after a reset.
        assertTrue(AdTimeFileStore.fileExists());
    }
}
