/*
 * Builds a "foreach start" log line when invoked, from the title of the helper's current preview
 * filters and the epoch milliseconds.
 */
package app.beautify2;

import app.beautify.PreviewFilters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForeachStartLogMessage extends Lambda<Object> implements Function0<Object> {
    public final BeautifyHelper $helper;

    public ForeachStartLogMessage(BeautifyHelper beautifyHelper) {
        super(0);
        this.$helper = beautifyHelper;
    }

    @Override
    public final Object invoke() {
        PreviewFilters previewFilters = this.$helper.previewFilters;
        // Throws if the helper's filters are null when the message is produced, whatever they were
        // at construction.
        Intrinsics.checkNotNull(previewFilters);
        String titleName = previewFilters.getTitleName();
        return "_launch foreach  foreach start: " + titleName + " " + System.currentTimeMillis();
    }
}
