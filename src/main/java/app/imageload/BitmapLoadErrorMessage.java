/*
 * Builds the one-line log text for a failed synchronous bitmap load, as a no-argument function
 * that returns the string only when invoked. BitmapRequestListener.onLoadFailed creates it with
 * the shared sourceRef holder, the load's start time and the Glide error, then passes it to
 * Logger2.i.
 */
package app.imageload;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class BitmapLoadErrorMessage extends Lambda<Object> implements Function0<Object> {
    public final String label;
    public final String url;
    public final ObjectRef<DataSource> sourceRef;
    public final long startTime;
    public final GlideException error;

    public BitmapLoadErrorMessage(String label, String url, ObjectRef<DataSource> sourceRef, long startTime, GlideException error) {
        super(0);
        this.label = label;
        this.url = url;
        this.sourceRef = sourceRef;
        this.startTime = startTime;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        String message;
        StringBuilder builder = new StringBuilder("loadBitmapSync failed label=");
        String label = this.label;
        if (label == null) {
            label = "";
        }
        builder.append(label);
        builder.append(" url=");
        builder.append(this.url);
        builder.append(" source=");
        // sourceRef is read when invoke runs, not at construction. Only onResourceReady fills it,
        // so a failure reported before any ready callback prints UNKNOWN.
        DataSource dataSource = this.sourceRef.element;
        if (dataSource == null || (message = dataSource.name()) == null) {
            message = "UNKNOWN";
        }
        builder.append(message);
        builder.append(" cost=");
        // Elapsed time is taken when this runs, so any delay between the failure and the call to
        // invoke is counted in cost.
        builder.append(System.currentTimeMillis() - this.startTime);
        builder.append("ms error=");
        GlideException glideException = this.error;
        if (glideException != null) {
            // Prefers the message of the first root cause. With no root causes, a null cause
            // message or a null error, it falls through to glideException.getMessage(); a null
            // error appends the text null.
            java.util.List<Throwable> rootCauses = glideException.getRootCauses();
            Throwable th = (Throwable) kotlin.collections.CollectionsKt.firstOrNull(rootCauses);
            if (th != null && (message = th.getMessage()) != null) {
                builder.append(message);
                return builder.toString();
            }
        }
        message = glideException != null ? glideException.getMessage() : null;
        builder.append(message);
        return builder.toString();
    }
}
