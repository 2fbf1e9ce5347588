/*
 * Opens SolvoRiaMoreEffectActivity for the current chat result. The result image, the source image
 * and possibly a mask go through that activity's static fields rather than through the intent.
 */
package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity;

import navigation.ActivityNavigator;
import app.screen.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMoreEffectAction extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;

    @Override
    public final Unit invoke() {
        AIChatActivity aIChatActivity = this.activity;
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(aIChatActivity.currentKey);
        Bitmap bitmap = resultState == null ? null : resultState.bitmap;
        // Covers both a missing state for currentKey and a state whose bitmap is still null;
        // either way only a toast is shown and nothing starts.
        if (bitmap == null) {
            ToastUtil.show("当前图片仍在生成中");
        } else {
            SolvoRiaMoreEffectActivity.resultBitmap = bitmap;
            SolvoRiaMoreEffectActivity.sourceBitmap = aIChatActivity.getSourceBitmap();
            String str = aIChatActivity.currentKey;
            // Only the two listed keys carry the mask; any other key writes null, so a mask left
            // from an earlier call is cleared.
            SolvoRiaMoreEffectActivity.maskBitmap = (Intrinsics.areEqual(str, "滤镜原图") ? true : Intrinsics.areEqual(str, "纯色底图")) ? aIChatActivity.maskBitmap : null;
            // All three static fields are assigned before this start call.
            ActivityNavigator.startActivity(aIChatActivity, SolvoRiaMoreEffectActivity.class);
        }
        return Unit.INSTANCE;
    }

    public OpenMoreEffectAction(AIChatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
