/*
 * Shared, stateless supplier of a fixed failure log line; StartHandleImgContinuation logs the
 * single INSTANCE rather than building a new one each time.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnFailureLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final OnFailureLogMessage INSTANCE = new OnFailureLogMessage();

    @Override // Function0
    public final Object invoke() {
        return "commonTaskSubmit  onFailure";
    }

    public OnFailureLogMessage() {
        super(0);
    }
}
