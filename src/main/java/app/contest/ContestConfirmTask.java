/*
 * Success callback that receives an uploaded image URL. It hands the URL and the chosen local path
 * to the confirm activity on the UI thread, then recycles the uploaded bitmap if asked to.
 */
package app.contest;

import android.graphics.Bitmap;

import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity;
import app.tasks.CallbackTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContestConfirmTask extends Lambda<Unit> implements Function1<String, Unit> {
    public final AiShiPaiContestConfirmActivity activity;
    public final String selectedPath;
    public final boolean recycleBitmap;
    public final Bitmap bitmap;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity = this.activity;
        String selectedPath = this.selectedPath;
        // Posting through runOnUiThread lets this callback be invoked from any thread; the
        // activity receives the URL together with selectedPath.
        aiShiPaiContestConfirmActivity.runOnUiThread(new CallbackTask(3, aiShiPaiContestConfirmActivity, imageUrl, selectedPath));
        // The bitmap is recycled after the UI work is queued, so that work must not need it. With
        // recycleBitmap false, a bitmap the caller still owns is left untouched.
        if (this.recycleBitmap) {
            this.bitmap.recycle();
        }
        return Unit.INSTANCE;
    }

    public ContestConfirmTask(AiShiPaiContestConfirmActivity activity, String selectedPath, boolean recycleBitmap, Bitmap bitmap) {
        // Arity 1 matches the single String argument of invoke.
        super(1);
        this.activity = activity;
        this.selectedPath = selectedPath;
        this.recycleBitmap = recycleBitmap;
        this.bitmap = bitmap;
    }
}
