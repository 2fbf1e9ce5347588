/*
 * Supplies a fixed log text through a shared singleton, and startUploads logs it when a pass
 * starts no upload, because the cap is met or no entry is waiting.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoImageFoundLog extends Lambda<Object> implements Function0<Object> {
    public static final NoImageFoundLog INSTANCE = new NoImageFoundLog();

    public NoImageFoundLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "\u6ca1\u6709\u53d6\u5230\u56fe\u7247  \u5f85\u89c2\u5bdf \u4e0b\u6b21\u662f\u5426\u4f1a\u89e6\u53d1";
    }
}
