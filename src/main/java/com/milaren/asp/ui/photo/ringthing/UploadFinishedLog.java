/*
 * Supplies through a shared singleton the fixed text that startUploads logs when taskIds reaches
 * spinType.count, just before the status query.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadFinishedLog extends Lambda<Object> implements Function0<Object> {
    public static final UploadFinishedLog INSTANCE = new UploadFinishedLog();

    public UploadFinishedLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "\u56fe\u7247\u4e0a\u4f20\u5b8c\u6210 \u6267\u884c\u67e5\u8be2\u62a0\u56fe\u4efb\u52a1";
    }
}
