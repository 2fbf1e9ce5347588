/*
 * Screen opened with an image path under the "path" extra. The constructor only sets up two lazy
 * values, one reading that extra and one building a FragmentStackManager, so neither touches the
 * activity before first use. init sets the auth code and checks the path. A missing path only logs
 * a warning; a present path launches DownloadPicTask in the lifecycle scope. In both cases init
 * wires the menu button, which ReselectMenuResultHandler can click again.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import app.beautify3.DownloadPicTask;
import app.imageload.ViewHelpersKt;
import app.screen.FragmentStackManager;
import app.ui.listeners.DispatchClickListener;
import logging.Logger2;
import scene.FilterScene;
import com.milaren.asp.App;
import com.milaren.asp.databinding.ActivityFilterSelectionBinding;
import com.milaren.asp.response.PhotoLensDto;
import ui.base.BaseViewBindingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 主类：图像滤镜选择与设置主页面
public final class FilterSelectionActivity extends BaseViewBindingActivity<ActivityFilterSelectionBinding> {

    public static final int INITIAL_MODE = 0;

    // 懒加载的图片路径、页面栈管理器，以及用户配置
    public final kotlin.Lazy imagePathLazy;
    /**
     * Holds the FragmentStackManager for this activity, built on the first getValue.
     */
    public final kotlin.Lazy adapterLazy;
    public PhotoLensDto userConfig;

    // 对话框辅助类
    public FilterScene dialogHelper;

    // 初始化逻辑
    @Override
    public void init() {
        App.Companion.getClass();
        App.Companion.setAuthCode("0413");

        // 1. 从 Intent 获取图片路径
        if ((String) imagePathLazy.getValue() == null) {
            // A missing path is only logged; the page stays open and the menu button is still
            // wired.
            Logger2.warnLazy(NoPathMessageSupplier.INSTANCE);
        } else {
            // 2. 在生命周期作用域中启动图片任务
            String path = (String) imagePathLazy.getValue();
            // The lazy returns the same cached value that was checked above, so this check passes.
            Intrinsics.checkNotNull(path);
            ViewHelpersKt.launchInLifecycleScope(this, new DownloadPicTask(path, this, null));
        }

        // 3. 绑定菜单按钮点击事件
        getBinding().ivMenu.setOnClickListener(new DispatchClickListener(21, this));
    }



    /**
     * This runs before the activity is attached and its intent is set. For that reason, getIntent
     * and requireActivity are wrapped in lazies that only run on first access.
     */
    public FilterSelectionActivity() {
        final class StackManagerFactory extends Lambda implements Function0 {
            public StackManagerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new FragmentStackManager(FilterSelectionActivity.this.requireActivity());
            }
        }

        StackManagerFactory stackManagerFactory = new StackManagerFactory();
        adapterLazy = kotlin.LazyKt.lazy(stackManagerFactory);

        final class ImagePathReader extends Lambda implements Function0 {
            public ImagePathReader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // This is null when the starter put no "path" extra, which is the case init checks
                // for.
                return FilterSelectionActivity.this.getIntent().getStringExtra("path");
            }
        }

        ImagePathReader imagePathReader = new ImagePathReader();
        imagePathLazy = kotlin.LazyKt.lazy(imagePathReader);
    }


}
