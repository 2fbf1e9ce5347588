package com.umeng.message.entity;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for Umeng's push message: the fields PushJumpHelper reads. */
public class UMessage {
    public String title;
    public Map<String, String> extra;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
