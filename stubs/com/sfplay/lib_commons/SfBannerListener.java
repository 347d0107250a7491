package com.sfplay.lib_commons;

/** Stand-in for the sfplay ad SDK's banner callback. */
public interface SfBannerListener {
    void onBannerLoaded();

    void onBannerFailed(String error);

    void onBannerClosed();
}
