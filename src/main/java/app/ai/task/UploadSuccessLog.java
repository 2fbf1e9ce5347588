/*
 * Returns the fixed text Upload Success, which PhotoEnhanceSuccessCallback logs as soon as the
 * upload response reports OK, before the URL is built.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UploadSuccessLog extends Lambda<Object> implements Function0<Object> {
    public static final UploadSuccessLog INSTANCE = new UploadSuccessLog();

    public UploadSuccessLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "Upload Success";
    }
}
