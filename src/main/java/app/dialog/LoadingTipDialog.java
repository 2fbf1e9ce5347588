/*
 * Tip dialog shown while a scene image is generated. init loads the shared loading animation,
 * applies the message and sets up the cancel button, whose visibility and label depend on the
 * constructor flag and the cancelLabel and showCancel fields. Dismissal runs the onDismissed
 * callback if one is set.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easy.core.AppConfig;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogTipSceneGraphBinding;

import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 场景图 生成时的提示弹窗
 */
public final class LoadingTipDialog extends BaseBindingDialog<DialogTipSceneGraphBinding> {

    /**
     * 内容值
     */
    public final String message;

    /**
     * 是否隐藏取消按钮
     */
    public final boolean hideCancel;

    public Function0<Unit> onCancel;

    /**
     * 弹窗消失回调
     */
    public Function0<Unit> onDismissed;

    /**
     * 取消按钮文案（可选）
     */
    public String cancelLabel;

    /**
     * 为 true 且未设置文案时，取消按钮显示“取消任务”
     */
    public boolean showCancel;

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final void init() {
        // The loading animation is AppConfig.loadingImage, the same one LoadingDialog shows.
        RequestOptions options = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestManager requestManager = Glide.with(getBinding().ivLoading);
        // Creates the AppConfig singleton lazily with double-checked locking. The second check
        // inside the lock stops two threads from each creating an instance.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig config = AppConfig.instance;
        Intrinsics.checkNotNull(config);
        requestManager.load(config.loadingImage).apply(options).into(getBinding().ivLoading);

        // 根据参数隐藏取消按钮
        if (hideCancel) {
            // INVISIBLE keeps the button's space, so the layout does not shift when it is hidden.
            getBinding().tvCancel.setVisibility(View.INVISIBLE);
        }

        // 点击取消按钮
        getBinding().tvCancel.setOnClickListener(new ClickHandler(12, this));

        // 设置取消按钮文案
        if (!StringsKt.isBlank(cancelLabel)) {
            getBinding().tvCancel.setText(cancelLabel);
        } else if (showCancel) {
            getBinding().tvCancel.setText("取消任务");
        }

        getBinding().tvTip.setText(message);
    }

    /**
     * @param message    内容值
     * @param hideCancel 是否隐藏取消按钮
     */
    public LoadingTipDialog(String message, boolean hideCancel) {
        // A null message is rejected at construction, so tvTip never receives null.
        Intrinsics.checkNotNullParameter(message, "text");
        this.message = message;
        this.hideCancel = hideCancel;
        // Starting with an empty string keeps the isBlank check in init valid when no label is
        // set.
        this.cancelLabel = "";
    }

    /**
     * 使用默认内容值，不隐藏取消按钮
     */
    public LoadingTipDialog() {
        // The default message comes with a visible cancel button.
        this("场景图生成受网速、照片大小影响，耗时大约30秒\n点击“稍后查看”可后台处理，完成后到右上角“生成记录”查看", false);
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base dismissal runs first, then the optional callback; a null onDismissed is simply
        // skipped.
        super.onDismiss(dialog);
        Function0<Unit> function0 = onDismissed;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
