/*
 * Base DialogFragment that shows a full-screen dialog with a transparent window background, whose
 * views come from a lazily created ComposeHost of type DIALOG. onCreate applies the default dialog
 * style; onCreateView builds the root layout once, keeps it in rootView with its RootViewConfig in
 * pageConfig, and calls onContentSetup; onDestroyView clears both so the next view is built fresh.
 * The view tree's lifecycle, ViewModel-store and saved-state owners are first set to the fragment,
 * then to the view lifecycle owner in onViewCreated and on the window's decor view in onResume,
 * which also sizes the window and applies the status bar mode. Subclasses render through
 * composeContent, reached via DialogContentLambda, and activity results go to the shared
 * ResultCallbackWrapper.
 */
package app.compose;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;


import com.easy.core.R;

import androidx.activity.result.ActivityResult;


import kotlin.jvm.functions.Function0;

import result.ResultCallbackWrapper;
import result.DispatchHost;

import app.screen.BundleHolder;

import logging.Logger2;

import app.statusbar.StatusBarHelper;

import kotlin.Unit;

import app.ui.loading.LoadingDialog;

/**
 * 使用 Compose 的 DialogFragment 基类，全屏透明窗口，
 * 页面内容由子类在 {@link #composeContent(androidx.compose.runtime.Composer, int)} 中提供。
 */
public abstract class BaseComposeDialogFragment extends androidx.fragment.app.DialogFragment implements ConfigSource, BundleHolder, View.OnClickListener, DispatchHost {
    /**
     * Non-null from onCreateView until onDestroyView; while it is set, onCreateView returns it
     * instead of building a new tree.
     */
    public ViewGroup rootView;
    /**
     * Config used to build rootView; onResume reads it for the status bar mode and leaves the
     * status bar alone while it is null.
     */
    public RootViewConfig pageConfig;
    public final ResultCallbackWrapper resultHandler;
    public final kotlin.Lazy configHolder;
    public final kotlin.Lazy titleState;

