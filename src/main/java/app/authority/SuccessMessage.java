/*
 * Shared, stateless supplier of a fixed log line; callers use the single INSTANCE.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuccessMessage extends Lambda<Object> implements Function0<Object> {
    public static final SuccessMessage INSTANCE = new SuccessMessage();

    @Override // Function0
    public final Object invoke() {
        return "\u6210\u529f :";
    }

    public SuccessMessage() {
        super(0);
    }
}
