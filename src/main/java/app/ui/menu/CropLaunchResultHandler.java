/*
 * Receives the image-picker result and, when it carries a path extra, opens CropImageV2Activity
 * with that image, handing the crop result to CropResultHandler.
 */
package app.ui.menu;

import android.content.Intent;
import android.os.Bundle;

import com.milaren.asp.ui.user.CropImageV2Activity;
import navigation.ActivityNavigator;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import storage.DataColumnHelper;
import kotlin.Unit;

/**
 * 文件作用：选图结果处理器 - 收到所选图片路径后启动裁剪页面，裁剪结果交给 CropResultHandler。
 */
public final class CropLaunchResultHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final ReflectionPanelFragment fragment;

    public CropLaunchResultHandler(ReflectionPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Unit invoke(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intent data = it.getData();
        String path = data != null ? data.getStringExtra("path") : null;
        // A missing intent or path extra means nothing was picked, and the handler returns without
        // starting the crop screen.
        if (path != null) {
            // 用户选择了图片，进入裁剪界面
            Bundle bundle = new Bundle();
            // The path is converted to a Uri, and the cols and rows keys take SingleBgFragment's
            // static defaultTab and defaultItem as they are at this moment.
            bundle.putParcelable("path", DataColumnHelper.getUri(path));
            bundle.putInt("cols", SingleBgFragment.defaultTab);
            bundle.putInt("rows", SingleBgFragment.defaultItem);
            bundle.putInt("type", 1);
            ActivityNavigator.startActivity(fragment, CropImageV2Activity.class, bundle, new CropResultHandler(fragment));
        }
        return Unit.INSTANCE;
    }
}
