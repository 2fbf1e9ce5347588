package com.milaren.asp.bean;

import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatDisplayText extends Lambda<Object> implements Function0<Object> {
    final SceneFusionRequest sceneFusionRequest;
    public StatDisplayText(SceneFusionRequest sceneFusionRequest) {
        super(0);
        this.sceneFusionRequest = sceneFusionRequest;
    }

    @Override
    public final Object invoke() { return sceneFusionRequest + "      " + JsonUtil.toJson(sceneFusionRequest.getPermissionsType()); }
}
