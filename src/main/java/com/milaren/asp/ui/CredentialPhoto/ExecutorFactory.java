/*
 * Supplies the lazy camera executor of CredentialCameraActivity. The shared INSTANCE creates a new
 * single-thread executor on each invoke, and the Lazy calls it once per activity.
 */
package com.milaren.asp.ui.CredentialPhoto;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public ExecutorFactory() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
