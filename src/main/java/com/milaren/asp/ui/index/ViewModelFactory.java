/*
 * Supplies a new BackgroundTaskRepository on each invoke. MainActivity wraps INSTANCE in
 * LazyKt.lazy, so the repository is built on first use.
 */
package com.milaren.asp.ui.index;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.task.request.BackgroundTaskRepository;

public final class ViewModelFactory extends Lambda implements Function0 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();
    public ViewModelFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new BackgroundTaskRepository();
    }
}
