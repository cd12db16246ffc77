/*
 * Init listener for testActivity. Success is logged and sets the activity's init state to 1
 * through testActivity.setInitState; failure is only logged, without its message.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.InitListener;

class TestActivityInitListener implements InitListener {
    final testActivity activity;

    TestActivityInitListener(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initSuccess() {
        Logger.d("initSuccess");
        testActivity.setInitState(activity,1);
    }

    @Override
    public void initFail(String s) {
        Logger.e("initFail");
    }
}
