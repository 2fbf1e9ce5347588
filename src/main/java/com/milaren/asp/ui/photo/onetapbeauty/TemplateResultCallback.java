/*
 * Handles the preview page's return for the template list. On RESULT_OK it renders the activity's
 * current step through the app-wide OneKeyBeautifyFilterManager and turns the body bitmap into a
 * reflection with createReflection. It then reads the resource value of the item at the returned
 * position. When both exist, it runs SaveBitmapSupplier through requestPermissionThen; otherwise
 * it shows a failure toast.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;

import adapters.BitmapImageAdapter;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.screen.ToastUtil;

import com.milaren.asp.App;
import com.milaren.asp.bean.SubjectsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TemplateResultCallback extends Lambda implements Function1 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final BitmapImageAdapter listAdapter;

    public TemplateResultCallback(BitmapImageAdapter listAdapter, MoreBeautifyImageWhiteActivity activity) {
        super(1);
        this.activity = activity;
        this.listAdapter = listAdapter;
    }

    // 处理返回结果：生成最终图像，失败时给出提示
    @Override
    public Object invoke(Object o) {
        ActivityResult it = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            // A missing data intent or extra gives position 0.
            int position = data != null ? data.getIntExtra("position", 0) : 0;
            App.Companion.getClass();
            OneKeyBeautifyFilterManager manager = App.oneKeyBeautifyFilterManage2;

            Bitmap bodyBitmap;
            OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result;
            // renderStepAt takes the activity's current position. A null manager or a null result
            // leaves bodyBitmap null.
            if (manager != null && (result = manager.renderStepAt(activity.getCurrentPosition())) != null) {
                bodyBitmap = result.bodyBitmap;
            } else {
                bodyBitmap = null;
            }

            Ref.ObjectRef bodyRef = new Ref.ObjectRef();
            // createReflection is called even when bodyBitmap is null; only its result is checked
            // below.
            bodyRef.element = MoreBeautifyImageWhiteActivity.createReflection(bodyBitmap, activity);

            Ref.ObjectRef nameRef = new Ref.ObjectRef();
            SubjectsItem subjectsItem = (SubjectsItem) listAdapter.getItem(position);
            // A position with no item leaves the name null, which leads to the failure toast.
            nameRef.element = subjectsItem != null ? subjectsItem.getResVal() : null;
            String name = (String) nameRef.element;
            boolean valid = false;
            if (name != null && !kotlin.text.StringsKt.isBlank(name)) {
                valid = true;
            }

            // The task runs only with a non-blank name and a non-null reflection, so
            // whitespace-only names fail.
            if (valid && bodyRef.element != null) {
                SaveBitmapSupplier task = new SaveBitmapSupplier(activity, nameRef, bodyRef);
                MoreBeautifyImageWhiteActivity.requestPermissionThen(activity, task);
            } else {
                ToastUtil.show("创建失败");
            }
        }

        return Unit.INSTANCE;
    }
}
