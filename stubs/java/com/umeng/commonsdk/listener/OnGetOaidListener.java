package com.umeng.commonsdk.listener;

/** Stand-in for Umeng's device id (OAID) callback. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
