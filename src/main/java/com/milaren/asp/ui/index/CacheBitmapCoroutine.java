package com.milaren.asp.ui.index;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.response.CategoryList;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import app.featureusage.AppPrefsKt;
import app.format2.ActivityUtil;
import app.imageload.ViewHelpersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.AdjustParams;
import model.VideoItem;

/**
 * Loads the previewed image off the main thread, hands it to the editor through App.cacheBitmap
 * (path "cacheBitmap") and opens PhotoAdjustActivity on the main thread.
 */
public final class CacheBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Preview4Activity activity;
    public final VideoItem item;
    public final AdjustParams params;

    public CacheBitmapCoroutine(Preview4Activity activity, VideoItem item, AdjustParams params, Continuation<? super CacheBitmapCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.item = item;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CacheBitmapCoroutine(this.activity, this.item, this.params, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((CacheBitmapCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final Preview4Activity activity = this.activity;
        final AdjustParams params = this.params;
        Bitmap bitmap = ViewHelpersKt.loadBitmapSync(activity.requireActivity(), this.item.getPath(), null, null);
        params.setPath("cacheBitmap");
        App.cacheBitmap = bitmap != null ? Preview4Activity.Companion.processBitmap(bitmap, activity.isScenario()) : null;
        String code = AppPrefsKt.getProductCode();
        if (!ActivityUtil.isEmptyValue(code)) params.setProductCode(code);
        CategoryList category = AppPrefsKt.getCategory();
        if (!ActivityUtil.isEmptyValue(category)) {
            params.setCategoryName(category.getCategoryName());
            params.setNumberingRule(category.getNumberingRule());
            params.setSerialNumber(category.getSerialNumber());
        }
        activity.runOnUiThread(() -> {
            App.Companion.setAuthCode("0205");
            params.setSelected(false);
            PhotoAdjustActivity.Launcher.start(activity.requireActivity(), params, -1);
        });
        return Unit.INSTANCE;
    }
}
