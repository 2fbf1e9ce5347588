package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): binds use cases to a
 * "camera" that has a back and a front lens and produces pictures made from a small bitmap.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {}

    /** An already completed future with the provider. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Done<>(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Integer facing = selector == null ? null : selector.getLensFacing();
        final int lensFacing = facing == null ? CameraSelector.LENS_FACING_BACK : facing;
        for (UseCase useCase : useCases) {
            if (useCase == null) continue;
            if (!bound.contains(useCase)) bound.add(useCase);
            useCase.onBind(lensFacing);
        }
        return () -> lensFacing;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.onUnbind();
        bound.clear();
    }

    /** Both lenses exist on the stand-in camera. */
    public boolean hasCamera(CameraSelector selector) {
        return true;
    }

    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
