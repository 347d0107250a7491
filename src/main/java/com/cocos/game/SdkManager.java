/*
 * Connects the game's script side to an ad platform and the device vibrator through static
 * methods. initSdk starts the platform SDK. On success, preloadAd registers the reward-video and
 * interstitial slot maps under key "1" and sets up the banner; on failure, reLoad repeats the
 * init. Later calls show a reward video, show or hide the banner, show an interstitial on a
 * one-in-three cadence, or vibrate. appActivity must be assigned before those paths run, since
 * they post work to it or read services from it.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.sfplay.lib_commons.NetStateReceiver;
import com.sfplay.lib_commons.SfAdInitListener;
import com.sfplay.lib_commons.SfBannerListener;
import com.sfplay.lib_commons.SfRewardVideoListener;
import com.sfplay.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

public class SdkManager {
    /**
     * Used for UI-thread posts, toasts, the network check and the vibrator service. Nothing in
     * this class assigns it, so it stays null until set from outside.
     */
    public static AppActivity appActivity;
    private static Vibrator vibrator;
    /**
     * Keyed by "1", the same key that showVideoAd and showInsertAd pass to the platform; preloadAd
     * fills both maps.
     */
    public static Map<String, String> videoMap = new HashMap<>();
    public static Map<String, String> insertMap = new HashMap<>();
    /**
     * True means the next showBanner call loads a new banner; that call clears it and
     * onBannerLoaded sets it again.
     */
    private static boolean loadFirst = true;
    /**
     * Counts the init retries made by reLoad and is never reset, so once it reaches 5 no more
     * retries happen in this process.
     */
    private static int retries = 0;
    /**
     * Between calls it holds 0, 1 or 2, its position in the interstitial cycle.
     */
    private static int insertCalls = 0;


    /**
     * Called from SfApplication.onCreate; both callbacks ignore the outcome.
     */
    public static void initDanJiSDK(Application application) {
        PlatformManager.initDanJiSDK(application, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                //初始化成功
            }

            @Override
            public void onFailed(String error) {
                //初始化失败
            }
        });
    }

    public static void initSdk() {
        PlatformManager.initSDK(new SfAdInitListener() {
            @Override
            public void onSucceed() {
                // Ads are preloaded only after the SDK reports success. A failed init tries again
                // through reLoad.
                preloadAd();
            }

            @Override
            public void onFailed(String error) {
                reLoad();
            }
        });

    }

    /**
     * Repeated calls after a retry overwrite the same "1" entries rather than adding new ones.
     */
    public static void preloadAd() {
        videoMap.put("1", "16582");
        insertMap.put("1", "16583");
        initVideoAd(videoMap, false);
        initInsertAd(insertMap);
        initBanner();
    }


    public static void initBanner() {
        PlatformManager.initBanner(false, false, null, 5, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                // A finished load re-arms loadFirst, so the next showBanner call loads again
                // instead of reshowing the old banner.
                loadFirst = true;
            }

            @Override
            public void onBannerFailed(String error) {

            }

            @Override
            public void onBannerClosed() {
            }
        });
    }

    public static void initInsertAd(Map<String, String> map) {
        PlatformManager.initInsertAd(map, new SfAdInitListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    public static void initVideoAd(Map<String, String> map, boolean preload) {
        PlatformManager.initVideoAd(map, preload);

    }

    /**
     * With no network it shows a toast and returns without calling the platform. funName names a
     * script function called with no arguments after the reward; for example "onReward" is
     * evaluated as onReward().
     */
    public static void showVideoAd(String funName, String funName2) {
        if (!NetStateReceiver.isNetworkAvailable(appActivity)) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        PlatformManager.showVideoAd("1", new SfRewardVideoListener() {
            @Override
            public void onVideoAdLoaded() {
            }

            @Override
            public void onVideoAdShow() {
            }

            @Override
            public void onVideoAdReward() {

                // Script evaluation is posted to the Cocos game thread rather than run on the ad
                // callback's thread.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(funName + "()");
                    }
                });
            }

            @Override
            public void onVideoAdFailed(String error) {
                // A failure only shows a toast; the script side gets no callback.
                appActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appActivity, "暂无广告", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }


    /**
     * Each failed init lands here. retries goes 1, 2, 3, 4, each followed by a new initSDK call,
     * and the fifth failure returns at the check, so initSdk and reLoad together make at most five
     * init attempts.
     */
    private static void reLoad() {
        retries += 1;
        if (retries >= 5) {
            return;
        }

        PlatformManager.initSDK(new SfAdInitListener() {
            @Override
            public void onSucceed() {
                preloadAd();
            }

            @Override
            public void onFailed(String error) {
                reLoad();
            }
        });
    }

    /**
     * The first call, or the first after a load completes, asks the platform to load a banner; any
     * other call reshows the existing one on the UI thread.
     */
    public static void showBanner() {
        if (loadFirst) {
            loadFirst = false;
            PlatformManager.loadBanner();
        } else {
            showExistBanner();
        }
    }

    public static void showExistBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.showExistBanner();

            }
        });
    }

    /**
     * Only the first of every three calls shows an interstitial. insertCalls goes 1 (show), 2 (skip),
     * 3 (reset to 0), so calls 1, 4 and 7 show an ad.
     */
    public static void showInsertAd(String tag) {
        insertCalls += 1;
        if (insertCalls == 1) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PlatformManager.showInsertAd("1");

                }
            });
        } else if (insertCalls == 3) {
            insertCalls = 0;
        }

    }

    public static void hideBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.hideBanner();
            }
        });
    }

    /**
     * Fetches the vibrator service on every call and stores it in the static field.
     */
    public static void shark(boolean longer, int n) {
        vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (longer) {
            // Vibrates 30 ms when longer is true, otherwise 25 ms.
            vibrator.vibrate(30);
        } else {
            vibrator.vibrate(25);
        }
    }
}