    public BaseComposeDialogFragment() {
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Registered in the constructor because fragments must register result launchers before
        // they are created; registering later throws IllegalStateException.
        androidx.activity.result.ActivityResultLauncher launcher = registerForActivityResult(contract, new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                ResultCallbackWrapper resultHandler = BaseComposeDialogFragment.this.resultHandler;
                resultHandler.dispatch(result);
            }
        });
        resultHandler = new ResultCallbackWrapper(launcher);
        // requireActivity throws while the fragment is detached, so this Lazy must not be read
        // before attachment; its first read is in onCreateView.
        Function0<ComposeHost> configInitializer = () -> new ComposeHost(requireActivity(), ComposeHost.HostType.DIALOG, this);
        configHolder = kotlin.LazyKt.lazy(configInitializer);
        // Evaluated once: the title is whatever the dialog window's attributes hold at first
        // access, or null if there is no dialog or window yet.
        Function0<ActionSheetState> titleInitializer = () -> {
            Dialog dialog = getDialog();
            Window window;
            WindowManager.LayoutParams attributes;
            CharSequence title;
            if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
                title = attributes.getTitle();
            } else {
                title = null;
            }
            return new ActionSheetState(title, 6);
        };
        titleState = kotlin.LazyKt.lazy(titleInitializer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Replaces the owners that onCreateView set to the fragment with the view lifecycle owner,
        // so anything resolving its lifecycle from the view tree follows the view, which ends in
        // onDestroyView, rather than the fragment.
        bindLifecycleOwners(view, viewLifecycleOwner);
    }

    public final ToolbarSpec createPageState() {
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        CharSequence title;
        // The title is read from the window attributes on every call, while the ActionSheetState
        // is the single lazily created instance.
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            title = attributes.getTitle();
        } else {
            title = null;
        }
        ActionSheetState state = (ActionSheetState) titleState.getValue();
        // The toolbar's back action dismisses this dialog.
        Function0<Unit> onBack = () -> {
            dismiss();
            return Unit.INSTANCE;
        };
        return new ToolbarSpec(title, state, onBack, 7077886);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.e(null, "liveTag", new DialogCreatedLambda(this), 1);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so the window's own background does
                // not show behind the root layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions makes the dialog window fill the screen; this
                // runs in onResume, after the dialog has been shown in onStart.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    //生命 Owner
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    if (viewLifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }
                    // The decor view is the top of the dialog window's tree, so views there that
                    // sit outside rootView also resolve to the view lifecycle owner.
                    bindLifecycleOwners(decorView, viewLifecycleOwner);
                }
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                RootViewConfig config = this.pageConfig;
                if (config != null) {
                    // 状态栏沉浸式设置
                    int statusBarMode = config.statusBarMode;
                    // Mode 1 calls setLightStatusBar with true and mode 2 with false; any other
                    // value takes the transparent-status-bar path below.
                    if (statusBarMode != 1) {
                        if (statusBarMode != 2) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            // SYSTEM_UI_FLAG_LAYOUT_STABLE 使布局免受系统栏大小变化的影响，
                            // 且不需要在布局文件中指定 fitsSystemWindows=true
                            View decorView = window.getDecorView();
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.setStatusBarColor(Color.TRANSPARENT);
                        } else {
                            StatusBarHelper.setLightStatusBar(window, false);
                        }
                    } else {
                        StatusBarHelper.setLightStatusBar(window, true);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.e(null, "liveTag", () -> this + "   onCreateView", 1);
        // Built only when no root is cached; after onDestroyView has cleared rootView, the next
        // call builds a fresh tree from a newly read config.
        if (rootView == null) {
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            if (activity != null) {
                new LoadingDialog(activity, R.style.LoadingDialogStyle);
            }
            kotlin.Lazy configHolder = this.configHolder;
            // Stored so that onResume, which runs later, applies the status bar mode from the same
            // config the root was built with.
            RootViewConfig config = pageConfig = ((ComposeHost) configHolder.getValue()).getConfig();
            // 为根容器设置 Compose 需要的生命周期相关 owner
            bindLifecycleOwners(rootView = ((ComposeHost) configHolder.getValue()).viewFactory.createRootLayout(config), this);
            // 准备页面的 Compose UI
            onContentSetup();
            Logger2.e(null, "liveTag", () -> this + "   onCreateView   rootView is  null", 1);
        }
        return rootView;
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

    @Override
    public final Context getContext() {
        // May return null while the fragment is not attached to a host.
        return super.getContext();
    }

    @Override
    public boolean enabled() {
        return true;
    }

    @Override
    public final ContentSpec.LambdaContentSpec getOrientation() {
        // Each call creates a new composable instance wrapping DialogContentLambda, which renders
        // composeContent.
        return new ContentSpec.LambdaContentSpec(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(92692916, true, new DialogContentLambda(this)));
    }

    @Override
    public final int getScreenWidth() {
        return android.R.color.transparent;
    }

    @Override
    public final ComposeDimensSpec getDimensSpec() {
        return ConfigSource.Companion.getDefaultSpec();
    }

    @Override
    public final RootViewConfig getState() {
        return ConfigSource.Companion.createState(this);
    }

    public abstract void composeContent(androidx.compose.runtime.Composer composer, int changed);

    /**
     * Casts owner to ViewModelStoreOwner and SavedStateRegistryOwner, so an owner that is not both
     * throws ClassCastException; the fragment and its view lifecycle owner are both.
     */
    public final void bindLifecycleOwners(View rootView, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(rootView, owner);
        androidx.lifecycle.ViewTreeViewModelStoreOwner.set(rootView, (ViewModelStoreOwner) owner);
        androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(rootView, (androidx.savedstate.SavedStateRegistryOwner) owner);
    }

    @Override
    public final int getDensity() {
        return ConfigSource.Companion.getDefaultDensity();
    }

    @Override
    public final void release() {}

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统一默认风格
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.DefDialogStyle);
        Logger2.e(null, "liveTag", () -> this + "   onCreate", 1);
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void refresh() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.e(null, "liveTag", () -> this + "   onDestroyView", 1);
        // Clearing both makes onCreateView rebuild the root, so a tree bound to the destroyed view
        // lifecycle is never reused.
        rootView = null;
        pageConfig = null;
    }

    @Override
    public final boolean isDebug() {
        return false;
    }

    public void onContentSetup() {
        // Prepare the page Compose
    }

    @Override
    public final HeaderSpec getMode() {
        // Builds a fresh ToolbarSpec per call, with dismiss as its back action, or no header when
        // enabled() returns false.
        return enabled() ? new HeaderSpec.ToolbarHeaderSpec(createPageState()) : HeaderSpec.NoHeaderSpec.INSTANCE;
    }
}
