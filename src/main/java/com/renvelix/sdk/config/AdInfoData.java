/*
 * Mutable holder for one ad entry. AdJsonParser.parseAdList fills it from a response entry: a maps
 * to sdkType, p to adLevel, b to adAppId, c to adPosId, pr to price, tms to adTime and t to
 * adType, while cid comes from the top-level codeid. AdSelector.selectAd then picks one of these
 * holders by its price weight.
 */
package com.renvelix.sdk.config;

public class AdInfoData {
    private int adType;
    private int sdkType;
    private int adTime;
    /**
     * Used as a weight: selectAd adds up prices in list order until the sum reaches its random
     * draw.
     */
    private double price;
    private String adPosId;
    private String adAppId;
    private int adLevel;
    /**
     * The same value for every entry of one response, because it is read from the top-level
     * object.
     */
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getAdTime() {
        return adTime;
    }

    public void setAdTime(int adTime) {
        this.adTime = adTime;
    }

    public int getAdLevel() {
        return adLevel;
    }

    public void setAdLevel(int adLevel) {
        this.adLevel = adLevel;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    @Override
    public String toString() {
        // The labels use lower-case short forms, and price is printed under the label pr, the JSON
        // key it came from.
        return "ADInfoData{" +
                "sdktype=" + sdkType +
                ", adtype=" + adType +
                ", adtime=" + adTime +
                ", adleve=" + adLevel +
                ", pr=" + price +
                ", adposid='" + adPosId + '\'' +
                ", adappid='" + adAppId + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}
