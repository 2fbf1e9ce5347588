/*
 * Builds a page's root view hierarchy from a RootViewConfig for one activity. createRootLayout
 * first applies the status bar mode when immersiveStatusBar is set. It then picks either a
 * FrameLayout with the bar overlaid at the top (layoutMode 2) or a vertical LinearLayout with the
 * bar above the content. createComposeView hosts the config's content lambda in a ComposeView
 * through ContentLayoutLambda, and createBarView yields a Compose toolbar through
 * ToolbarContentLambda or a status bar spacer from createDividerView. renderContent is the
 * composable step that optionally scales content to the design width, and the ComposeViews dispose
 * their composition when the view tree's lifecycle owner is destroyed.
 */
package app.compose;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.ComposeView;

import com.easy.core.AppConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ScopeUpdateScope;

import app.statusbar.StatusBarHelper;

import kotlin.Unit;

/**
 * 创建页面根视图容器的辅助类。
 * 根据传入的 {@link RootViewConfig} 生成完整的页面布局：
 * 1. **根容器创建**: 覆盖布局使用 `FrameLayout`，否则使用纵向 `LinearLayout`。
 * 2. **内容区域**: 创建承载 Compose 内容的 `ComposeView`。
 * 3. **标题栏**: 根据 headerSpec 创建标题栏或状态栏占位视图。
 * 4. **状态栏处理**: 根据配置设置状态栏模式。
 * 5. **Compose 尺度缩放**: 如果启用，会按设计稿宽度缩放内容。
 */
public final class RootScaffoldView {
    /**
     * getActivity throws IllegalArgumentException when this is null.
     */
    public final Activity activity;

