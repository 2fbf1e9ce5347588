/*
 * Gives fixed log text for a failed upload; it holds no state, so one shared INSTANCE serves every
 * caller.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadFailLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final UploadFailLogMessage INSTANCE = new UploadFailLogMessage();

    public UploadFailLogMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Upload Fail ------->   upImage2QiNiu";
    }
}
