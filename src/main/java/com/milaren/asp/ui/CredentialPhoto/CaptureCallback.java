/*
 * Finishes a CameraX capture once the JPEG is on disk. It finds the saved file, reads its EXIF
 * orientation, decodes the bitmap and turns it upright, then passes it through
 * BitmapScaler.scaleDown with 1024. The result is written to the cache and SearchImgCoroutine is
 * launched on the main dispatcher with that cached file. The File reference is shared with
 * CredentialCameraActivity.takePhoto, which fills it before the capture starts; capture errors are
 * only printed.
 */
package com.milaren.asp.ui.CredentialPhoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.credential.SearchImgCoroutine;

import bitmaputil.BitmapScaler;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import storage.BitmapFileWriter;

public final class CaptureCallback implements ImageCapture.OnImageSavedCallback {
/**
 * takePhoto fills this with the target file before takePicture is called; it is read only as a
 * fallback when the result carries no URI.
 */
public final Ref.ObjectRef<File> fileRef;
public final CredentialCameraActivity activity;

@Override
public final void onImageSaved(ImageCapture.OutputFileResults output) {
    try {
        // This runs on the executor handed to takePicture, the activity's single-thread camera
        // executor, so decoding and rotating stay off the main thread.
        Uri savedUri = output.getSavedUri();
        if (savedUri == null) {
            savedUri = Uri.fromFile(this.fileRef.element);
        }


        Intrinsics.checkNotNull(savedUri);
        String path = savedUri.getPath();
        Intrinsics.checkNotNull(path);
        ExifInterface exif = new ExifInterface(path);
        Bitmap bitmap = BitmapFactory.decodeFile(savedUri.getPath());
        // Bring the decoded photo upright according to its EXIF orientation
        int degrees = 0;
        boolean flip = false;
        // EXIF orientation 1, or any unknown value, leaves the image as it is. Values 4, 5 and 7
        // are rotated and then mirrored.
        switch (exif.getAttributeInt("Orientation", 1)) {
            case 2:
                flip = true;
                break;
            // There is no break here: orientation 4 also falls into case 3, giving a 180 degree
            // turn plus a mirror.
            case 4:
                flip = true;
            case 3:
                degrees = 180;
                break;
            // Falls into case 6, so orientation 5 becomes a 90 degree turn plus a mirror.
            case 5:
                flip = true;
            case 6:
                degrees = 90;
                break;
            case 7:
                degrees = -90;
                flip = true;
                break;
            case 8:
                degrees = 270;
                break;
            default:
                break;
        }
        // Example: orientation 6 on a 4000x3000 decode gives degrees 90, and the rotated bitmap
        // comes out 3000x4000; the trailing true asks for filtering while transforming.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (flip) {
            // EXIF 2, 4, 5 and 7 are horizontal mirrors.
            Matrix mirror = new Matrix();
            // Scaling x by -1 mirrors around the origin, and createBitmap shifts the transformed
            // bounds back to positive coordinates, so no explicit translate is needed.
            mirror.postScale(-1f, 1f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
        }
        if (bitmap != null) {
            String cachePath1 = BitmapFileWriter.saveToCache(BitmapScaler.scaleDown(bitmap, 1024), null);
            File localFile1 = new File(cachePath1);
            // A new scope on the main dispatcher moves the follow-up work from the camera thread
            // to the main thread; SearchImgCoroutine gets the downscaled cached copy, not the
            // original photo.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchImgCoroutine(this.activity, localFile1, null));
        }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

@Override
public final void onError(ImageCaptureException exception) {
    exception.printStackTrace();
}

public CaptureCallback(Ref.ObjectRef<File> fileRef, CredentialCameraActivity activity) {
    this.fileRef = fileRef;
    this.activity = activity;
}

// Rethrows checked exceptions (such as the one from ExifInterface) unchanged
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
