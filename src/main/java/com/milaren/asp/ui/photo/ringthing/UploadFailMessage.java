/*
 * Holds a Qiniu ResponseInfo so the failure text is only built when the log line is requested.
 */
package com.milaren.asp.ui.photo.ringthing;

import com.qiniu.android.http.ResponseInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text with the response of the upload that failed.
 */
public final class UploadFailMessage extends Lambda<Object> implements Function0<Object> {
    public final ResponseInfo $this_run;

    public UploadFailMessage(ResponseInfo uploadTask) {
        super(0);
        this.$this_run = uploadTask;
    }

    @Override
    public final Object invoke() {
        // The text comes from the response's toString; a null response is printed as "null".
        return "Upload Fail  " + this.$this_run;
    }
}
