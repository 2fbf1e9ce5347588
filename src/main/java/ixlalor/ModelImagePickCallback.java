/*
 * Handles the result of the model-image picker for IxlaLorModelActivity. On an OK result, it reads
 * the picked file path from the "path" extra and uploads it under the current section, with the
 * loading dialog shown. A blank path, a missing section or a section with a blank id each end with
 * a toast instead of an upload, and a cancelled result does nothing.
 */
package ixlalor;

import android.content.Intent;

import com.milaren.asp.bean.RaceSection;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import app.screen.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelImagePickCallback extends Lambda<Unit> implements Function1<androidx.activity.result.ActivityResult, Unit> {
    public final IxlaLorModelActivity activity;

    public ModelImagePickCallback(IxlaLorModelActivity this_) {
        super(1);
        this.activity = this_;
    }

    @Override
    public final Unit invoke(androidx.activity.result.ActivityResult activityResult) {
        androidx.activity.result.ActivityResult result = activityResult;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, is ignored without a
        // message.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String stringExtra = data == null ? null : data.getStringExtra("path");
            // A missing Intent or extra becomes an empty string, so it takes the same blank-path
            // toast as a picked path made only of spaces.
            if (stringExtra == null) {
                stringExtra = "";
            }
            if (kotlin.text.StringsKt.isBlank(stringExtra)) {
                ToastUtil.show("选择图片失败");
            } else {
                IxlaLorModelActivity this_ = this.activity;
                RaceSection selectedSecondary = this_.currentSection();
                if (selectedSecondary != null && !kotlin.text.StringsKt.isBlank(selectedSecondary.getId())) {
                    // The dialog is shown only if it is not already showing, so a repeated pick
                    // makes no second show call.
                    if (!this_.getLoadingDialog().isShowing()) {
                        this_.getLoadingDialog().show();
                    }
                    this_.uploadSelfModelImage(stringExtra, selectedSecondary);
                } else {
                    ToastUtil.show("请先选择二级分类");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
