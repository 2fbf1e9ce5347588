/*
 * Kotlin no-argument callback. When invoked, it runs calculateDeduction and then reportPermissions
 * on the held UsePermissions, in that order, and returns Unit.
 */
package com.milaren.asp.ui.photo.scenefusion;

import com.milaren.asp.bean.UsePermissions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 计算抵扣并重报权限
 */
public final class SceneStateResetAction extends Lambda implements Function0 {

    public final UsePermissions sceneState;

    public SceneStateResetAction(UsePermissions sceneFusionRequest) {
        // Arity 0 matches Function0.
        super(0);
        this.sceneState = sceneFusionRequest;
    }

    @Override
    public final Object invoke() {
        UsePermissions request = this.sceneState;
        request.calculateDeduction();
        request.reportPermissions();
        return Unit.INSTANCE;
    }
}
