/*
 * Shared lazy log-message supplier that returns a fixed token-expired text; INSTANCE means no new
 * supplier is allocated per log call.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenExpiredMessage extends Lambda<Object> implements Function0<Object> {
    public static final TokenExpiredMessage INSTANCE = new TokenExpiredMessage();

    public TokenExpiredMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "token 过期";
    }
}
