/*
 * Handles the adjust action. When the activity's image path is blank, it only shows a toast asking
 * for an upload. Otherwise it sets the app-wide auth code, packs the path and category code into
 * AdjustParams, and launches PhotoAdjustActivity through the activity's dispatcher.
 * ReselectImageResultHandler receives the result, so a reselect request from that page reopens the
 * picker.
 */
package com.milaren.asp.ui.photo;

import model.AdjustParams;
import app.screen.ToastUtil;
import com.milaren.asp.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// 函数式接口：处理调整按钮点击事件（Function0）
public final class AdjustClickHandler extends Lambda implements Function0 {
    public final PictureBeautificationActivity activity;

    public AdjustClickHandler(PictureBeautificationActivity activity) {
        super(0);
        this.activity = activity;
    }

    // 执行调整逻辑：检查图片路径，启动调整页面
    @Override
    public Object invoke() {
        PictureBeautificationActivity activity = this.activity;
        String pathValue = (String) activity.imagePath.getValue();
        // StringsKt.isBlank is true for empty and whitespace-only text, so both count as no image.
        boolean hasImage = !StringsKt.isBlank(pathValue);
        if (!hasImage) {
            ToastUtil.show("请先上传图片");
        }

        if (hasImage) {
            App.Companion.getClass();
            App.Companion.setAuthCode("0205");
            AdjustParams params = new AdjustParams(null, 4095);
            params.setPath((String) activity.imagePath.getValue());
            params.setCategoryCode("0205");
            activity.getDispatcher().launch(new android.content.Intent(activity, PhotoAdjustActivity.class).putExtra(PhotoAdjustActivity.KEY_PARAMS, params), new ReselectImageResultHandler(activity)::invoke);
        }

        return Unit.INSTANCE;
    }
}
