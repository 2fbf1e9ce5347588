/*
 * Saves a Bitmap into the shared images collection through MediaStore and returns the new content
 * Uri, or null on failure. saveBitmapWithDefaults() turns flag bits into options and calls
 * saveImageToGallery(). That method inserts a row, writes the compressed bitmap into it and, on
 * API 29 and later, clears the pending mark. It then may launch a toast on the main dispatcher and
 * an upload on the IO dispatcher. If the write fails, the row is deleted and a failure toast is
 * shown.
 */
package app.featureusage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import java.io.OutputStream;

import app.ai.task.PathLogger;
import app.authority.EmptyNetCallback;
import app.geo.Enums;
import app.screen.ResourceUtils;
import app.screen.ToastMessage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

public final class SaveGalleryUtil {
    public static final int stable;

    static {
        // stable is always 0.
        stable = 0;
        String picturesDir = Environment.DIRECTORY_PICTURES;
    }

    public static Uri saveImageToGallery(Context context, Bitmap bitmap, boolean isPng, boolean uploadToServer, boolean showToast) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ContentResolver contentResolver = context.getContentResolver();
        // The file name is the current time in milliseconds plus an extension, for example
        // 12345.png.
        long timestamp = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append(isPng ? ".png" : ".jpg");
        String fileName = sb.toString();
        String mimeType = isPng ? "image/png" : "image/jpeg";
        ContentValues contentValues = new ContentValues();
        // The keys are the raw MediaStore column names for display name, MIME type, relative path
        // and pending state.
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", mimeType);
        // On API 29 and later the image goes into a 爱饰拍 folder under Pictures. It is marked
        // pending so other apps do not see it until writing ends.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/爱饰拍");
            contentValues.put("is_pending", (Integer) 1);
        }
        Uri uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A null insert result means the provider refused the row, so nothing is written.
        if (uriInsert == null) {
            return null;
        }
        try {
            OutputStream outputStream = contentResolver.openOutputStream(uriInsert);
            // If openOutputStream returns null, nothing is written, but the method still goes on
            // and returns the Uri.
            if (outputStream != null) {
                try {
                    // Quality 100 applies to JPEG; PNG output is lossless and ignores it.
                    bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th2;
                    }
                }
                // On success the stream is closed normally.
                CloseableKt.closeFinally(outputStream, null);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // The pending mark is cleared so the finished image shows up in the gallery.
                contentValues.clear();
                contentValues.put("is_pending", (Integer) 0);
                contentResolver.update(uriInsert, contentValues, null, null);
            }
            if (showToast) {
                String appString = ResourceUtils.getAppString(R.string.saved_to_gallery);
                // The toast is shown only when the resource text is not empty. It runs on the main
                // dispatcher because toasts need the UI thread.
                if (!TextUtils.isEmpty(appString)) {
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastMessage(context, appString, 0, null));
                }
            }
            if (uploadToServer) {
                @DebugMetadata(c = "com.milaren.asp.utils.SaveGalleryUtil$saveImageToGallery$2", f = "SaveGalleryUtil.kt", l = {}, m = "invokeSuspend")
                final class SaveImageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
                    public SaveImageCoroutine(Continuation<? super SaveImageCoroutine> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
                        return (Continuation<kotlin.Unit>) (Continuation) new SaveImageCoroutine((Continuation) completion);
                    }

                    @Override // kotlin.jvm.functions.Function2
                    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super kotlin.Unit> continuation) {
                        return ((SaveImageCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultKt.throwOnFailure($result);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Scales the longer side down to 1200 px before uploading.
                        float scale = 1200 / (width >= height ? (float) width : height);
                        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
                        // Uploads the scaled copy, with PathLogger passed as both callback
                        // arguments.
                        new QiniuUploader().upload(0, bitmapCreateScaledBitmap, PathLogger.INSTANCE, PathLogger.INSTANCE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
                        EmptyNetCallback callback = new EmptyNetCallback();
                        PhotoApi photoApi = ApiClient.client;
                        // The request carries the file name and the device id. It is signed by
                        // buildSignedParams and sent with enqueue, which returns without waiting
                        // for the reply.
                        RequestParams requestParams = Enums.buildParams(fileName, "accessoryId", "", "styleId");
                        requestParams.put(DeviceInfo.getDeviceId(), "deviceNumber");
                        photoApi.addAccessoryStyle(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The upload runs in a new scope on the IO dispatcher, not tied to the caller's
                // lifecycle. The Uri is returned before the upload finishes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(null));
            }
            return uriInsert;
        } catch (Exception e) {
            // Deletes the half-written row so no empty entry is left in the gallery.
            contentResolver.delete(uriInsert, null, null);
            // The message is a fixed non-empty text, so this check always passes and the failure
            // toast is always launched.
            if (!TextUtils.isEmpty("保存到相册失败！")) {
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastMessage(context, "保存到相册失败！", 0, null));
            }
            e.printStackTrace();
            return null;
        }
    }

    public static Uri saveBitmapWithDefaults(Context activity, Bitmap bitmap, boolean isPng, boolean uploadToServer, int flags) {
        // Bit 8 can only switch uploading on; when it is clear, the caller's uploadToServer value
        // stays. Bit 16 alone decides the toast: flags 24 both uploads and shows the toast.
        if ((flags & 8) != 0) {
            uploadToServer = true;
        }
        boolean showToast = (flags & 16) != 0;
        return saveImageToGallery(activity, bitmap, isPng, uploadToServer, showToast);
    }
}
