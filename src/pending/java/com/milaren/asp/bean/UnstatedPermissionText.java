package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnstatedPermissionText extends Lambda<Object> implements Function0<Object> {
    final SceneFusionRequest sceneFusionRequest;
    public UnstatedPermissionText(SceneFusionRequest sceneFusionRequest) {
        super(0);
        this.sceneFusionRequest = sceneFusionRequest;
    }

    @Override
    public final Object invoke() { return this.sceneFusionRequest + "   未统计到 权限 "; }
}
