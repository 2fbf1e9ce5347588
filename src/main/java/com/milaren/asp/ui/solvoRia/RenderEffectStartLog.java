/*
 * Builds a lazy log line at the start of an effect render. It records the tab, the template id and
 * name, whether the template's resVal is blank, and the source bitmap's size, and is evaluated
 * only when invoke runs.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import com.milaren.asp.bean.SubjectsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class RenderEffectStartLog extends Lambda<Object> implements Function0<Object> {
    public final SubjectsItem $template;
    public final Bitmap $this_render;
    public final SolvoRiaMoreEffectActivity.EffectTab $tab;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("renderEffect tab=");
        sb.append(this.$tab);
        sb.append(" templateId=");
        SubjectsItem subjectsItem = this.$template;
        sb.append(subjectsItem.getId());
        sb.append(" name=");
        sb.append(subjectsItem.getName());
        sb.append(" resValBlank=");
        String resVal = subjectsItem.getResVal();
        // True for a null value or one made only of whitespace. For example, "  " gives true and
        // "a" gives false.
        sb.append(resVal == null || StringsKt.isBlank(resVal));
        sb.append(" source=");
        // The source size is read at invoke time, as width x height.
        Bitmap bitmap = this.$this_render;
        sb.append(bitmap.getWidth());
        sb.append('x');
        sb.append(bitmap.getHeight());
        return sb.toString();
    }

    public RenderEffectStartLog(SolvoRiaMoreEffectActivity.EffectTab effectTab, SubjectsItem subjectsItem, Bitmap bitmap) {
        super(0);
        this.$tab = effectTab;
        this.$template = subjectsItem;
        this.$this_render = bitmap;
    }
}
