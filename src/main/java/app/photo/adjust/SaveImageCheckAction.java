/*
 * Entry point of the save flow, holding crop offsets and an optional flag. It first calls
 * ensureStoragePermission with a fresh copy of itself as the callback. Only when that returns true
 * does it ask FeatureUseManager to approve use of the app-wide UsePermissions, passing a
 * SaveProcessInvoker wrapped in an IntCallbackAdapter.
 */
package app.photo.adjust;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.featureusage.FeatureUseManager;
import app.permission.PermissionUtils;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveImageCheckAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final int cropLeft;
    public final int cropTop;
    /**
     * Passed through unchanged and later used as the keep-alpha override, where null means the
     * edit info decides.
     */
    public final Boolean keepRatio;

    @Override
    public Object invoke() {
        PhotoAdjustActivity host = this.activity;
        host.getClass();
        final int left = this.cropLeft;
        final int top = this.cropTop;
        final Boolean ratio = this.keepRatio;
        // The copy carries the same offsets and flag, so invoking it later repeats this check with
        // identical inputs.
        if (PermissionUtils.ensureStoragePermission(host, new SaveImageCheckAction(host, left, top, ratio))) {
            SaveProcessInvoker invoker = new SaveProcessInvoker(host, left, top, ratio);
            App.Companion.getClass();
            UsePermissions permissions = App.mUsePermissions;
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            IntCallbackAdapter callbackAdapter = new IntCallbackAdapter(invoker);
            // The adapter hands an int to the invoker, which SaveProcessInvoker reads as the save
            // mode.
            host.featureUseManager.requestUse(permissions, supportFragmentManager, callbackAdapter);
        }
        return Unit.INSTANCE;
    }

    public SaveImageCheckAction(PhotoAdjustActivity activity, int i, int i2, Boolean bool) {
        super(0);
        this.activity = activity;
        this.cropLeft = i;
        this.cropTop = i2;
        this.keepRatio = bool;
    }
}
