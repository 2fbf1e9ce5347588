/*
 * Turns the answer from a permission rationale dialog into an action. On confirm, it starts the
 * request through PermissionRequester with the stored fragment manager, permissions and callback.
 * On decline, it reports false to the callback, if one was given.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 权限说明弹窗的确认结果处理
 */
public final class PermissionRequestAction extends Lambda implements Function1 {

    public final FragmentManager fragmentManager;

    public final String[] permissions;

    public final PermissionCallback callback;

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Boolean; unboxing fails on null or on another type.
        boolean confirmed = (boolean) object;
        if (confirmed) {
            /* 同意提示后才执行权限请求操作 */
            PermissionRequester.requestPermissions(fragmentManager, permissions, callback);
        } else {
            /* 回调拒绝 */
            if (callback != null) {
                callback.onResult(false);
            }
        }
        return Unit.INSTANCE;
    }

    public PermissionRequestAction(FragmentManager fragmentManager, String[] permissions, PermissionCallback callback) {
        super(1);
        this.fragmentManager = fragmentManager;
        this.permissions = permissions;
        this.callback = callback;
    }
}
