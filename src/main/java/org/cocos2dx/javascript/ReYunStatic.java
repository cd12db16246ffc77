/*
 * Forwards account events from the game to the Tracking SDK. initSDK registers appkey under the
 * "_default_" channel, and login reports a login. Registration reports both a registration and a
 * login for the id, and also flags a mobile registration through EventUtils.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.lib.EventUtils;

public class ReYunStatic {

    //线上
    public static  String appkey = "YOUR_REYUN_APP_KEY";

    public  static  void initSDK(Context context){


        Tracking.initWithKeyAndChannelId(context, appkey, "_default_");
    }

    public  static  void  callLogin(String accid){
        Log.e("xxx","callLogin " + accid);
        Tracking.setLoginSuccessBusiness(accid);
    }
    public  static  void  callReg(String accid){
        Log.e("xxx","callReg " + accid);
        Tracking.setRegisterWithAccountID(accid);
        Tracking.setLoginSuccessBusiness(accid);
        EventUtils.setRegister("mobile", true);
    }

    public  static  void  callExit(){
        Log.e("xxx","callExit ");
        Tracking.exitSdk();
    }


}
