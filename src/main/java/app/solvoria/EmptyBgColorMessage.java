/*
 * Shared singleton supplying the fixed log text used when the background-colour payload is empty;
 * it holds no state.
 */
package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyBgColorMessage extends Lambda<Object> implements Function0<Object> {
    public static final EmptyBgColorMessage INSTANCE = new EmptyBgColorMessage();

    public EmptyBgColorMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "resolveBgColor localPayload empty";
    }
}
