/*
 * Zero-argument function that returns the SubjectsItem it was constructed with, so the scene can
 * be passed wherever a Function0 is expected.
 */
package com.milaren.asp.ui.index.fragment;

import com.milaren.asp.bean.SubjectsItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SceneDataProvider extends Lambda<Object> implements Function0<Object> {
    public final SubjectsItem $scene;

    public SceneDataProvider(SubjectsItem subjectsItem) {
        super(0);
        this.$scene = subjectsItem;
    }

    @Override
    public final Object invoke() {
        return this.$scene;
    }
}
