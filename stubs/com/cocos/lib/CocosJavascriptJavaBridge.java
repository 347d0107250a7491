package com.cocos.lib;

import android.util.Log;

/** Stand-in for the Cocos engine's script bridge: there is no script engine here, so it logs the script. */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
