/*
 * Reacts to an avatar upload in two steps. It first writes the URL of the last uploaded file into
 * the stored user's photo. It then sends a profile update built from that user's fields and passes
 * the same user reference to an AvatarUpdateCallback. On this path the dialog and the local file
 * are left to the second callback. An upload error only shows the message and closes the dialog,
 * keeping the file.
 */
package app.user;

import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.HeadPreviewActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.featureusage.AppPrefsKt;

import java.io.File;
import java.util.List;

public final class AvatarUploadCallback extends NetCallback<FileUploadResult> {

    public final HeadPreviewActivity activity;

    public final File avatarFile;

    public AvatarUploadCallback(HeadPreviewActivity headPreviewActivity, File file) {
        super(headPreviewActivity);
        this.activity = headPreviewActivity;
        this.avatarFile = file;
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        this.activity.getLoadingDialog().dismiss();
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onSuccess(FileUploadResult fileUploadResult) {

        // A reference rather than a plain local, so the update callback sees the same user object
        // that was changed here.
        final ObjectRef<LoginResult.UserInfo> objectRef = new ObjectRef<>();
        LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
        objectRef.element = userInfo;

        if (fileUploadResult != null && userInfo != null) {
            List<FileUploadResult.UploadFile> dates = fileUploadResult.getDates();
            // Only the last entry counts: if the upload returns two files, the second one's URL
            // becomes the photo. Kotlin's last throws on an empty list.
            userInfo.setPhoto(CollectionsKt.last(dates).getUrl());
        }

        if (objectRef.element != null && fileUploadResult != null) {
            List<FileUploadResult.UploadFile> dates2 = fileUploadResult.getDates();
            FileUploadResult.UploadFile uploadFile = CollectionsKt.last(dates2);

            String id2 = uploadFile.getId();
            String nickName = ((LoginResult.UserInfo) objectRef.element).getNickName();
            String userName = ((LoginResult.UserInfo) objectRef.element).getUserName();
            String photo = ((LoginResult.UserInfo) objectRef.element).getUserProfile();
            String slogan = ((LoginResult.UserInfo) objectRef.element).getSlogan();
            String address = ((LoginResult.UserInfo) objectRef.element).getUserAddress();
            String mobile = ((LoginResult.UserInfo) objectRef.element).getMobile();

            // Sent only when both a stored user and an upload result exist; otherwise this
            // callback ends with no further action.
            ApiRequests.updateUserProfile(id2, nickName, userName, photo, slogan, address, mobile, new AvatarUpdateCallback(objectRef, this.activity, this.avatarFile));
        }
    }
}
