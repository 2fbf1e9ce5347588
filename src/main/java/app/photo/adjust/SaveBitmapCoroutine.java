/*
 * Saving step launched by SaveProcessInvoker in the activity's lifecycle scope. It records on the
 * edit info whether the bitmap contains a body, resolves the keep-alpha flag, and writes the
 * bitmap to the gallery. It then launches SaveBitmapContinuation on the Main dispatcher, in the
 * scope handed to create, with the resulting Uri.
 */
package app.photo.adjust;

import android.graphics.Bitmap;
import android.net.Uri;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import app.featureusage.BitmapUtil;
import app.featureusage.SaveGalleryUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import imageconvert.ImageConverter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.PhotoAdjustActivity$calculatePermissions$2$2", f = "PhotoAdjustActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoAdjustActivity activity;
    public final ObjectRef<Bitmap> bitmapRef;
    // Null means no override, so the edit info's isKeepAlpha value is used.
    public final Boolean keepAlpha;
    public final int saveMode;
    // Set by create; invokeSuspend launches the main-thread step in it.
    public Object scope;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        PhotoAdjustActivity host = this.activity;
        int saveMode2 = this.saveMode;
        ((PhotoAdjustViewModel) host.getViewModel()).getEditInfo().setHasBody(BitmapUtil.hasBody(ImageConverter.bitmapToMat(2, (Bitmap) this.bitmapRef.element)));
        BooleanRef keepAlphaRes = new BooleanRef();
        // Example: a null keepAlpha with isKeepAlpha true gives true, while a keepAlpha of FALSE
        // gives false whatever the edit info says.
        keepAlphaRes.element = this.keepAlpha == null ? ((PhotoAdjustViewModel) host.getViewModel()).getEditInfo().isKeepAlpha() : this.keepAlpha.booleanValue();
        int defaultQuality = SaveGalleryUtil.stable;
        // The Uri may be null, and the next step treats null as a failed save.
        Uri savedUri = SaveGalleryUtil.saveBitmapWithDefaults((host).requireActivity(), (Bitmap) this.bitmapRef.element, keepAlphaRes.element, false, 8);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineScope coroutineScope = launchScope;
        ObjectRef<Bitmap> savedBitmap = this.bitmapRef;
        // The UI step receives the Uri, the mode, the bitmap reference and the resolved keep-alpha
        // flag, and runs on the Main dispatcher.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBitmapContinuation(host, savedUri, saveMode2, savedBitmap, keepAlphaRes, (Continuation) null));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Creates a fresh instance for the given scope and runs it at once.
        return ((SaveBitmapCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveBitmapCoroutine(PhotoAdjustActivity activity, ObjectRef<Bitmap> objectRef, Boolean bool, int i, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.bitmapRef = objectRef;
        this.keepAlpha = bool;
        this.saveMode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        SaveBitmapCoroutine coroutine = new SaveBitmapCoroutine(this.activity, this.bitmapRef, this.keepAlpha, this.saveMode, (Continuation) completion);
        // The scope is stored so invokeSuspend can launch the follow-up step in it.
        coroutine.scope = obj;
        return (Continuation) coroutine;
    }
}