    public RootScaffoldView(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    public static final void renderContent(RootScaffoldView factory, RootViewConfig config, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        // Starts a restart group so this call can be re-run on its own; endRestartGroup below
        // returns the scope that records how to re-run it.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(558804752);
        int dirty;
        // When the caller has not already settled config's state (bits 0xe clear), config is
        // compared with its last value: 4 if it changed, 2 if not.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(config) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for content in bits 0x70: 32 for a different instance, 16 for the same
        // one.
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }
        // With both unchanged, dirty is 2 | 16 = 18 and 18 & 0x5b = 18, so a skipping composer
        // skips; a changed config gives 4 | 16 = 20, 20 & 0x5b = 16, and the body runs.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            ComposeDimensSpec dimensSpec = config.composeDimensSpec;
            if (dimensSpec.enabled) {
                // The two branches use different replaceable group keys so that toggling enabled
                // does not mix their slot data.
                restartComposer.startReplaceableGroup(-1999285869);
                // Shifting left by three moves the content bits from 0x70 to 0x380, the slot that
                // content fills as the third parameter of scaledContent.
                ComposeDimensKt.scaledContent(dimensSpec.designWidth, dimensSpec.minValue, content, restartComposer, dirty << 3 & 0x380, 0);
            } else {
                restartComposer.startReplaceableGroup(-1999285668);
                // Shifting right by three moves content's bits from 0x70 down to 0xe; for dirty 18
                // this passes 18 >> 3 & 0xe = 2.
                content.invoke(restartComposer, dirty >> 3 & 0xe);
            }
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The re-run lambda captures the original changed value rather than dirty, so a
            // restart recomputes the checks from the same inputs.
            scope.updateScope(new RootScaffoldLambda(factory, config, content, changed));
        }
    }

    public final ComposeView createComposeView(RootViewConfig config, ViewGroup parent) {
        ContentSpec contentSpec = config.contentSpec;
        if (contentSpec instanceof ContentSpec.LambdaContentSpec) {
            Function2<androidx.compose.runtime.Composer, Integer, Unit> content = ((ContentSpec.LambdaContentSpec) contentSpec).content;
            Context context = parent.getContext();
            ComposeView composeView = new ComposeView(context);
            // The composition is disposed when the ViewTreeLifecycleOwner found for this view is
            // destroyed, so such an owner must be set on this view or an ancestor before it
            // attaches.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            composeView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1639304171, true, new ContentLayoutLambda(this, config, content)));
            return composeView;
        }
        if (contentSpec instanceof ContentSpec.EmptyContentSpec) {
            throw null;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * 根据 `config` 中的 `headerSpec` 创建顶部的标题栏或状态栏占位视图。
     * 没有标题栏时，只有 `showStatusBar` 为 true 才返回占位视图，否则返回 null。
     */
    public final View createBarView(RootViewConfig config, ViewGroup parent) {
        HeaderSpec headerSpec = config.headerSpec;
        boolean noHeader = Intrinsics.areEqual(headerSpec, HeaderSpec.NoHeaderSpec.INSTANCE);
        View barView = null;
        boolean showStatusBar = config.showStatusBar;
        if (noHeader) {
            if (showStatusBar) {
                barView = createDividerView(config);
            }
        } else {
            if (!(headerSpec instanceof HeaderSpec.ToolbarHeaderSpec)) {
                if (!(headerSpec instanceof HeaderSpec.UnspecifiedHeaderSpec)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                LinearLayout layout = new LinearLayout(parent.getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                if (showStatusBar) {
                    layout.addView(createDividerView(config));
                }
                throw null;
            }
            ToolbarSpec spec = ((HeaderSpec.ToolbarHeaderSpec) headerSpec).spec;
            // The toolbar ComposeView takes its natural height and is rendered by
            // ToolbarContentLambda from the header's ToolbarSpec.
            ComposeView composeView = new ComposeView(getActivity());
            barView = composeView;
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            barView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(297326898, true, new ToolbarContentLambda(spec, config, this)));
        }
        return barView;
    }

    public final View createDividerView(RootViewConfig config) {
        Activity activity = getActivity();
        View view = new View(activity);
        // Double-checked creation: the second null check inside the lock ensures two threads
        // racing here create only one AppConfig.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        // The spacer's height in pixels is AppConfig's position value, and its background is the
        // config's statusBarColor resource.
        int height = appConfig.position;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundResource(config.statusBarColor);
        return view;
    }

    public final ViewGroup createRootLayout(RootViewConfig config) {
        boolean immersiveStatusBar = config.immersiveStatusBar;
        Activity activity = this.activity;
        if (immersiveStatusBar) {
            // Only modes 1 and 2 change the status bar here, 1 passing true and 2 passing false to
            // setLightStatusBar; other modes and a non-immersive config leave it as it is.
            int statusBarMode = config.statusBarMode;
            if (statusBarMode != 1) {
                if (statusBarMode == 2) {
                    StatusBarHelper.setLightStatusBar(activity != null ? activity.getWindow() : null, false);
                }
            } else {
                StatusBarHelper.setLightStatusBar(activity != null ? activity.getWindow() : null, true);
            }
        }

        int layoutMode = config.layoutMode;
        int adjustBackgroundColor = config.backgroundColor;
        ViewGroup rootLayout;
        if (layoutMode == 2) {
            // Overlay: the bar is drawn on top of the content
            rootLayout = new FrameLayout(getActivity());
            rootLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rootLayout.setBackgroundResource(adjustBackgroundColor);
            View composeView = createComposeView(config, rootLayout);
            if (composeView.getLayoutParams() == null) {
                composeView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
            // Content is added before the bar, and FrameLayout draws later children on top, so the
            // bar overlays the content.
            rootLayout.addView(composeView);
            View barView = createBarView(config, rootLayout);
            if (barView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Gravity.TOP pins the bar to the top edge of the frame.
                params.gravity = Gravity.TOP;
                rootLayout.addView(barView, params);
            }
        } else {
            LinearLayout layout = new LinearLayout(activity);
            rootLayout = layout;
            layout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rootLayout.setBackgroundResource(adjustBackgroundColor);
            // Bar on Top
            View barView = createBarView(config, rootLayout);
            if (barView != null) {
                // In the vertical layout the bar, when present, is the first child, so it sits
                // above the content.
                rootLayout.addView(barView);
            }
            View composeView = createComposeView(config, rootLayout);
            if (composeView.getLayoutParams() == null) {
                composeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
            }
            rootLayout.addView(composeView);
        }
        return rootLayout;
    }

    public final Activity getActivity() {
        Activity activity = this.activity;
        if (activity == null) {
            // Views need a Context, so a missing activity fails here with a clear message.
            throw new IllegalArgumentException("Compose root rendering requires an Activity context.");
        }
        return activity;
    }
}
