/*
 * Builds the one-line log text for a successful synchronous bitmap load, returned when the
 * function is invoked. BitmapReadyMessage is created by BitmapRequestListener.onResourceReady with
 * the data source Glide reported and the decoded bitmap.
 */
package app.imageload;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.load.DataSource;

public final class BitmapReadyMessage extends Lambda<Object> implements Function0<Object> {
    public final String label;
    public final String url;
    public final DataSource source;
    public final Bitmap bitmap;
    public final long startTime;

    public BitmapReadyMessage(String label, String url, DataSource source, Bitmap bitmap, long startTime) {
        super(0);
        this.label = label;
        this.url = url;
        this.source = source;
        this.bitmap = bitmap;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("loadBitmapSync ready label=");
        String label = this.label;
        if (label == null) {
            label = "";
        }
        builder.append(label);
        builder.append(" url=");
        builder.append(this.url);
        builder.append(" source=");
        // source and bitmap are dereferenced without checks, so both must be non-null. A 1080 by
        // 720 bitmap prints as bitmap=1080x720.
        builder.append(this.source.name());
        builder.append(" bitmap=");
        Bitmap bitmap = this.bitmap;
        builder.append(bitmap.getWidth());
        builder.append('x');
        builder.append(bitmap.getHeight());
        builder.append(" cost=");
        // Cost is measured when invoke runs, counted from the startTime captured before the
        // request was built.
        builder.append(System.currentTimeMillis() - this.startTime);
        builder.append("ms");
        return builder.toString();
    }
}
