/*
 * Turns server JSON into the SDK's objects. mergeInitData nests an init payload under the init key
 * of another JSON document. parseAdList reads an ad-info response into AdInfoData entries and, as
 * a side effect, writes running pr totals into AdConfig, which AdSelector.selectAd later uses as
 * the range of its weighted draw.
 */
package com.renvelix.sdk.net;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonParser {

    /**
     * 把初始化数据以 init 为key 合并进目标json
     */
    public static String mergeInitData(String initData, String targetJson) {
        // Starts empty, so if initData itself fails to parse, the result is {}.
        JSONObject initObj = new JSONObject();
        try {
            JSONObject obj = new JSONObject(initData);
            // 目标json无法解析时，结果只含初始化数据
            initObj.put(AdConfig.KEY_INIT, obj);
            // Swapped in only after initData parsed. If targetJson fails here, the object built
            // just above is kept, giving {"init":{...}} with nothing from the target.
            initObj = new JSONObject(targetJson);
            initObj.put(AdConfig.KEY_INIT, obj);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("Exception :" + e.toString());
        }
        return initObj.toString();
    }

    /**
     * Returns null when status is non-zero. When the JSON is malformed, it returns an empty list,
     * or the complete entries read before the bad one.
     */
    public static List parseAdList(String data) {
        List<AdInfoData> adList = new ArrayList<AdInfoData>();
        try {
            //JSON对象
            JSONObject dataJson = new JSONObject(data);
            // A missing or non-integer status throws JSONException, which is caught below, so the
            // result is an empty list rather than null.
            int status = dataJson.getInt(AdConfig.KEY_STATUS);

            if (status != 0){
                //异常数据
                Logger.e("" + dataJson.getString(AdConfig.KEY_MSG));
                return null;
            }
            JSONArray arr = dataJson.getJSONArray(AdConfig.KEY_CODE);
            double totalPr = 0;
            for (int i = 0; i < arr.length(); i++) {
                AdInfoData adInfo = new AdInfoData();
                JSONObject orderJson = arr.getJSONObject(i);
                adInfo.setSdkType(orderJson.getInt(AdConfig.KEY_A));
                adInfo.setAdLevel(orderJson.getInt(AdConfig.KEY_P));
                adInfo.setAdAppId(orderJson.getString(AdConfig.KEY_B));
                adInfo.setAdPosId(orderJson.getString(AdConfig.KEY_C));
                adInfo.setPrice(orderJson.getDouble(AdConfig.KEY_PR));
                adInfo.setAdTime(orderJson.getInt(AdConfig.KEY_TMS));
                // cid is read from the top-level object, so each entry of one response carries the
                // same value.
                adInfo.setCid(dataJson.getString(AdConfig.KEY_CODE_ID));
                adInfo.setAdType(orderJson.getInt(AdConfig.KEY_T));

                // The entry is added only after all its fields have been read, so a failure on any
                // field leaves that entry out.
                adList.add(adInfo);
                // The sum runs over all entries seen so far, not only those of one type. For
                // entries of t 1 with pr 30 and then 70, bannerTotalPr becomes 30 and then 100.
                totalPr += orderJson.getDouble(AdConfig.KEY_PR);

                // t values 1, 2, 3 and 5 update a total; any other value updates none, but the
                // entry is still kept in the list and counted in the sum.
                switch (orderJson.getInt(AdConfig.KEY_T)) {
                    case 1:
                        AdConfig.bannerTotalPr = (int) totalPr;
                        break;
                    case 2:
                        AdConfig.splashTotalPr = (int) totalPr;
                        break;
                    case 3:
                        AdConfig.interstitialTotalPr = (int) totalPr;
                        break;
                    case 5:
                        AdConfig.rewardTotalPr = (int) totalPr;
                        break;
                }
            }
            Logger.d("PR = " + totalPr);
        } catch (JSONException e) {
            // 解析异常
            e.printStackTrace();
            Logger.e("JSONException dataToObj-" + e.toString());
        }
        return adList;
    }



}
