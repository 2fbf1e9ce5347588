/*
 * Handles an activity result in one of two modes, fixed by which constructor was used. Built with
 * a ChangeBgFragment, it reads the returned path and opens the crop screen for it. The crop
 * screen's own result then goes to PathResultHandler. Built with a ReflectionPanelFragment, it
 * passes the returned path to the panel listener. A result without data or without a path does
 * nothing in either mode.
 */
package app.ui.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.milaren.asp.ui.user.CropImageV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

import storage.DataColumnHelper;

/**
 * 文件作用：裁剪结果处理器。从 ChangeBgFragment 选图后进入裁剪页面；从反射面板
 * (ReflectionPanelFragment) 裁剪后把裁剪后的图片路径回传至反射面板。
 */
public final class CropResultHandler extends Lambda implements Function1 {
    /**
     * Exactly one of this and fragment is set, depending on the constructor.
     */
    public final ChangeBgFragment this$0;
    public final ReflectionPanelFragment fragment;
    public CropResultHandler(final ChangeBgFragment this$0) {
        super(1);
        this.this$0 = this$0;
        this.fragment = null;
    }

    public CropResultHandler(ReflectionPanelFragment fragment) {
        super(1);
        this.this$0 = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object data) {
        final ActivityResult activityResult = (ActivityResult)data;
        // A set fragment takes priority and selects the reflection mode.
        if (this.fragment != null) {
            return invokeReflection(activityResult);
        }
        String s = null;
        final Intent intent = activityResult.getData();
        if (intent != null) {
            s = intent.getStringExtra("path");
        }
        if (s != null) {
            final ChangeBgFragment owner = this.this$0;
            final Bundle bundle = new Bundle();
            // The path is turned into a Uri; cols, rows and type 1 come from ChangeBgFragment's
            // static values.
            bundle.putParcelable("path", DataColumnHelper.getUri(s));
            bundle.putInt("cols", app.ui.menu.ChangeBgFragment.initialPage);
            bundle.putInt("rows", app.ui.menu.ChangeBgFragment.initialTab);
            bundle.putInt("type", 1);
            final Unit unit = Unit.INSTANCE;
            // The crop screen's result goes to PathResultHandler, not back to this handler.
            ActivityNavigator.startActivity(owner, CropImageV2Activity.class, bundle, PathResultHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    private Unit invokeReflection(ActivityResult it) {
        // Throws if the result is null.
        Intrinsics.checkNotNullParameter(it, "it");

        Intent data = it.getData();
        String cropPath = data != null ? data.getStringExtra("path") : null;
        if (cropPath != null) {
            // 应用裁剪后的图片
            if (fragment.panelListener != null) {
                fragment.panelListener.onImagePicked(cropPath);
            }
        }
        return Unit.INSTANCE;
    }
}
