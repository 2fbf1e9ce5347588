/*
 * Base activity that builds its whole screen from a RootViewConfig taken from a lazily created
 * ComposeHost of type ACTIVITY. In onCreate it applies the full-screen and portrait window
 * settings, asks the host's viewFactory for the root layout, and makes itself the view tree's
 * lifecycle, ViewModel-store and saved-state owner. It then sets that layout as content and calls
 * the onContentSetup hook. Subclasses supply the screen through composeContent, which
 * ActivityContentLambda calls from the content spec that getOrientation builds. Activity results
 * from the launcher registered at construction go to the shared ResultCallbackWrapper.
 */
package app.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.view.WindowManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.easy.core.R;

import androidx.activity.result.ActivityResult;


import kotlin.jvm.functions.Function0;

import result.ResultCallbackWrapper;
import result.DispatchHost;

import app.screen.BundleHolder;

import logging.Logger2;

import app.ui.loading.LoadingDialog;

/**
 * 使用 Compose 的 Activity 基类。
 * 根据 {@link RootViewConfig} 创建根视图（标题栏 + ComposeView）并设置为内容视图，
 * 页面内容由子类在 {@link #composeContent(androidx.compose.runtime.Composer, int)} 中提供。
 */
public abstract class BaseComposeActivity extends androidx.appcompat.app.AppCompatActivity implements ConfigSource, BundleHolder, View.OnClickListener, DispatchHost {
    /**
     * Returned by getDispatcher; receives each ActivityResult from the launcher registered in the
     * constructor.
     */
    public final ResultCallbackWrapper resultHandler;
    public final kotlin.Lazy loadingHelper;
    public final kotlin.Lazy configProvider;
    /**
     * Holds one ActionSheetState for the activity's lifetime, titled with whatever getTitle
     * returns when it is first accessed.
     */
    public final kotlin.Lazy toolbarState;

    public BaseComposeActivity() {
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Registration happens in the constructor because the activity result API requires
        // launchers to be registered before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        androidx.activity.result.ActivityResultLauncher launcher = registerForActivityResult(contract, new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                // The callback is created before resultHandler is assigned, but it reads the field
                // only when a result arrives, after the constructor has finished.
                ResultCallbackWrapper resultHandler = BaseComposeActivity.this.resultHandler;
                resultHandler.dispatch(result);
            }
        });
        resultHandler = new ResultCallbackWrapper(launcher);
        Function0<LoadingDialog> loadingInitializer = () -> new LoadingDialog(this);
        loadingHelper = kotlin.LazyKt.lazy(loadingInitializer);
        // Built on first access, which is in onCreate after super.onCreate has run.
        Function0<ComposeHost> configInitializer = () -> new ComposeHost(this, ComposeHost.HostType.ACTIVITY, this);
        configProvider = kotlin.LazyKt.lazy(configInitializer);
        Function0<ActionSheetState> toolbarStateInitializer = () -> new ActionSheetState(getTitle(), 6);
        toolbarState = kotlin.LazyKt.lazy(toolbarStateInitializer);
    }

    public final ToolbarSpec createPageState() {
        // Each call builds a new ToolbarSpec, but all of them share the single lazily created
        // ActionSheetState and carry the current getTitle value.
        return new ToolbarSpec(getTitle(), getToolbarState(), null, 8126462);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.e(null, "liveTag", () -> " " + this + "     onCreate  start", 1);
        super.onCreate(savedInstanceState);
        kotlin.Lazy configProvider = this.configProvider;
        // Both reads return the same ComposeHost, because the Lazy caches its first value.
        RootViewConfig config = ((ComposeHost) configProvider.getValue()).getConfig();
        ComposeHost provider = (ComposeHost) configProvider.getValue();
        // 首先配置窗口（在 setContentView 之前）
        if (provider.hostType == ComposeHost.HostType.ACTIVITY) {
            boolean fullScreen = config.isFullScreen;
            Activity activity = provider.activity;
            if (fullScreen) {
                if (activity != null) {
                    // requestWindowFeature throws once content has been added to the window, so it
                    // must stay ahead of setContentView.
                    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
            if (config.isAlwaysPortrait && activity != null) {
                // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so isAlwaysPortrait locks the
                // activity to portrait.
                activity.setRequestedOrientation(1);
            }
        }
        ViewGroup contentView = ((ComposeHost) configProvider.getValue()).viewFactory.createRootLayout(config);
        //生命 Owner
        ViewTreeLifecycleOwner.set(contentView, this);
        // Compose content under this root looks these owners up through the view tree; setting
        // them before setContentView makes them available as soon as the views attach.
        androidx.lifecycle.ViewTreeViewModelStoreOwner.set(contentView, this);
        androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(contentView, this);
        setContentView(contentView);
        // Runs after the content view is in place, so subclasses can use the finished view
        // hierarchy in it.
        onContentSetup();
        Logger2.e(null, "liveTag", () -> " " + this + "     onCreate end", 1);
    }

    @Override
    public final int getBaseWidth() {
        return ConfigSource.Companion.getDefaultWidth();
    }

    @Override
    public final ResultCallbackWrapper getDispatcher() {
        return resultHandler;
    }

    @Override
    public final void prepare() {}

    public final Context getContext() {
        return this;
    }

    @Override
    public final boolean enabled() {
        return true;
    }

    @Override
    public final ContentSpec.LambdaContentSpec getOrientation() {
        // Each call creates a new composable instance wrapping ActivityContentLambda, which
        // renders composeContent.
        return new ContentSpec.LambdaContentSpec(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2057550950, true, new ActivityContentLambda(this)));
    }

    /**
     * Arguments come from the intent extras.
     */
    @Override
    public final Bundle getArguments() {
        // getExtras returns null when the intent carries no extras, so callers must handle a null
        // Bundle.
        return getIntent().getExtras();
    }

    @Override
    public final int getScreenWidth() {
        return R.color.bg_color;
    }

    @Override
    public final ComposeDimensSpec getDimensSpec() {
        return ConfigSource.Companion.getDefaultSpec();
    }

    @Override
    public final RootViewConfig getState() {
        return ConfigSource.Companion.createState(this);
    }

    @Override
    public final int getDensity() {
        return ConfigSource.Companion.getDefaultDensity();
    }

    @Override
    public final void release() {}

    public abstract void composeContent(androidx.compose.runtime.Composer composer, int changed);

    public final LoadingDialog getLoading() {
        // The first call creates the LoadingDialog with this activity as its context; later calls
        // return that same dialog.
        return (LoadingDialog) loadingHelper.getValue();
    }

    @Override
    public final boolean isLandscape() {
        return true;
    }

    public final ActionSheetState getToolbarState() {
        return (ActionSheetState) toolbarState.getValue();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void refresh() {}

    @Override
    public final boolean isDebug() {
        return true;
    }

    public void onContentSetup() {
        // Prepare the page Compose
    }

    @Override
    public final HeaderSpec getMode() {
        // Always a toolbar header here, since enabled() is final and returns true.
        return new HeaderSpec.ToolbarHeaderSpec(createPageState());
    }
}
