package app.ui.menu;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 文件作用：裁剪结果处理器 - 接收裁剪结果并把裁剪后的图片路径回传至反射面板。
 */
public final class CropResultHandler extends Lambda implements Function1<ActivityResult, Unit> {
    public final ReflectionPanelFragment fragment;

    public CropResultHandler(ReflectionPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit P(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");

        Intent data = it.b;
        String cropPath = data != null ? data.getStringExtra("path") : null;
        // A missing crop path, or no panel listener, quietly drops the result.
        if (cropPath != null) {
            // 应用裁剪后的图片
            if (fragment.panelListener != null) {
                fragment.panelListener.onImagePicked(cropPath);
            }
        }
        return Unit.INSTANCE;
    }
}
