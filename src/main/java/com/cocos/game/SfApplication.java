/*
 * Fills the shared ad-platform config when the process starts, hands the same config object to the
 * splash screen, then starts the standalone SDK through SdkManager. attachBaseContext installs
 * MultiDex before onCreate runs.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.sfplay.lib_4399_sdk.SplashActivity;
import com.sfplay.lib_commons.Platform;
import com.sfplay.lib_commons.SfAdConfig;
import com.sfplay.sdk_manager.PlatformManager;

public class SfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PlatformManager.sfAdConfig = new SfAdConfig();
        PlatformManager.sfAdConfig.currentPlatform = Platform._4399;
        PlatformManager.sfAdConfig.appId = "YOUR_APP_ID";
        PlatformManager.sfAdConfig.appKey = "";
        PlatformManager.sfAdConfig.bannerId = "16584";
        PlatformManager.sfAdConfig.isDebug = false;

        PlatformManager.sfAdConfig.splashId = "16585";
        // The splash screen holds this same instance, so later changes to
        // PlatformManager.sfAdConfig fields are visible to it.
        SplashActivity.sfAdConfig = PlatformManager.sfAdConfig;

        SdkManager.initDanJiSDK(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
