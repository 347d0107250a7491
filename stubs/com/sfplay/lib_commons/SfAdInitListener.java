package com.sfplay.lib_commons;

/** Stand-in for the sfplay ad SDK's init callback. */
public interface SfAdInitListener {
    void onSucceed();

    void onFailed(String error);
}
