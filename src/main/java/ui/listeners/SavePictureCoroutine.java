/*
 * Coroutine body that runs after a photo is saved. It turns the saved URI's path into a File and
 * passes it to SearchImgCameraActivity.startSearch. invoke and create follow the suspend-lambda
 * contract: create makes a fresh copy bound to the given continuation, and invoke runs that copy
 * at once with Unit.
 */
package ui.listeners;

import android.net.Uri;

import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity$savePictureToDisk$1$1$onImageSaved$1", f = "SearchImgCameraActivity.kt", l = {}, m = "invokeSuspend")
public final class SavePictureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchImgCameraActivity activity;
    public final Uri uri;
    public SavePictureCoroutine(SearchImgCameraActivity searchImgCameraActivity, Uri uri, kotlin.coroutines.Continuation<? super SavePictureCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = searchImgCameraActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePictureCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SavePictureCoroutine(this.activity, this.uri, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, it is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the URI's path is used, which names the file for a file URI. If getPath returns
        // null, the File constructor throws NullPointerException.
        File file = new File(this.uri.getPath());
        SearchImgCameraActivity.startSearch(this.activity, file);
        return Unit.INSTANCE;
    }
}
