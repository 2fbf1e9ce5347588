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
    public final String imageUrl;
    public final boolean recycleBitmap;
    public final Bitmap bitmap;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String obj) {
        String str = obj;
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity = this.activity;
        String str2 = this.imageUrl;
        aiShiPaiContestConfirmActivity.runOnUiThread(new CallbackTask(3, aiShiPaiContestConfirmActivity, str, str2));
        // The bitmap is recycled after the callback is queued, so the UI callback must not read
        // this bitmap.
        if (this.recycleBitmap) {
            this.bitmap.recycle();
        }
        return Unit.INSTANCE;
    }

    public ContestConfirmTask(AiShiPaiContestConfirmActivity activity2, String str, boolean z, Bitmap bitmap2) {
        super(1);
        this.activity = activity2;
        this.imageUrl = str;
        this.recycleBitmap = z;
        this.bitmap = bitmap2;
    }
}
