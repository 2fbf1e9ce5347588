/*
 * Lazily builds a debug line that shows the white-background flags and colour values from
 * PlanCache beside the resolved result. The settings are read when invoke runs, not at
 * construction, so the line reflects their state at logging time.
 */
package app.ai.task;

import com.milaren.asp.bean.PlanCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteBgColorMessage extends Lambda<Object> implements Function0<Object> {
    public final PlanCache settings;
    public final String result;

    public WhiteBgColorMessage(PlanCache settings, String result) {
        super(0);
        this.settings = settings;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // A result for which kotlin.text.StringsKt.isBlank holds is printed as <empty>, so that outcome stands out in
        // the log.
        return "resolveWhiteBgColor transparent=" + this.settings.isWhiteBgUsingTransparent() + " custom=" + this.settings.isWhiteBgUsingCustomColor() + " preset=" + this.settings.getWhiteBgPresetColorValue() + " customValue=" + this.settings.getWhiteBgCustomColorValue() + " result=" + (kotlin.text.StringsKt.isBlank(this.result) ? "<empty>" : this.result);
    }
}
