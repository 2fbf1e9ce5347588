/*
 * Supplies a fixed log text through a shared singleton, and startUploads logs it at the start of
 * every call, before checking the failure limit.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadStartLog extends Lambda<Object> implements Function0<Object> {
    public static final UploadStartLog INSTANCE = new UploadStartLog();

    public UploadStartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "doImageTask  \u5f00\u59cb\u6267\u884c\u56fe\u7247\u4e0a\u4f20\u4efb\u52a1";
    }
}
