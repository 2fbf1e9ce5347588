/*
 * Bridges an ImageLoader load callback into a cancellable coroutine. Whichever callback fires
 * resumes the held continuation: with the bitmap on success, or with a failure result that wraps
 * an IllegalStateException carrying a fixed message.
 */
package app.ai.task;

import android.graphics.Bitmap;

import app.image.ImageLoader;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class BitmapDownloadCallback implements ImageLoader.LoadCallback {
    public final CancellableContinuation<Bitmap> deferred;

    public BitmapDownloadCallback(CancellableContinuationImpl continuation) {
        this.deferred = continuation;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        CancellableContinuation<Bitmap> continuation = this.deferred;
        // Resuming is skipped once the continuation is no longer active, such as after
        // cancellation, so a late load result has no effect.
        if (continuation.isActive()) {
            continuation.resumeWith(bitmap);
        }
    }

    @Override
    public final void onLoadFailed() {
        CancellableContinuation<Bitmap> continuation = this.deferred;
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException("图片下载失败")));
        }
    }
}
