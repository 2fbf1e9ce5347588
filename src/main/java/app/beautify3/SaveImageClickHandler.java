/*
 * One-argument click handler that saves an image on MoreBeautifyImageWhiteActivity. It reports a
 * save event, shows the loading dialog, then hands the bitmap callback, the activity and the
 * integer argument to realitySaveContinuation in a new coroutine on the IO dispatcher. Which event
 * target gets reported depends on ResponseUtils.isAuthCodeValid for the fixed code.
 */
package app.beautify3;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;


import app.dialog.ResponseUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.authority.ClickReportAgent;

import kotlin.Unit;

public final class SaveImageClickHandler extends Lambda implements Function1 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final Function0<Bitmap> callback;

    public SaveImageClickHandler(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Function0<Bitmap> callback) {
        super(1);
        this.activity = moreBeautifyImageWhiteActivity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        boolean z = ResponseUtils.isAuthCodeValid(App.Companion, "0213");
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        if (z) {
            String str = "image_save_" + App.authCode;
            ClickReportAgent.reportEvent(str, ClickReportAgent.lastCode);
        } else {
            // Without a valid code, the target comes from the launching intent's eventTarget
            // extra. A missing extra becomes empty and yields m:image_save_ with nothing after it.
            // The same target is also stored on App.mUsePermissions.
            String photoCode = moreBeautifyImageWhiteActivity.getIntent().getStringExtra("eventTarget");
            if (photoCode == null) {
                photoCode = "";
            }
            App.mUsePermissions.setEventTarget("m:image_save_".concat(photoCode));
            ClickReportAgent.reportEvent("image_save_" + App.authCode, "m:image_save_".concat(photoCode));
        }
        // The dialog is shown on the calling thread before the IO work starts.
        moreBeautifyImageWhiteActivity.getLoadingDialog().show();
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> RealitySaveContinuationKt.realitySaveContinuation(this.callback, moreBeautifyImageWhiteActivity, intValue, completion));
        return Unit.INSTANCE;
    }
}
