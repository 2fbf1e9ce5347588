/*
 * Handles the reply to the profile update that follows a finished avatar upload. On success it
 * stores the user held in the shared reference. On either outcome it closes the activity's loading
 * dialog and deletes the local avatar file.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.HeadPreviewActivity;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.featureusage.AppPrefsKt;
import app.screen.ToastUtil;

import java.io.File;

public final class AvatarUpdateCallback extends NetCallback<Object> {

    /**
     * Shared with the upload callback that created this one. Its element already carries the new
     * photo URL, so on success exactly that object is persisted.
     */
    public final ObjectRef<LoginResult.UserInfo> userHolder;

    public final HeadPreviewActivity activity;

    public final File avatarFile;

    public AvatarUpdateCallback(
            ObjectRef<LoginResult.UserInfo> objectRef,
            HeadPreviewActivity headPreviewActivity,
            File file) {
        this.userHolder = objectRef;
        this.activity = headPreviewActivity;
        this.avatarFile = file;
    }

    @Override
    public void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        this.activity.getLoadingDialog().dismiss();
        File file = this.avatarFile;
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtil.show("修改成功");
        AppPrefsKt.setUser(this.userHolder.element);
        this.activity.getLoadingDialog().dismiss();
        File file = this.avatarFile;
        if (file != null) {
            file.delete();
        }
    }
}
