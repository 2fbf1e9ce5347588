/*
 * Stateless zero-argument function with the same cancel message as GetBitmapCancelLog, logged by
 * PhotoBeautyBitmapCallback when its owner's status call was cancelled.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetBitmapCancelLogBeauty extends Lambda<Object> implements Function0<Object> {
    public static final GetBitmapCancelLogBeauty INSTANCE = new GetBitmapCancelLogBeauty();

    public GetBitmapCancelLogBeauty() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "getBitmapCallback - cancel";
    }
}
