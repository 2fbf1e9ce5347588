/*
 * A Glide listener for one bitmap request that records which data source served the result and
 * logs success or failure through Logger2. Its label field is used as the log tag, and logging is
 * skipped when it is null. Its url and model fields become the message's label and url, which
 * lines up with the argument order loadBitmapSync passes.
 */
package app.imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger2;

public final class BitmapRequestListener implements RequestListener<Bitmap> {
    public final String label;
    public final String url;
    public final String model;
    public final ObjectRef<DataSource> sourceRef;
    public final long startTime;

    public BitmapRequestListener(String label, String url, String model, ObjectRef<DataSource> sourceRef, long startTime) {
        this.label = label;
        this.url = url;
        this.model = model;
        this.sourceRef = sourceRef;
        this.startTime = startTime;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        String label = this.label;
        if (label != null) {
            Logger2.i(label, new BitmapLoadErrorMessage(this.url, this.model, this.sourceRef, this.startTime, glideException));
        }
        // Returning false lets Glide go on to notify the target, so the caller's future still
        // completes with the failure.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSourceValue");
        // The source is stored before logging, so the holder shared with BitmapLoadErrorMessage
        // reflects the source that served this request.
        this.sourceRef.element = dataSource;
        String label = this.label;
        if (label != null) {
            Logger2.i(label, new BitmapReadyMessage(this.url, this.model, dataSource, resource, this.startTime));
        }
        return false;
    }
}
