package com.sfplay.lib_4399_sdk;

import android.app.Activity;

import com.sfplay.lib_commons.SfAdConfig;

/** Stand-in for the sfplay 4399 splash screen: it only holds the config that it is handed. */
public class SplashActivity extends Activity {
    public static SfAdConfig sfAdConfig;
}
