/*
 * Picks one ad from a parsed list by weighted random choice. It reads the list's ad type from the
 * first entry, takes the matching pr total that AdJsonParser.parseAdList stored in AdConfig, draws
 * a random number below that total, and walks the cumulative prices until the draw is reached. If
 * the walk ends with no match, it falls back to a uniformly random entry.
 */
package com.renvelix.sdk.net;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.List;

public class AdSelector {

    /**
     * 随机
     */
    public static double randomValue(int totalPr){
        // The result lies in [0, totalPr), and a total of 0 always yields 0.
        double random = Math.random() * totalPr;
        Logger.e("random:" + random);
        return random;

    }

    /**
     * 按pr权重随机选择广告
     */
    public static AdInfoData selectAd(List list){
        AdInfoData adInfo = null;
        // The list must not be empty, because get(0) throws on an empty list. All entries are
        // assumed to share the first entry's type.
        final int type = ((AdInfoData)list.get(0)).getAdType();
        // Types other than 1, 2, 3 and 5 keep this default of 1, so the draw is below 1.
        int total = 1;
        switch (type)
        {
            case 1:
                total = AdConfig.bannerTotalPr;
                break;
            case 2:
                total = AdConfig.splashTotalPr;
                break;
            case 3:
                total = AdConfig.interstitialTotalPr;
                break;
            case 5:
                total = AdConfig.rewardTotalPr;
                break;
        }
        // With prices 30 and 70 and a total of 100, a draw of 45 passes 30 and stops at the
        // cumulative 100, which selects the second entry.
        double randomValue = randomValue(total);
        double temp = 0;
        for (int i=0; i<list.size(); i++){
            temp += ((AdInfoData)list.get(i)).getPrice();
            if (randomValue<=temp){
                adInfo = (AdInfoData)list.get(i);
                return adInfo;
            }
        }
        // Reached only when the draw exceeds the sum of all prices, for example when the stored
        // total came from a different list. The cast truncates, so the index always lies between 0
        // and size - 1.
        double nextInt = Math.random() * list.size();
        Logger.e("nextInt = " + nextInt);
        adInfo = (AdInfoData)list.get((int) nextInt);
        return adInfo;
    }



}
