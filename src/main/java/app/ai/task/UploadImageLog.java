/*
 * Builds the log line for a finished image upload from the key name and the resulting URL. Both
 * are read from their refs when invoke runs, and PhotoEnhanceSuccessCallback logs it with the URL
 * it has just built.
 */
package app.ai.task;

import app.listeners2.PathJoiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class UploadImageLog extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> nameRef;
    public final Ref.ObjectRef<String> urlRef;

    public UploadImageLog(Ref.ObjectRef<String> nameRef, Ref.ObjectRef<String> urlRef) {
        super(0);
        this.nameRef = nameRef;
        this.urlRef = urlRef;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return PathJoiner.appendStrings(new StringBuilder("UploadIImage --- ").append(this.nameRef.element).append("                "), this.urlRef.element, "       ");
    }
}
