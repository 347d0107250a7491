package com.sfplay.lib_commons;

/** Stand-in for the sfplay ad SDK's ad config. */
public class SfAdConfig {
    public Platform currentPlatform;
    public String appId;
    public String appKey;
    public String bannerId;
    public String splashId;
    public boolean isDebug;
}
