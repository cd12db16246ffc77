/*
 * Forwards clicks on the native ad view to layout.adData, so onADLoaded must have set adData
 * before any click arrives.
 */
package com.renvelix.sdk;

import android.view.View;

class NativeAdClickListener implements View.OnClickListener{
    final GDTNativeVideoLayout layout;

    NativeAdClickListener(GDTNativeVideoLayout layout){
        this.layout=layout;
    }

    @Override
    public void onClick(View view) {
        // 将点击事件交给广告数据处理
        layout.adData.onClicked(view);
    }
}
