/*
 * Handles the filter action. A blank image path only shows an upload prompt. Otherwise the
 * app-wide auth code is set and FilterSelectionActivity is started with the path in a Bundle under
 * "path". That is the extra that activity's lazy reader takes the path from.
 */
package com.milaren.asp.ui.photo;

import android.os.Bundle;

import navigation.ActivityNavigator;
import app.screen.ToastUtil;
import com.milaren.asp.App;
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// 函数式接口：处理滤镜按钮点击事件（Function0）
public final class FilterClickHandler extends Lambda implements Function0 {
    public final PictureBeautificationActivity activity;

    public FilterClickHandler(PictureBeautificationActivity activity) {
        super(0);
        this.activity = activity;
    }

    // 执行滤镜选择逻辑：检查图片路径，启动滤镜页面
    @Override
    public Object invoke() {
        PictureBeautificationActivity activity = this.activity;
        String pathValue = (String) activity.imagePath.getValue();
        // Empty and whitespace-only paths both count as no image.
        boolean hasImage = !StringsKt.isBlank(pathValue);
        if (!hasImage) {
            ToastUtil.show("请先上传图片");
        }

        if (hasImage) {
            App.Companion.getClass();
            // The auth code is set before navigation. FilterSelectionActivity sets its own code
            // again in init.
            App.Companion.setAuthCode("0306");
            Bundle bundle = new Bundle();
            bundle.putString("path", (String) activity.imagePath.getValue());
            // Started without a result callback.
            ActivityNavigator.startActivity(
                    activity,
                    FilterSelectionActivity.class,
                    bundle
            );
        }

        return Unit.INSTANCE;
    }
}
