package com.qiniu.android.http;

/**
 * Stand-in for Qiniu's ResponseInfo (the Qiniu SDK is not served): the outcome of one upload,
 * with only the members the app reads.
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;
    public final String host;

    public ResponseInfo(int statusCode, String error, String host) {
        this.statusCode = statusCode;
        this.error = error;
        this.host = host;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: statusCode:" + statusCode + ", host:" + host + ", error:" + error + "}";
    }
}
