/*
 * Failure callback for a contest upload. It recycles the bitmap that was being uploaded if asked
 * to, then shows a retry toast through the activity's UI thread.
 */
package app.contest;

import android.graphics.Bitmap;

import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity;
import app.listeners2.ToastRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContestUploadFailTask extends Lambda<Unit> implements Function0<Unit> {
    public final boolean recycleBitmap;
    public final Bitmap bitmap;
    public final AiShiPaiContestConfirmActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Nothing after this step reads the bitmap, so it can be freed before the toast is queued.
        if (this.recycleBitmap) {
            this.bitmap.recycle();
        }
        AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity = this.activity;
        // runOnUiThread lets this callback be invoked from any thread; the toast asks the user to
        // try the upload again.
        aiShiPaiContestConfirmActivity.runOnUiThread(new ToastRunnable(aiShiPaiContestConfirmActivity, 6, "上传失败，请重试"));
        return Unit.INSTANCE;
    }

    public ContestUploadFailTask(boolean recycleBitmap, Bitmap bitmap, AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.recycleBitmap = recycleBitmap;
        this.bitmap = bitmap;
        this.activity = aiShiPaiContestConfirmActivity;
    }
}
