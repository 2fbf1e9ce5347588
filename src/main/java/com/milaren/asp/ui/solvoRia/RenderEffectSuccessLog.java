/*
 * Builds a lazy log line for a successful effect render. It records the tab, the template id and
 * name, the result bitmap's size and the elapsed time, and is evaluated only when invoke runs.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.bean.SubjectsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenderEffectSuccessLog extends Lambda<Object> implements Function0<Object> {
    public final Bitmap $result;
    public final long $startTime;
    public final SubjectsItem $template;
    public final SolvoRiaMoreEffectActivity.EffectTab $tab;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("renderEffect success tab=");
        sb.append(this.$tab);
        sb.append(" templateId=");
        SubjectsItem subjectsItem = this.$template;
        sb.append(subjectsItem.getId());
        sb.append(" name=");
        sb.append(subjectsItem.getName());
        sb.append(" result=");
        Bitmap bitmap = this.$result;
        // A null result is allowed: both sides print as null, giving "nullxnull".
        sb.append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null);
        sb.append('x');
        sb.append(bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null);
        sb.append(" cost=");
        // The elapsed time runs from the caller's start time to the moment invoke runs. A start at
        // t and an invoke at t+80 give cost=80ms.
        sb.append(System.currentTimeMillis() - this.$startTime);
        sb.append("ms");
        return sb.toString();
    }

    public RenderEffectSuccessLog(SolvoRiaMoreEffectActivity.EffectTab tab, SubjectsItem template, Bitmap result, long startTime) {
        super(0);
        this.$tab = tab;
        this.$template = template;
        this.$result = result;
        this.$startTime = startTime;
    }
}
