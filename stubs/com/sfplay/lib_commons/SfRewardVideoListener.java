package com.sfplay.lib_commons;

/** Stand-in for the sfplay ad SDK's reward video callback. */
public interface SfRewardVideoListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdReward();

    void onVideoAdFailed(String error);
}
