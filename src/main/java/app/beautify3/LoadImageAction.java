/*
 * Zero-argument action that starts showSaveDialogContinuation for the image screen activity in a
 * new coroutine on the IO dispatcher and returns at once, without waiting for it.
 */
package app.beautify3;

import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class LoadImageAction extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final ShowOneKeyBeautifyImageActivity activity;

    public LoadImageAction(ShowOneKeyBeautifyImageActivity showOneKeyBeautifyImageActivity) {
        super(0);
        this.activity = showOneKeyBeautifyImageActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        // A fresh scope is built on each call and the returned job is discarded, so nothing here
        // can cancel the work; it runs until the suspend function finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowSaveDialogContinuationKt.showSaveDialogContinuation(this.activity, continuation));
        return Unit.INSTANCE;
    }
}
