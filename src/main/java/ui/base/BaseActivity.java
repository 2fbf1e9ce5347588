/*
 * Base activity that builds its screen through a PageHost and then hands control to the subclass's
 * init(). onCreate sets the enter transition, records the activity and requests portrait when
 * PageHost asks for it. It then has the lazily created PageHost build the content view (status-bar
 * strip and toolbar plus the page's root view), and only after that calls init(), so subclasses
 * can use their views there. finish() plays the matching exit transition. Results arrive through
 * the launcher registered at construction, or through onActivityResult, which forwards only
 * RESULT_OK to handleActivityResult.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.screen.BundleHolder;
import app.toolbar.ToolBar;
import app.ui.loading.LoadingDialog;

import com.easy.core.R;


import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import logging.Logger2;

import result.DispatchHost;
import result.ResultCallbackWrapper;

abstract public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements RootViewProvider, BundleHolder, View.OnClickListener, DispatchHost {
    /**
     * Set to this in onCreate and null before then, which requireActivity reports as an
     * uninitialized property.
     */
    public Activity activity;

    // Declared here so that init() binds to RootViewProvider's method: the JVM would otherwise
    // resolve it to FragmentActivity's private init() and refuse the call.
    @Override
    public abstract void init();
    /**
     * Registering in a field initializer happens during construction, which meets the rule that
     * result launchers be registered before the activity starts. The callback hands each result
     * back to the same wrapper, which getDispatcher exposes.
     */
    public final ResultCallbackWrapper launcher = new ResultCallbackWrapper(registerForActivityResult(new StartActivityForResult(), result -> {
        this.launcher.dispatch(result);
    }));
    /**
     * The dialog is built on the first getLoadingDialog call, not at construction.
     */
    private final kotlin.Lazy<LoadingDialog> loadingDialog = kotlin.LazyKt.lazy(() -> new LoadingDialog(BaseActivity.this));
    public final boolean fixedPortrait = true;

    public final ToolBar getOverlay() {
        return getPageConfig().overlay;
    }

    public final PageConfig getPageConfig() {
        return pageHelper.getValue().config;
    }

    /**
     * Portrait is requested only when PageHost was told to lock it; 1 is the portrait constant of
     * ActivityInfo.
     */
    public void applyPortraitLock(){
        PageHost helper = pageHelper.getValue();
        Activity hostActivity = helper.activity;
        if (helper.lockPortrait && hostActivity != null) {
            hostActivity.setRequestedOrientation(1);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Mask 32 makes PageHost ignore the null background and keep PageConfig's default. Bit 8 is
     * not set, so lockPortrait comes from fixedPortrait, which is true. The status bar and toolbar
     * are shown, and windowFlag is on.
     */
    public final kotlin.Lazy<PageHost> pageHelper = kotlin.LazyKt.lazy(() -> new PageHost(BaseActivity.this, true, true, fixedPortrait, true, null, 32));

    final public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.log(null, "liveTag", () -> " " + this + "     onCreate  start", 1);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        super.onCreate(savedInstanceState);
        activity = this;
        applyPortraitLock();
        // Must run before init(): for binding subclasses, building the content view is what
        // inflates the binding that init() reads.
        setContentView(pageHelper.getValue().createContentView(this));
        init();
        Logger2.log(null, "liveTag", () -> " " + this + "     onCreate end", 1);
    }

    @Override
    public View createRootView(ViewGroup vp){
        return null;
    }

    /**
     * Empty by default; it is reached only from onActivityResult when the result is RESULT_OK.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final Activity requireActivity() {
        Activity current = this.activity;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            return current;
        }
    }

    public final int getPageType() {
        return BundleHolder.BundleExtras.getIntArg(this, "type", 0);
    }

    public final LoadingDialog getLoadingDialog() {
        return loadingDialog.getValue();
    }

    /**
     * Intent.getExtras returns null when the intent carries no extras, so callers must accept a
     * null bundle.
     */
    @Override
    final public Bundle getArguments() {
        Intent intent = this.getIntent();
        return intent.getExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the non-null check; subclasses override this to react to clicks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final ResultCallbackWrapper getDispatcher() {
        return this.launcher;
    }
}
