/*
 * Shared, stateless supplier of the fixed "Upload Success" log message, used through its single
 * INSTANCE so no object is created per log call.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadSuccessLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final UploadSuccessLogMessage INSTANCE = new UploadSuccessLogMessage();

    @Override
    public final Object invoke() {
        return "Upload Success";
    }

    public UploadSuccessLogMessage() {
        super(0);
    }
}
