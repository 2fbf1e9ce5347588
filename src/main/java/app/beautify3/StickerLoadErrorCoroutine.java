/*
 * Error handler for sticker loading that takes the failure Throwable as its first argument. It
 * logs the error through NetErrorLogger and replaces the sticker adapter's empty view with the
 * load-error layout. Taps on that view go to ClickDispatcher3 with code 17 and the activity.
 * OldPlanCallback uses the same error layout for the beautify list.
 */
package app.beautify3;

import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.net.NetErrorLogger;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.ui.listeners.ClickDispatcher3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$loadingSticker$3", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class StickerLoadErrorCoroutine extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
    // Set by create from the invoke argument; invokeSuspend casts it back to Throwable for
    // logging.
    public Object error;
    public final MoreBeautifyImageWhiteActivity activity;

    public StickerLoadErrorCoroutine(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Continuation<? super StickerLoadErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StickerLoadErrorCoroutine stickerLoadErrorCoroutine = new StickerLoadErrorCoroutine(this.activity, (Continuation) continuation);
        // Unlike the other coroutine bodies here, create has to copy the argument onto the new
        // instance, because invokeSuspend receives only Unit.
        stickerLoadErrorCoroutine.error = obj;
        return (Continuation<Unit>) (Continuation) stickerLoadErrorCoroutine;
    }

    @Override
    public final Object invoke(Throwable th, Continuation<? super Unit> continuation) {
        return ((StickerLoadErrorCoroutine) (Object) create(th, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NetErrorLogger.log((Throwable) this.error);
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        BaseQuickAdapter stickerAdapter = moreBeautifyImageWhiteActivity.getStickerAdapter();
        stickerAdapter.setEmptyViewLayout(moreBeautifyImageWhiteActivity.requireActivity(), R.layout.layout_sticker_load_error_coroutine_1c5);
        View view = moreBeautifyImageWhiteActivity.getStickerAdapter().getEmptyView();
        // When the adapter reports no empty view, no tap handler is attached.
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher3(17, moreBeautifyImageWhiteActivity));
        }
        return Unit.INSTANCE;
    }
}
