/*
 * Builds a lazy log line for a failed effect render, with the tab, the template id and name, the
 * elapsed time and the error message. The text is built only when invoke runs.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.bean.SubjectsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenderEffectFailureLog extends Lambda<Object> implements Function0<Object> {
    public final Throwable $error;
    public final long $startTime;
    public final SubjectsItem $template;
    public final SolvoRiaMoreEffectActivity.EffectTab $tab;

    @Override
    public final Object invoke() {
        // The cost is taken at invoke time. An error without a message appends the text "null".
        return "renderEffect failed tab=" + this.$tab + " templateId=" + this.$template.getId() + " name=" + this.$template.getName() + " cost=" + (System.currentTimeMillis() - this.$startTime) + "ms error=" + this.$error.getMessage();
    }

    public RenderEffectFailureLog(SolvoRiaMoreEffectActivity.EffectTab tab, SubjectsItem template, long startTime, Throwable error) {
        super(0);
        this.$tab = tab;
        this.$template = template;
        this.$startTime = startTime;
        this.$error = error;
    }
}
