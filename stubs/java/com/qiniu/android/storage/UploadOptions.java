package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's UploadOptions (the Qiniu SDK is not served); the stand-in UploadManager
 * takes no options, callers pass null or this.
 */
public final class UploadOptions {
}
