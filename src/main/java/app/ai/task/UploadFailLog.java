/*
 * Returns the fixed text Upload Fail for logging an upload failure; it has no state, so the single
 * INSTANCE is shared.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UploadFailLog extends Lambda<Object> implements Function0<Object> {
    public static final UploadFailLog INSTANCE = new UploadFailLog();

    public UploadFailLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "Upload Fail";
    }
}
