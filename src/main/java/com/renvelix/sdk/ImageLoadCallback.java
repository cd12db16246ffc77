/*
 * Applies a downloaded bitmap for GDTNativeVideoLayout and checks visibility at the moment the
 * androidquery callback fires. A view hidden before the load finishes keeps its previous image.
 */
package com.renvelix.sdk;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * 图片加载回调，ImageView 可见时才设置图片
 */
class ImageLoadCallback extends BitmapAjaxCallback {
    final GDTNativeVideoLayout layout;

    ImageLoadCallback(GDTNativeVideoLayout layout){
        this.layout=layout;
    }

    @Override
    protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
        if (iv.getVisibility() == View.VISIBLE) {
            iv.setImageBitmap(bm);
        }
    }
}
