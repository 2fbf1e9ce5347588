/*
 * Coroutine body that converts a mirrored bitmap into a matrix and stores it as the view model's
 * result, but only while the activity's adjust type is still mirror. PhotoMirrorListener launches
 * it on an IO-dispatched scope for mode 2, after scaling the bitmap fixed at the listener's
 * construction. create builds a fresh copy bound to a new continuation, and invoke runs that
 * copy's invokeSuspend directly. The body never suspends, so it finishes in one step.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.graphics.Bitmap;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import imageconvert.ImageConverter;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.base.ViewModelActivity;

@DebugMetadata(c = "com.milaren.asp.ui.photo.PhotoAdjustActivity$showMirrorMenu$3$onMirrorMenu$4", f = "PhotoAdjustActivity.kt", l = {}, m = "invokeSuspend")
public final class MirrorMenuRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoAdjustActivity activity;
    public final Bitmap bitmap;

    public MirrorMenuRefreshCoroutine(Bitmap bitmap, PhotoAdjustActivity photoAdjustActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoAdjustActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MirrorMenuRefreshCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MirrorMenuRefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ViewModelActivity baseActivity = this.activity;
        // The type is checked when the job runs, not at launch, so a bitmap that arrives after the
        // user leaves the mirror tool is dropped.
        if (((PhotoAdjustViewModel) baseActivity.getViewModel()).currentType == AdjustType.mirror) {
            PhotoAdjustViewModel viewModel = ((PhotoAdjustViewModel) baseActivity.getViewModel());
            viewModel.setResultMat(ImageConverter.bitmapToMat(2, this.bitmap));
        }
        return Unit.INSTANCE;
    }
}
