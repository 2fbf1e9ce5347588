/*
 * Handles the preview page's return for the subjects list. On RESULT_OK it renders the current
 * step through the app-wide OneKeyBeautifyFilterManager and looks up the resource value of the
 * item at the returned position. When both exist, it puts them in Refs for
 * SaveBitmapFieldSupplier, which runs through
 * MoreBeautifyImageWhiteActivity.requestPermissionThen. Otherwise it shows a failure toast.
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

public final class BeautifyResultCallback extends Lambda implements Function1 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final BitmapImageAdapter listAdapter;

    public BeautifyResultCallback(BitmapImageAdapter listAdapter, MoreBeautifyImageWhiteActivity activity) {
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
            // A missing data intent or extra falls back to position 0.
            int position = data != null ? data.getIntExtra("position", 0) : 0;

            Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
            App.Companion.getClass();
            OneKeyBeautifyFilterManager manager = App.oneKeyBeautifyFilterManage2;

            Bitmap bodyBitmap;
            OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result;
            // renderStepAt takes the activity's current position; the returned position only picks
            // the list item below. A null manager or a null result leaves the bitmap null.
            if (manager != null && (result = manager.renderStepAt(activity.getCurrentPosition())) != null) {
                bodyBitmap = result.bodyBitmap;
            } else {
                bodyBitmap = null;
            }
            // The Refs let the task read the bitmap and the name when it runs.
            bitmapRef.element = bodyBitmap;


            Ref.ObjectRef nameRef = new Ref.ObjectRef();
            // A position with no item leaves the name null, which leads to the failure toast.
            SubjectsItem subjectsItem = (SubjectsItem) listAdapter.getItem(position);
            nameRef.element = subjectsItem != null ? subjectsItem.getResVal() : null;

            String name = (String) nameRef.element;
            boolean valid = false;
            if (name != null && !kotlin.text.StringsKt.isBlank(name)) {
                valid = true;
            }

            // Both a non-blank name and a bitmap are required, so whitespace-only names fail too.
            if (valid && bitmapRef.element != null) {
                SaveBitmapFieldSupplier task2 = new SaveBitmapFieldSupplier(activity, nameRef, bitmapRef);
                MoreBeautifyImageWhiteActivity.requestPermissionThen(activity, task2);
            } else {
                ToastUtil.show("创建失败");
            }
        }

        return Unit.INSTANCE;
    }
}
