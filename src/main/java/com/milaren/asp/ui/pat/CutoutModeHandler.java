/*
 * A one-argument callback that receives a FilterScene and, only when the activity is a
 * OneKeyPatActivity, stores that scene on it and sets the cutout checkbox to match. For any other
 * activity it changes nothing and just returns Unit.
 */
package com.milaren.asp.ui.pat;

import com.milaren.asp.databinding.ActivityPatFilterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scene.FilterScene;

public final class CutoutModeHandler extends Lambda implements Function1 {
    public final BasePatFilterActivity<ActivityPatFilterBinding> activity;

    @Override
    public final Object invoke(Object it) {
        FilterScene sizeType = (FilterScene) it;
        Intrinsics.checkNotNullParameter(sizeType, "it");
        BasePatFilterActivity<ActivityPatFilterBinding> adapter = activity;
        if (adapter instanceof OneKeyPatActivity) {
            adapter.sceneType = sizeType;
            // The checkbox ends up checked only for LightBox. Every other scene unchecks it, so
            // switching away from LightBox clears an earlier check.
            if (sizeType == FilterScene.LightBox) {
                ((ActivityPatFilterBinding) ((OneKeyPatActivity) adapter).getBinding()).cbCutout.setChecked(true);
            } else {
                ((ActivityPatFilterBinding) ((OneKeyPatActivity) adapter).getBinding()).cbCutout.setChecked(false);
            }
        }
        return Unit.INSTANCE;
    }

    public CutoutModeHandler(BasePatFilterActivity<ActivityPatFilterBinding> activity) {
        super(1);
        this.activity = activity;
    }
}
