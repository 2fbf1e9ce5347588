/*
 * Builds a log text saying that only the logical back camera is exposed, followed by that camera's
 * physical camera ids joined with ", ".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class LogicalCameraMessage extends Lambda<Object> implements Function0<Object> {

    public final BasePatFilterActivity.LogicalCameraInfo logicalCameraInfo;

    public LogicalCameraMessage(BasePatFilterActivity.LogicalCameraInfo logicalCameraInfo) {
        super(0);
        this.logicalCameraInfo = logicalCameraInfo;
    }

    @Override
    public final Object invoke() {
        // The join runs only when invoke is called; an empty id set leaves nothing after the
        // equals sign.
        return "Only logical back camera is exposed. physicalCameraIds="
                .concat(CollectionsKt.joinToString(logicalCameraInfo.physicalCameraIds, ", ", "", "", -1, "...", null));
    }
}
