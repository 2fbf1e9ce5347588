/*
 * Base for full-screen dialog fragments that wrap a subclass layout in a shared frame. The
 * constructor registers an activity-result launcher that feeds resultCallback, and it reads the
 * status-bar mode from the AppConfig singleton. onCreateView builds the root once: PageHost makes
 * the frame, inflateContent adds getLayoutId() into ll_rootView, then init() runs. Later calls
 * return that cached root until onDestroy clears it. onViewCreated styles the status bar once, and
 * onResume sets the window background, size and gravity. showDialog and dismiss use isDismissing
 * and the fragment state to avoid showing after state is saved, showing twice or dismissing twice.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import callback.ResultCallback;

import com.easy.core.AppConfig;
import com.easy.core.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.loading.LoadingDialog;

import logging.Logger2;

import ui.base.PageHost;
import ui.base.RootViewProvider;

import app.click2.DismissDialog;

import result.ResultCallbackOwner;
import result.ResultCallbackWrapper;

import app.statusbar.StatusBarHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseDialogFragment extends DialogFragment implements RootViewProvider, ResultCallbackOwner {
    /**
     * onViewCreated treats mode 0, like any value other than 1 or 2, as the transparent status-bar
     * case.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Set once the status-bar styling has run. It is cleared only in onDestroy, so a view
     * recreated from the cached root is not styled again.
     */
    public boolean isViewCreated;
    public LoadingDialog loadingDialog;
    public final ResultCallbackWrapper resultCallback;
    public ViewGroup rootView;
    public ResultCallback<?> callback;
    public final Lazy<PageHost> loadingParams$delegate;
    public final int dialogMode;
    /**
     * True from dismiss() until the next showDialog. Repeated dismiss calls therefore reach
     * super.dismiss() once per showing.
     */
    public boolean isDismissing;

    /**
     * registerForActivityResult must be called before the fragment is created, which is why it
     * runs in the constructor. Each ActivityResult is handed to resultCallback.dispatch.
     */
    public BaseDialogFragment() {
        StartActivityForResult contract = new StartActivityForResult();
        ActivityResultLauncher launcher = registerForActivityResult(contract, new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                ActivityResult activityResult = (ActivityResult) obj;
                ResultCallbackWrapper wrapper = BaseDialogFragment.this.resultCallback;
                Intrinsics.checkNotNull(activityResult);
                wrapper.dispatch(activityResult);
            }
        });
        this.resultCallback = new ResultCallbackWrapper(launcher);
        // The PageHost is built on the first getLoadingConfig() call, using the activity attached
        // at that moment, so it should first be read only after attach.
        this.loadingParams$delegate = LazyKt.lazy(new Function0<PageHost>() {
            @Override
            public final PageHost invoke() {
                Fragment fragment = BaseDialogFragment.this;
                Intrinsics.checkNotNullParameter(fragment, "dialogFragment");
                return new PageHost(fragment.getActivity(), false, false, false, false, R.color.transparent, 8);
            }
        });
        // AppConfig.instance is created on first use under a lock on the class. dialogMode copies
        // columnCount once, so later changes to it do not affect this fragment.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        this.dialogMode = appConfig.columnCount;
    }

    public final PageHost getLoadingConfig() {
        return this.loadingParams$delegate.getValue();
    }

    public final ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Logger2.log(null, "liveTag", new Function0<Object>() {
            @Override
            public final Object invoke() {
                return BaseDialogFragment.this + " onViewCreated  }";
            }
        }, 1);
        // Styling runs only once per fragment instance, and only after onCreateView has built a
        // root.
        if (this.isViewCreated || this.rootView == null) {
            return;
        }
        int i = this.dialogMode;
        Window window = null;
        // Modes 1 and 2 turn the light status-bar appearance on or off. Every other mode adds
        // window flags, changes decor visibility and sets status-bar color 0. That path requires
        // the dialog to have a window.
        if (i == 1) {
            Dialog dialog = getDialog();
            StatusBarHelper.setLightStatusBar(dialog != null ? dialog.getWindow() : null, true);
        } else if (i == 2) {
            Dialog dialog = getDialog();
            StatusBarHelper.setLightStatusBar(dialog != null ? dialog.getWindow() : null, false);
        } else {
            Dialog dialog = getDialog();
            if (dialog != null) {
                window = dialog.getWindow();
            }
            Intrinsics.checkNotNull(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            decorView.setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(0);
        }
        this.isViewCreated = true;
        Logger2.log(null, "liveTag", new Function0<Object>() {
            @Override
            public final Object invoke() {
                BaseDialogFragment fragment = BaseDialogFragment.this;
                String fragmentName = String.valueOf(fragment);
                View root = fragment.rootView;
                Intrinsics.checkNotNull(root);
                return fragmentName + " onViewCreated   " + root.getWidth();
            }
        }, 1);
    }

    @Override
    public final ResultCallbackWrapper getResultCallback() {
        return this.resultCallback;
    }

    @Override
    public final Context getHostContext() {
        return requireContext();
    }

    /**
     * Returns null here. onCreateView takes its root from
     * getLoadingConfig().createContentView(this) instead.
     */
    @Override
    public final View createRootView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void dismiss() {
        Logger2.log(null, "liveTag", new Function0<Object>() {
            @Override
            public final Object invoke() {
                return BaseDialogFragment.this + "  dismiss ";
            }
        }, 1);
        // Dismissal is skipped, with the reason logged, while one is already in progress or when
        // the fragment is not added.
        if (this.isDismissing || !isAdded()) {
            Logger2.log(null, "liveTag", new Function0<Object>() {
                @Override
                public final Object invoke() {
                    return BaseDialogFragment.this + "   is " + BaseDialogFragment.this.isDismissing + "    or  " + (!BaseDialogFragment.this.isAdded());
                }
            }, 1);
            return;
        }
        this.isDismissing = true;
        super.dismiss();
    }

    /**
     * Applied as the window background in onResume. Subclasses override it to tint the area around
     * the content.
     */
    public int getBackgroundColor() {
        return 0;
    }

    /**
     * Used both for the window gravity in onResume and for the ll_rootView gravity in
     * inflateContent.
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The subclass content layout that inflateContent places inside ll_rootView.
     */
    public abstract int getLayoutId();

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_new;
    }

    public int getWindowAnimation() {
        return R.style.DialogAnimation_bottom2top;
    }

    /**
     * Tapping the container around the content dismisses the dialog, except for DismissDialog
     * instances.
     */
    public boolean isRootClickDismissable() {
        if (!(this instanceof DismissDialog)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log(null, "liveTag", new WidthLog(this), 1);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(-1, -1);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                window3.setGravity(getGravity());
            }
        }
    }

    /**
     * Hook that runs in onCreateView after the loading dialog is created and before the root frame
     * is built.
     */
    public void beforeInflate() {
    }

    /**
     * rootView must contain an ll_rootView LinearLayout. The empty click listener makes the
     * content clickable, so taps on it are consumed and do not reach the container's dismiss
     * listener.
     */
    public void inflateContent() {
        ViewGroup viewGroup = this.rootView;
        Intrinsics.checkNotNull(viewGroup);
        LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_rootView);
        View inflate = LayoutInflater.from(getContext()).inflate(getLayoutId(), linearLayout, false);
        linearLayout.setGravity(getGravity());
        linearLayout.addView(inflate);
        inflate.setOnClickListener(v -> { });
        if (isRootClickDismissable()) {
            linearLayout.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * The window animation is set on every call. The rest runs only while rootView is null, in
     * this order: loading dialog, beforeInflate, frame, inflateContent, init.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setWindowAnimations(getWindowAnimation());
        }
        Logger2.log(null, "liveTag", new Function0<Object>() {
            @Override
            public final Object invoke() {
                return BaseDialogFragment.this + "   onCreateView ";
            }
        }, 1);
        if (this.rootView == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                this.loadingDialog = new LoadingDialog(activity, R.style.LoadingDialogStyle);
            }
            beforeInflate();
            ViewGroup createContentView = getLoadingConfig().createContentView(this);
            this.rootView = createContentView;
            inflateContent();
            init();
            Logger2.log(null, "liveTag", new Function0<Object>() {
                @Override
                public final Object invoke() {
                    return BaseDialogFragment.this + "   onCreateView   rootView is  null  ";
                }
            }, 1);
        }
        return this.rootView;
    }

    /**
     * rootView and isViewCreated are cleared here rather than when the view is destroyed. This
     * lets one fragment instance reuse its root across view recreations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.loadingDialog = null;
        this.rootView = null;
        this.isViewCreated = false;
    }

    /**
     * Returns early when the manager has already saved state, because committing show() then would
     * throw, or when the fragment is already added. The tag is getTag() or the simple class name,
     * for example "ConfirmDialog" for a class of that name. Any fragment already registered under
     * that tag is dismissed and removed synchronously before showing.
     */
    public final void showDialog(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Function0<Object> showLog = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return BaseDialogFragment.this + " show";
            }
        };
        DialogFragment existingDialog = null;
        Logger2.log("liveTag", null, showLog, 2);
        if (manager.isStateSaved()) {
            Logger2.log("liveTag", null, () -> BaseDialogFragment.this + " show: state saved", 2);
            return;
        }
        if (isAdded()) {
            Logger2.log("liveTag", null, () -> BaseDialogFragment.this + " show: already added", 2);
            return;
        }
        String tag = getTag();
        if (tag == null) {
            tag = getClass().getSimpleName();
        }
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            if (existing instanceof DialogFragment) {
                existingDialog = (DialogFragment) existing;
            }
            if (existingDialog != null) {
                existingDialog.dismiss();
            }
            // Remove the previous instance with the same tag right away.
            manager.beginTransaction().remove(existing).commitNowAllowingStateLoss();
        }
        String showTag = getTag();
        if (showTag == null) {
            showTag = getClass().getSimpleName();
        }
        // isDismissing is reset after show so that this new showing can be dismissed.
        show(manager, showTag);
        this.isDismissing = false;
    }

    /**
     * setStyle runs in onCreate, before the dialog exists, so DefDialogStyle applies when the
     * dialog is created.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefDialogStyle);
        Logger2.log(null, "liveTag", new Function0<Object>() {
            @Override
            public final Object invoke() {
                return BaseDialogFragment.this + "   onCreate ";
            }
        }, 1);
    }

    /**
     * getDialog() must be non-null here. Touches outside the dialog cancel it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }
}
