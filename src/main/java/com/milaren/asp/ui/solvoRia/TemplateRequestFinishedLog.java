/*
 * Builds a lazy log line for a finished template request, with the activity's current tab, its
 * pending request count and the refresh flag.
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateRequestFinishedLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Always BACKGROUND; the constructor cannot change it.
     */
    public final SolvoRiaMoreEffectActivity.EffectTab $tab = SolvoRiaMoreEffectActivity.EffectTab.BACKGROUND;
    public final SolvoRiaMoreEffectActivity this$0;
    public final boolean $refresh;

    @Override
    public final Object invoke() {
        // currentTab and pendingTemplateRequests are read from the activity when invoke runs, not
        // when the log object is built.
        return "onTemplateRequestFinished dataTab=" + this.$tab + " currentTab=" + this.this$0.currentTab + " pendingTemplateRequests=" + this.this$0.pendingTemplateRequests + " refresh=" + this.$refresh;
    }

    public TemplateRequestFinishedLog(SolvoRiaMoreEffectActivity activity, boolean refresh) {
        super(0);
        this.this$0 = activity;
        this.$refresh = refresh;
    }
}
