/*
 * Formats a fixed text followed by the flag's current value; updateImageUrl passes its BooleanRef,
 * so the log shows whether a path matched.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

public final class UploadFlagLog extends Lambda<Object> implements Function0<Object> {
    public final BooleanRef found;

    @Override
    public final Object invoke() {
        return "\u662f\u5426\u662f\u5f53\u524d\u6d41\u7a0b\u7684\u56fe\u7247\u4e0a\u4f20:               " + this.found.element;
    }

    public UploadFlagLog(BooleanRef booleanRef) {
        super(0);
        this.found = booleanRef;
    }
}
