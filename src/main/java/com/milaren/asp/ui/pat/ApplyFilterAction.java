/*
 * A three-argument callback that ignores the bitmap it gets and applies the given lens to the
 * activity, first selecting it and then applying it at the given strength.
 */
package com.milaren.asp.ui.pat;

import android.graphics.Bitmap;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ApplyFilterAction extends Lambda implements Function3 {
    public final BasePatFilterActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Bitmap bitmap = (Bitmap) obj;
        PhotoLensDto photoLensDto = (PhotoLensDto) obj2;
        // The strength arrives as any boxed Number, so an Integer 1 and a Float 1.0f both become
        // 1.0f here.
        float filterStrength = ((Number) obj3).floatValue();
        BasePatFilterActivity baseActivity = activity;
        baseActivity.selectLens(photoLensDto);
        baseActivity.applyLens(photoLensDto, filterStrength);
        return Unit.INSTANCE;
    }

    public ApplyFilterAction(BasePatFilterActivity activity) {
        super(3);
        this.activity = activity;
    }
}
