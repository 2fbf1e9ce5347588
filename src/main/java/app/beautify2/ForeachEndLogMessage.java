/*
 * Builds a "foreach end" log line when invoked, from the helper's current preview-filter title and
 * the epoch milliseconds.
 */
package app.beautify2;

import app.beautify.PreviewFilters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForeachEndLogMessage extends Lambda<Object> implements Function0<Object> {
    public final BeautifyHelper $helper;

    public ForeachEndLogMessage(BeautifyHelper beautifyHelper) {
        super(0);
        this.$helper = beautifyHelper;
    }

    @Override
    public final Object invoke() {
        PreviewFilters previewFilters = this.$helper.previewFilters;
        // The filters are read at invocation, not at construction, so this throws if the helper's
        // filters are null by then.
        Intrinsics.checkNotNull(previewFilters);
        String titleName = previewFilters.getTitleName();
        return "foreach end: " + titleName + " " + System.currentTimeMillis();
    }
}
