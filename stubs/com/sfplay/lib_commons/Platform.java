package com.sfplay.lib_commons;

/** Stand-in for the sfplay ad SDK's platforms. */
public enum Platform {
    _4399
}
