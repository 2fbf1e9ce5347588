package com.milaren.asp.ui.photo.ringthing;

import upload2.Scheduler.UploadTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text naming the local path of the task that failed.
 */
public final class UploadFailMessage extends Lambda<Object> implements Function0<Object> {
    public final UploadTask $this_run;

    public UploadFailMessage(UploadTask uploadTask) {
        super(0);
        this.$this_run = uploadTask;
    }

    @Override
    public final Object invoke() {
        return "Upload Fail  " + this.$this_run.path;
    }
}
