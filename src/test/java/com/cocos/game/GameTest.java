/*
 * Robolectric tests that launch the app's launcher activity and drive SdkManager's static ad,
 * banner and vibration calls. The PlatformManager and CocosJavascriptJavaBridge classes on the
 * test classpath write each call to the log, so most checks read back log lines by tag rather than
 * inspecting objects. Work posted to the main looper runs only when idle() is called, which lets a
 * test see the state both before and after queued callbacks. Toasts and the vibrator are read
 * through Robolectric shadows.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;

import com.sfplay.lib_4399_sdk.SplashActivity;
import com.sfplay.lib_commons.Platform;
import com.sfplay.sdk_manager.PlatformManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private AppActivity activity;

    /**
     * Runs before each test: checks that the package's launch intent names AppActivity, then
     * creates it through resume, so onCreate has stored it and called initSdk.
     */
    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        // Drains tasks queued on the main looper during startup, so each test begins with none
        // pending.
        idle();
    }

    private static void idle() {
        // Runs every runnable posted so far to the main looper; the tests call this to deliver
        // queued callbacks at a chosen point.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        // Returns the messages logged under one tag in logging order, such as "loadBanner 16584"
        // for PlatformManager.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startsTheGame() {
        assertEquals(SfApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(Platform._4399, PlatformManager.sfAdConfig.currentPlatform);
        assertEquals("16584", PlatformManager.sfAdConfig.bannerId);
        assertEquals("16585", PlatformManager.sfAdConfig.splashId);
        assertSame(PlatformManager.sfAdConfig, SplashActivity.sfAdConfig);
        assertSame(activity, SdkManager.appActivity);
        assertEquals("16582", SdkManager.videoMap.get("1"));
        assertEquals("16583", SdkManager.insertMap.get("1"));
        // Clearing the app id makes PlatformManager.initSDK report failure; the test then requires
        // exactly five log lines reading "initSDK null", which fixes how many initSDK calls a
        // failed init leads to.
        PlatformManager.sfAdConfig.appId = null;
        SdkManager.initSdk();
        assertEquals(5, Collections.frequency(log("PlatformManager"), "initSDK null"));
    }

    @Test
    public void rewardVideoRunsTheScriptOnTheGameThread() {
        SdkManager.showVideoAd("onReward", "onFail");
        // The script is queued for the game thread, which here is the main looper, so nothing is
        // evaluated before idle; afterwards only the reward name with "()" appended has run.
        assertEquals(List.of(), log("CocosJavascriptJavaBridge"));
        idle();
        assertEquals(List.of("onReward()"), log("CocosJavascriptJavaBridge"));
    }

    @Test
    public void videoWithNoAdOrNoNetworkToastsAndRunsNoScript() {
        // An empty slot map leaves no video id, which must produce the 暂无广告 toast.
        SdkManager.initVideoAd(new HashMap<>(), false);
        SdkManager.showVideoAd("onReward", "onFail");
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());

        SdkManager.initVideoAd(SdkManager.videoMap, false);
        // Restoring the map but removing the active network makes the network check fail, so the
        // toast becomes 当前网络异常 instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SdkManager.showVideoAd("onReward", "onFail");
        assertEquals("当前网络异常", ShadowToast.getTextOfLatestToast());
        // Idling first ensures that neither case queued any script, whether reward or failure.
        idle();
        assertEquals(List.of(), log("CocosJavascriptJavaBridge"));
    }

    @Test
    public void bannerLoadsOnlyAfterTheLastLoadCompleted() {
        // The second call comes while the first load's onBannerLoaded is still queued, so it must
        // show the existing banner instead of loading again; once idle delivers that callback, the
        // third call loads again.
        SdkManager.showBanner();
        SdkManager.showBanner();
        idle();
        SdkManager.showBanner();
        idle();
        List<String> calls = log("PlatformManager");
        // Lines before the first load are dropped, so startup logging does not affect the
        // comparison.
        calls = calls.subList(calls.indexOf("loadBanner 16584"), calls.size());
        assertEquals(List.of("loadBanner 16584", "showExistBanner 16584", "loadBanner 16584"), calls);
    }

    @Test
    public void hideBannerHidesIt() {
        SdkManager.hideBanner();
        assertEquals(1, Collections.frequency(log("PlatformManager"), "hideBanner 16584"));
    }

    @Test
    public void everyThirdInterstitialCallShows() {
        String shown = "showInsertAd 16583";
        // Calls at most three times until the first show is logged, which lines the test up with
        // the cycle whatever count earlier calls left. After that, two calls show nothing (count
        // stays 1) and the third shows again (count 2).
        for (int i = 0; i < 3 && !log("PlatformManager").contains(shown); i++) {
            SdkManager.showInsertAd("tag");
        }
        SdkManager.showInsertAd("tag");
        SdkManager.showInsertAd("tag");
        assertEquals(1, Collections.frequency(log("PlatformManager"), shown));
        SdkManager.showInsertAd("tag");
        assertEquals(2, Collections.frequency(log("PlatformManager"), shown));
    }

    @Test
    public void sharkVibrates30Or25Ms() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A true first argument requests a 30 ms vibration and false requests 25 ms, read from the
        // shadow's last request.
        SdkManager.shark(true, 1);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        SdkManager.shark(false, 1);
        assertEquals(25, shadowOf(vibrator).getMilliseconds());
    }
}
