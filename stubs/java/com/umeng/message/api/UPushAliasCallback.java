package com.umeng.message.api;

/** Stand-in for Umeng's push alias callback. */
public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
