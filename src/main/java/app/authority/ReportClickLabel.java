/*
 * Returns the fixed text reportClickEvent from a no-argument Function0, shared through the single
 * INSTANCE.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportClickLabel extends Lambda<String> implements Function0<String> {
    public static final ReportClickLabel INSTANCE = new ReportClickLabel();

    public ReportClickLabel() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "reportClickEvent";
    }
}
