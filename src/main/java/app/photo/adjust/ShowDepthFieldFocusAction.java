/*
 * Coroutine body that maps a point through the blur background view's matrix and sets it as that
 * view's focus point. $points must hold at least an x and a y. For each launch, create builds a
 * fresh instance over the same activity and array, and invoke runs that instance's invokeSuspend
 * directly. The body never returns the suspended marker, so it finishes in one pass.
 */
package app.photo.adjust;

import android.graphics.Matrix;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.ui.photo.PhotoAdjustActivity$showDepthFieldFocus$1", f = "PhotoAdjustActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowDepthFieldFocusAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float[] $points;
    public final PhotoAdjustActivity this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDepthFieldFocusAction(this.this$0, this.$points, (Continuation) continuation);
    }

    public ShowDepthFieldFocusAction(PhotoAdjustActivity photoAdjustActivity, float[] fArr, Continuation<? super ShowDepthFieldFocusAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = photoAdjustActivity;
        this.$points = fArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowDepthFieldFocusAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        Matrix bgMatrix = this.this$0.getBinding().blurBackgroundView.getBgMatrix();
        float[] fArr = this.$points;
        if (bgMatrix != null) {
            // mapPoints transforms the array in place, so $points itself changes. For example, a
            // matrix scaling by 2 turns (100, 50) into (200, 100). When getBgMatrix returns null,
            // the points are used unmapped.
            bgMatrix.mapPoints(fArr);
        }
        // Only the first two entries are read, as x and y, and the third argument is passed as
        // false.
        this.this$0.getBinding().blurBackgroundView.setFocusPoint(this.$points[0], this.$points[1], false);
        return Unit.INSTANCE;
    }
}
