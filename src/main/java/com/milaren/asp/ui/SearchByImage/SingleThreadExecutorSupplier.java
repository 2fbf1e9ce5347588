/*
 * Initializer for SearchImgCameraActivity's lazy cameraExecutor. Each invoke creates a new
 * single-thread ExecutorService, so the shared INSTANCE still yields one executor per activity.
 */
package com.milaren.asp.ui.SearchByImage;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleThreadExecutorSupplier extends Lambda implements Function0 {
    public static final SingleThreadExecutorSupplier INSTANCE = new SingleThreadExecutorSupplier();

    public SingleThreadExecutorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
