/*
 * Holds one ad position from the init answer: its cid, a type and a list of integers. The cid is
 * read back through getPosId, while tms can be set but has no getter.
 */
package com.renvelix.sdk.config;

import java.util.List;

/**
 * 初始化返回的广告位：cid 即请求广告数据时的 codeid
 */
public class AdPlacement {
    private String cid;
    private int type;
    private List<Integer> tms;

    public String getPosId() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTms(List<Integer> tms) {
        this.tms = tms;
    }
}
