/*
 * Each invocation yields the captured step's title name and the current epoch milliseconds,
 * separated by one space.
 */
package app.beautify2;

import app.beautify.PreviewFilters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskLogMessage extends Lambda<Object> implements Function0<Object> {
    public final PreviewFilters $step;

    public TaskLogMessage(PreviewFilters previewFilters) {
        super(0);
        this.$step = previewFilters;
    }

    @Override
    public final Object invoke() {
        return this.$step.getTitleName() + " " + System.currentTimeMillis();
    }
}
