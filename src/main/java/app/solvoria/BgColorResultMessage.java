/*
 * Builds, only when invoked, a log line of the form "resolveBgColor localPayload=<payload>
 * result=<result>" from the two strings captured at construction.
 */
package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BgColorResultMessage extends Lambda<Object> implements Function0<Object> {
    public final String localPayload;
    public final String result;

    public BgColorResultMessage(String localPayload, String result) {
        super(0);
        this.localPayload = localPayload;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("resolveBgColor localPayload=");
        sb.append(this.localPayload);
        sb.append(" result=");
        String result = this.result;
        // A null result is printed as "<empty>", while a null localPayload is appended by
        // StringBuilder as the text "null".
        if (result == null) {
            result = "<empty>";
        }
        sb.append(result);
        return sb.toString();
    }
}
