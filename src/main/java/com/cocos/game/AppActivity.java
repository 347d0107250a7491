/*
 * Stores this activity in SdkManager.appActivity before calling initSdk, so setup runs with the
 * activity already in place.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.appActivity = this;
        SdkManager.initSdk();
    }
}
