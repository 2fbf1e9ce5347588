/*
 * Builds a log line when invoked that pairs the captured loop index with the layer merge mode of
 * the helper's current preview filters.
 */
package app.beautify2;

import app.beautify.PreviewFilters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForeachItemLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int $index;
    public final BeautifyHelper $helper;

    public ForeachItemLogMessage(int index, BeautifyHelper beautifyHelper) {
        super(0);
        this.$index = index;
        this.$helper = beautifyHelper;
    }

    @Override
    public final Object invoke() {
        int i = this.$index;
        PreviewFilters previewFilters = this.$helper.previewFilters;
        // The filters are read only when invoked, so a value cleared after construction makes this
        // check throw.
        Intrinsics.checkNotNull(previewFilters);
        return "第  " + i + "        " + previewFilters.getLayerMergeMode();
    }
}
