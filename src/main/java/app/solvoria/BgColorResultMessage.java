package app.solvoria;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily formats a resolveBgColor log line.
 */
public final class BgColorResultMessage extends Lambda<Object> implements Function0<Object> {
    public final String localPayload;
    public final String result;

    public BgColorResultMessage(String str, String str2) {
        super(0);
        this.localPayload = str;
        this.result = str2;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("resolveBgColor localPayload=");
        sb.append(this.localPayload);
        sb.append(" result=");
        String str = this.result;
        // A null result is printed as "<empty>". A null payload prints as "null".
        if (str == null) {
            str = "<empty>";
        }
        sb.append(str);
        return sb.toString();
    }
}
