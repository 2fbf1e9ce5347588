/*
 * Holds a page's appearance settings and builds its views. PageHost fills in toolbar visibility,
 * the window flag, the background and the activity reference. It then calls attachOverlay to add
 * the toolbar and createView to produce the page's own root view, and stores the resulting
 * container in contentGroup. Wherever the AppConfig singleton is read, it is created on demand
 * with double-checked locking.
 */
package ui.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.toolbar.ToolBar;

import com.easy.core.AppConfig;
import com.easy.core.R;

import app.statusbar.StatusBarHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final public class PageConfig {
    public ViewGroup contentGroup;
    public final ToolBar.Builder builder;
    public ToolBar overlay;
    /**
     * Copied from AppConfig.columnCount at construction; attachOverlay compares it with 1 to
     * choose the status-bar flag.
     */
    public int windowMode;
    public boolean windowFlag;
    /**
     * Weak, so the config does not keep a finished activity alive; PageHost sets it only when an
     * activity was given.
     */
    public WeakReference<Activity> activityRef;
    public int backgroundRes;
    /**
     * 1 selects the LinearLayout arrangement in PageHost.createContentView and 2 the FrameLayout
     * one; any other value gives no content view.
     */
    public int layoutMode;

    public PageConfig() {
        this.layoutMode = 1;
        this.backgroundRes = R.color.bg_color;
        this.builder = new ToolBar.Builder();
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appConfig);
        this.windowMode = appConfig.columnCount;
    }

    public final void attachOverlay(ViewGroup viewGroup) {
        Window window;
        boolean flag;
        // The flag passed to StatusBarHelper is true only when windowMode is 1. When the activity
        // reference is missing or cleared, a null window is passed on as is.
        if (this.windowFlag) {
            flag = false;
            if (this.windowMode == 1) {
                flag = true;
                window = null;
                if (this.activityRef != null) {
                    Reference ref = this.activityRef;
                    Activity activity = (Activity) ref.get();
                    if (activity != null) {
                        window = activity.getWindow();
                    }
                }
            } else {
                window = null;
                if (this.activityRef != null) {
                    Reference ref = this.activityRef;
                    Activity activity = (Activity) ref.get();
                    if (activity != null) {
                        window = activity.getWindow();
                    }
                }
            }
            StatusBarHelper.setLightStatusBar(window, flag);
        }

        // The toolbar is only added when it shows the status-bar strip or the toolbar row.
        if (this.builder.toolbarVisible || this.builder.statusBarVisible) {
            ToolBar.Builder toolBarBuilder = this.builder;
            ToolBar toolBar = toolBarBuilder.build();
            if (toolBar != null) {
                toolBar.setStatusBarVisible(toolBarBuilder.statusBarVisible);
                toolBar.setToolbarVisible(toolBarBuilder.toolbarVisible);
                toolBar.setDividerVisible(toolBarBuilder.dividerVisible);
                toolBar.setBackgroundRes(toolBarBuilder.backgroundRes);
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                    }
                }
                AppConfig appConfig = AppConfig.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appConfig);
                // The toolbar view is created against AppConfig's top activity, not against
                // activityRef.
                toolBar.createView(appConfig.getTopActivity());
                // The built toolbar becomes the overlay added to the view group.
                overlay = toolBar;
                viewGroup.addView(toolBar.getRootView());
            }
        }
    }

    /**
     * A positive getLayoutRes is inflated, unattached, with the activity's inflater, and the
     * result is null if no activity is reachable. Zero or less delegates to the provider's
     * createRootView. The binding bases return 0, so they always take the second path.
     */
    public final View createView(RootViewProvider rootView, ViewGroup viewGroup) {
        return rootView.getLayoutRes() > 0 ? activityRef != null && activityRef.get() != null ? activityRef.get().getLayoutInflater().inflate(rootView.getLayoutRes(), viewGroup, false) : null : rootView.createRootView(viewGroup);
    }
}
