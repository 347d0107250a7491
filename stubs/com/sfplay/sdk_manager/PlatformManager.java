package com.sfplay.sdk_manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.sfplay.lib_commons.SfAdConfig;
import com.sfplay.lib_commons.SfAdInitListener;
import com.sfplay.lib_commons.SfBannerListener;
import com.sfplay.lib_commons.SfRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the sfplay ad SDK: it logs each call and answers as a network that has ads. */
public class PlatformManager {
    private static final String TAG = "PlatformManager";
    public static SfAdConfig sfAdConfig;
    private static Map<String, String> videoMap = new HashMap<>();
    private static Map<String, String> insertMap = new HashMap<>();
    private static SfBannerListener bannerListener;

    public static void initDanJiSDK(Application application, SfAdInitListener listener) {
        Log.i(TAG, "initDanJiSDK " + sfAdConfig.appId);
        listener.onSucceed();
    }

    public static void initSDK(SfAdInitListener listener) {
        Log.i(TAG, "initSDK " + sfAdConfig.appId);
        if (sfAdConfig.appId != null) {
            listener.onSucceed();
        } else {
            listener.onFailed("no app id");
        }
    }

    public static void initVideoAd(Map<String, String> map, boolean preload) {
        videoMap = map;
        Log.i(TAG, "initVideoAd " + map);
    }

    public static void initInsertAd(Map<String, String> map, SfAdInitListener listener) {
        insertMap = map;
        Log.i(TAG, "initInsertAd " + map);
        listener.onSucceed();
    }

    public static void initBanner(boolean a, boolean b, ViewGroup container, int n, SfBannerListener listener) {
        bannerListener = listener;
        Log.i(TAG, "initBanner " + sfAdConfig.bannerId);
    }

    public static void showVideoAd(String slot, SfRewardVideoListener listener) {
        String id = videoMap.get(slot);
        Log.i(TAG, "showVideoAd " + id);
        if (id == null) {
            listener.onVideoAdFailed("no video ad for slot " + slot);
            return;
        }
        listener.onVideoAdLoaded();
        listener.onVideoAdShow();
        listener.onVideoAdReward();
    }

    public static void loadBanner() {
        Log.i(TAG, "loadBanner " + sfAdConfig.bannerId);
        // A real banner arrives after the call returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bannerListener.onBannerLoaded();
            }
        });
    }

    public static void showExistBanner() {
        Log.i(TAG, "showExistBanner " + sfAdConfig.bannerId);
    }

    public static void showInsertAd(String slot) {
        Log.i(TAG, "showInsertAd " + insertMap.get(slot));
    }

    public static void hideBanner() {
        Log.i(TAG, "hideBanner " + sfAdConfig.bannerId);
    }
}
