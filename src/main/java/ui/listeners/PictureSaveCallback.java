/*
 * CameraX callback for a saved capture. It works out where the picture went and passes that URI to
 * SavePictureCoroutine on the main dispatcher, which starts the search. On error it only prints
 * the stack trace, so the user sees no message.
 */
package ui.listeners;

import android.net.Uri;

import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;

import java.io.File;

import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class PictureSaveCallback implements ImageCapture.OnImageSavedCallback {

    public final SearchImgCameraActivity activity;
    public final ObjectRef<File> outputFile;

    public PictureSaveCallback(ObjectRef<File> outputFile, SearchImgCameraActivity searchImgCameraActivity) {
        this.outputFile = outputFile;
        this.activity = searchImgCameraActivity;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults metadata) {
        Uri savedUri = metadata.getSavedUri();
        // When getSavedUri returns null, a file URI is built from the File held in outputFile.
        Uri uri = savedUri == null ? Uri.fromFile(this.outputFile.element) : savedUri;
        // The launch uses a new scope on Dispatchers.Main, so startSearch runs on the main thread
        // whichever thread delivered this callback.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePictureCoroutine(this.activity, uri, null));
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        exception.printStackTrace();
    }
}
