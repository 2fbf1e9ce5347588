/*
 * Result callback for FilterSelectionActivity. On RESULT_OK it calls performClick on the menu
 * button, which runs the click listener that init attached, as if the user had tapped it.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import androidx.activity.result.ActivityResult;

import com.milaren.asp.databinding.ActivityFilterSelectionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReselectMenuResultHandler extends Lambda implements Function1 {
    public final FilterSelectionActivity activity;

    public ReselectMenuResultHandler(FilterSelectionActivity activity) {
        super(1);
        this.activity = activity;
    }

    // 结果处理：返回成功时触发菜单按钮点击
    @Override
    public Object invoke(Object o) {
        ActivityResult it = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Other result codes leave the page as it is.
        if (it.getResultCode() == -1) {
            ((ActivityFilterSelectionBinding) activity.getBinding()).ivMenu.performClick();
        }

        return Unit.INSTANCE;
    }
}
