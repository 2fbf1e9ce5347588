/*
 * Starts saving the current chat result image. If the state for currentKey holds a bitmap, the
 * request goes to FeatureUseManager.requestUse with the app-wide permissions, the activity's
 * fragment manager and a CacheBitmapAction wrapping that bitmap. Otherwise a toast reports that
 * the image is still being generated.
 */
package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.ui.solvoRia.AIChatActivity;

import app.featureusage.FeatureUseManager;
import app.screen.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;

    @Override
    public final Unit invoke() {
        AIChatActivity aIChatActivity = this.activity;
        AIChatActivity.ResultState resultState = aIChatActivity.states.get(aIChatActivity.currentKey);
        Bitmap bitmap = resultState == null ? null : resultState.bitmap;
        if (bitmap == null) {
            ToastUtil.show("当前图片仍在生成中");
        } else {
            FeatureUseManager featureUseManager = new FeatureUseManager();
            // A new FeatureUseManager is created on each call.
            featureUseManager.requestUse(App.mUsePermissions, aIChatActivity.getSupportFragmentManager(), new CacheBitmapAction(bitmap, aIChatActivity));
        }
        return Unit.INSTANCE;
    }

    public SaveImageAction(AIChatActivity aIChatActivity) {
        super(0);
        this.activity = aIChatActivity;
    }
}
