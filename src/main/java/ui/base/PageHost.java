/*
 * Builds an activity's or fragment's content container from a PageConfig. The constructor turns
 * its flags into config settings. createContentView wraps the page's root view and the toolbar
 * overlay in a LinearLayout or a FrameLayout, depending on config.layoutMode. BaseActivity reads
 * lockPortrait from here to decide whether to request portrait.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.toolbar.ToolBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

final public class PageHost {
    public final Activity activity;
    public final PageConfig config;
    public final boolean lockPortrait;

    /**
     * defaultsMask overrides the arguments: bit 8 forces lockPortrait to true, and bit 32 discards
     * backgroundRes so PageConfig's default background stays. Example: mask 32 with lockPortrait
     * true keeps true and ignores the background; mask 8 with false gives true.
     */
    public PageHost(FragmentActivity activity, boolean showStatusBar, boolean showToolbar, boolean lockPortrait, boolean windowFlag, Integer backgroundRes, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            lockPortrait = true;
        }

        if ((defaultsMask & 32) != 0) {
            backgroundRes = null;
        }
        this.lockPortrait = lockPortrait;
        this.config = new PageConfig();
        ToolBar.Builder builder = this.config.builder;
        builder.statusBarVisible = showStatusBar;
        builder.toolbarVisible = showToolbar;
        this.activity = activity;
        this.config.windowFlag = windowFlag;
        if (backgroundRes != null) {
            this.config.backgroundRes = backgroundRes.intValue();
        }

        // Without an activity, activityRef stays null and createContentView fails its non-null
        // check in modes 1 and 2.
        if (activity != null) {
            this.config.activityRef = new WeakReference<>(activity);
        }

    }

    /** A fragment's page: no status-bar strip, no toolbar, the default background. */
    public PageHost(Fragment fragment) {
        // getActivity() is null when the fragment is not attached, which leaves activityRef unset.
        this(fragment.getActivity(), false, false, false, false, null, 8);
    }

    public final ViewGroup createContentView(RootViewProvider iRootView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iRootView, "iRootView");
        ViewGroup content;
        switch (config.layoutMode) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNull(config.activityRef);
                Context context = config.activityRef.get();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
                linearLayout.setBackgroundResource(config.backgroundRes);
                // The overlay is added before the page view, so in the vertical layout the toolbar
                // sits above the content.
                config.attachOverlay(linearLayout);
                linearLayout.addView(config.createView(iRootView, linearLayout));
                content = linearLayout;
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNull(config.activityRef);
                Context activityContext = config.activityRef.get();
                kotlin.jvm.internal.Intrinsics.checkNotNull(activityContext);
                FrameLayout frameLayout = new FrameLayout(activityContext);
                frameLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
                View view = config.createView(iRootView, frameLayout);
                frameLayout.setBackgroundResource(config.backgroundRes);
                frameLayout.addView(view);
                // Here the overlay is added after the page view, so the FrameLayout draws it on
                // top of the content.
                config.attachOverlay(frameLayout);
                content = frameLayout;
                break;
            case 3:
                content = null;
                break;
            default:
                content = null;
        }

        // Stored even when null, so contentGroup always reflects the result of the last call.
        config.contentGroup = content;
        return content;
    }

}
