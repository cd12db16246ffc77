/*
 * Tests AdJsonParser.parseAdList and AdSelector.selectAd on a reward list of three entries. The
 * keys a, p, b, c, pr, tms and t are read as SDK type, level, app id, position id, price, time and
 * ad type. The list's codeid becomes each entry's cid.
 */
package com.renvelix.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListRulesTest {
    private static final String LIST = "{\"status\":0,\"codeid\":\"1005\",\"code\":["
            + "{\"a\":1,\"p\":2,\"b\":\"tt-app\",\"c\":\"tt-pos\",\"pr\":0,\"tms\":7,\"t\":5},"
            + "{\"a\":4,\"p\":1,\"b\":\"lm-app\",\"c\":\"lm-pos\",\"pr\":30,\"tms\":9,\"t\":5},"
            + "{\"a\":5,\"p\":1,\"b\":\"ow-app\",\"c\":\"ow-pos\",\"pr\":0,\"tms\":9,\"t\":5}]}";

    @Test
    public void eachAdOfTheListIsReadWithTheListsCodeidAsItsCid() {
        List list = AdJsonParser.parseAdList(LIST);

        AdInfoData lm = (AdInfoData) list.get(1);
        assertEquals(3, list.size());
        // The second entry is compared field by field; for example, pr 30 becomes the price 30.0,
        // and codeid 1005 becomes the cid.
        assertEquals("[4, 1, lm-app, lm-pos, 30.0, 9, 5, 1005]", "[" + lm.getSdkType() + ", " + lm.getAdLevel() + ", " + lm.getAdAppId()
                + ", " + lm.getAdPosId() + ", " + lm.getPrice() + ", " + lm.getAdTime() + ", " + lm.getAdType() + ", " + lm.getCid() + "]");
        // With the prices 0, 30 and 0, rewardTotalPr must come out at 30.
        assertEquals(30, AdConfig.rewardTotalPr);
    }

    @Test
    public void aListWithAStatusOtherThanZeroIsNone() {
        assertNull(AdJsonParser.parseAdList("{\"status\":1,\"msg\":\"closed\"}"));
    }

    @Test
    public void theSelectionFollowsThePrices() {
        List list = AdJsonParser.parseAdList(LIST);
        for (int i = 0; i < 50; i++) {
            // Only LM has a price above 0, so each of the 50 draws must pick network 4.
            assertEquals(4, AdSelector.selectAd(list).getSdkType());
        }
    }
}
