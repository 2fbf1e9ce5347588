/*
 * Hosts the bottom tab bar and swaps tab fragments into main_frame_content through one
 * FragmentStackManager. init selects the index tab, wires the tab clicks and subscribes to shared
 * state in AppState and FindAuthorityRepository. It then starts the startup requests (version,
 * settings, diamond config, ads, templates) and two coroutines in the lifecycle scope. Tab
 * fragments are built either eagerly in the constructor or on first use through Lazy holders
 * backed by singleton factories. A lazily built BackgroundTaskRepository counts background tasks,
 * and the badge views follow that count.
 */
package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.featureusage.DeviceInfo;
import app.featureusage.ProcessKiller;
import app.featureusage.VersionCheckCallback;

import app.authority.BaseConfigLabel;
import app.authority.ConfigCallback;
import app.authority.DiamondReplaceCallback;
import app.authority.FindAuthorityRepository;
import app.token.TokenStore;
import app.authority.MainIndexAdCallback;
import app.authority.PuzzleTemplateCache;
import app.authority.ToolkitErrorHandler;

import ui.base.BaseViewBindingActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import cleanup.AppCleaner;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.HomeV8;
import com.milaren.asp.databinding.ActivityMainBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.repository.CheckBirthFetchCoroutineKt;
import com.milaren.asp.repository.ToolkitV8RepositoryKt;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import dialog.MessageDialog;
import dialog.ViewClickRouter;

import app.click2.DispatchClickListener;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import app.dialog.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import livedata.SimpleVersionedLiveData;

import logging.Logger2;

import app.ui.listeners.DismissDialogCallback;
import app.ui.listeners.EmptyAction;
import app.ui.listeners.LoginRedirectLambda;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MainResumeLambda;
import app.ui.listeners.MainShowClickListener;
import app.ui.listeners.NetworkErrorObserver;
import app.ui.listeners.NoOpAction;

import app.material.MaterialLibraryFragment;

import app.geo.Enums;



import app.task.TaskRunnable;

import media.AppState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.clicks.ToolboxFragment;
import app.clicks.UserCenterFragment;

import app.task.request.BackgroundTaskRepository;
import app.task.request.StartTaskCoroutine;

import app.screen.FragmentStackManager;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;

import androidx.lifecycle.ViewModelKt;

public final class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * ViewModelFactory builds this on the first getValue. The connectivity observer restarts its
     * job, and its taskNum drives the badge.
     */
    public final Lazy<BackgroundTaskRepository> viewModel = LazyKt.lazy(ViewModelFactory.INSTANCE);
    /**
     * Starts as FALSE. When it becomes TRUE, the observer in init clicks the resource tab and
     * refreshes the material library's tab selection.
     */
    public final SimpleVersionedLiveData<Boolean> pendingRefresh = new SimpleVersionedLiveData<>(Boolean.FALSE);
    public MessageDialog<?> currentFragment;
    /**
     * Built in the constructor from the activity's support fragment manager. showIndexTab uses it
     * to show or add tab fragments.
     */
    public final FragmentStackManager fragmentSwitcher;
    public final UserCenterFragment tabManager;
    public final MaterialLibraryFragment taskRunner;
    /**
     * Each lazy holder builds its fragment through its factory on the first getValue and returns
     * that same instance afterwards, so showing a tab again reuses it.
     */
    public final Lazy<MainIndexFragmentV5> indexFragment;
    public final Lazy<ToolboxFragment> showFragment;
    /**
     * Time of the last counted back press, in milliseconds. Because it starts at 0, the first
     * press always shows the toast.
     */
    public long lastBackPressTime;
    public final Lazy<DesignStudioFragment> designFragment;

    /**
     * Static, so it needs no activity instance. With a null or empty access token it only logs.
     * Otherwise it enqueues a signed findBasicConfigList request whose reply goes to
     * DiamondReplaceCallback. TokenStore.fetchToken runs after either branch.
     */
    public static void loadDiamondInfo() {
        App.Companion.getClass();
        String accessToken = App.accessToken;
        if (accessToken == null || accessToken.length() == 0) {
            Logger2.log(BaseConfigLabel.INSTANCE);
        } else {
            PhotoApi client = ApiClient.client;
            DiamondReplaceCallback diamondReplaceCallback = new DiamondReplaceCallback(null);
            RequestParams buildParams = Enums.buildParams("diamond_replace", "type", "10022", "dataVersion");
            client.findBasicConfigList(RequestParams.buildSignedParams(buildParams, false, null, 3)).enqueue(diamondReplaceCallback);
        }
        TokenStore.fetchToken(null);
    }

    /**
     * The user center and material library fragments are created here eagerly. The index, toolbox
     * and design fragments wait in lazy holders until first use.
     */
    public MainActivity() {
        this.fragmentSwitcher = new FragmentStackManager(getSupportFragmentManager());
        this.tabManager = new UserCenterFragment();
        this.taskRunner = new MaterialLibraryFragment();
        this.indexFragment = LazyKt.lazy(IndexFragmentFactory.INSTANCE);
        this.showFragment = LazyKt.lazy(ShowFragmentFactory.INSTANCE);
        this.designFragment = LazyKt.lazy(DesignStudioFactory.INSTANCE);
    }

    /**
     * These are set after the base call, so they are the values left in the page config.
     */
    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().windowMode = 2;
        getPageConfig().windowFlag = false;
    }

    @Override
    public final void init() {
        // Made non-cancelable so the user cannot dismiss the loading dialog while startup work
        // runs.
        getLoadingDialog().setCancelable(false);
        // Selects the index tab first, so a fragment is shown and highlighted before any network
        // reply arrives.
        showIndexTab();
        getBinding().clMainUserCenter.setOnClickListener(new ClickDispatcher(24, MainActivity.this));
        getBinding().clMainRes.setOnClickListener(new DispatchClickListener(26, MainActivity.this));
        getBinding().clMainIndex.setOnClickListener(new MainClickListener(MainActivity.this, 1));
        getBinding().clMainShow.setOnClickListener(new MainShowClickListener(MainActivity.this, 1));
        getBinding().clAiCommunity.setOnClickListener(new ViewClickRouter(24, MainActivity.this));
        // ObserverWrapper turns each Kotlin lambda into an observer bound to this activity as
        // owner.
        AppState.isEnabled.observe(this, new ObserverWrapper(new MainResumeLambda(MainActivity.this)));
        FindAuthorityRepository.INSTANCE.getClass();
        FindAuthorityRepository.refreshSignal.observe(this, new ObserverWrapper(new LoginRedirectLambda(MainActivity.this)));
        FindAuthorityRepository.featureMapState.observe(this, new ObserverWrapper(new DismissDialogCallback(MainActivity.this)));
        // accessState is observed through observeDirect with NetworkErrorObserver itself, not
        // through ObserverWrapper.
        FindAuthorityRepository.accessState.observeDirect(this, new NetworkErrorObserver(MainActivity.this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // The version check sends signed params built from the app version. VersionCheckCallback
        // handles the reply and receives the fragment manager and this activity.
        ApiClient.client.getAppByVersion(RequestParams.buildSignedParams(Enums.buildParams(DeviceInfo.getVersion(MainActivity.this), "version", "android", "type"), false, null, 3)).enqueue(new VersionCheckCallback(fragmentManager, MainActivity.this, false));
        // The settings, diamond config and ads requests are all enqueued asynchronously, so their
        // replies can arrive in any order.
        fetchConfig();
        loadDiamondInfo();
        FragmentManager adFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(adFragmentManager, "getSupportFragmentManager(...)");
        // Ads are requested with an empty signed parameter set. MainIndexAdCallback gets the
        // fragment manager for the reply.
        ApiClient.client.listAds(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(new MainIndexAdCallback(adFragmentManager));
        // The birth-availability check runs on the background dispatcher in the lifecycle scope,
        // so it stops with the activity. A failure only runs the no-op action.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(MainActivity.this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CheckBirthFetchCoroutineKt.fetchCheckBirthAvailable((error, c) -> NoOpAction.instance.invoke(), EmptyAction.instance, continuation));
        LifecycleCoroutineScope toolkitScope = LifecycleOwnerKt.getLifecycleScope(MainActivity.this);
        // Both handlers are shared singletons, passed to the cache branch and the request branch
        // alike.
        UserInfoHandler userInfoHandler = UserInfoHandler.INSTANCE;
        ErrorHandler errorHandler = ErrorHandler.INSTANCE;
        // Use the cached toolkit when present, otherwise request it
        HomeV8 homeV8 = ToolkitV8RepositoryKt.cachedHomeV8;
        if (homeV8 != null) {
            // With a cached value, the handler runs at once on the main thread and no request is
            // made.
            userInfoHandler.invoke(homeV8);
        } else {
            // Failures reach ErrorHandler through ToolkitErrorHandler. The request coroutine runs
            // on the default dispatcher in the lifecycle scope.
            ToolkitErrorHandler toolkitErrorHandler = new ToolkitErrorHandler(errorHandler, null);
            BuildersKt.launch(toolkitScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> ToolkitV8RepositoryKt.getToolkitV8(toolkitErrorHandler, userInfoHandler, continuation));
        }
        // Each layout kind is requested separately through the shared PuzzleTemplateCache.
        PuzzleTemplateCache.INSTANCE.fetchPuzzleTemplate("grid");
        PuzzleTemplateCache.INSTANCE.fetchPuzzleTemplate("poster");
        PuzzleTemplateCache.INSTANCE.fetchPuzzleTemplate("free");
        // Only the value 1 switches to the index tab. Null and every other value are ignored.
        AppState.pageIndex.observe(this, new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object p1) {
                Integer num = (Integer) p1;
                if (num != null && num.intValue() == 1) {
                    MainActivity.this.showIndexTab();
                }
                return Unit.INSTANCE;
            }
        }));
        // performClick runs the resource tab's own click listener, so the switch happens just as
        // for a tap, and only then is the tab selection refreshed.
        pendingRefresh.observe(this, new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object p1) {
                Boolean it = (Boolean) p1;
                // A null value throws NullPointerException here.
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    MainActivity.this.getBinding().clMainRes.performClick();
                    MainActivity.this.taskRunner.refreshTabSelection();
                }
                return Unit.INSTANCE;
            }
        }));
        getBinding().viewBackgroundTask.setOnClickListener(new MainClickListener(MainActivity.this, 0));
        AppState.isConnected.observe(this, new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object p1) {
                Boolean it = (Boolean) p1;
                Intrinsics.checkNotNull(it);
                // Only a change to connected restarts counting. A disconnect leaves the current
                // job as it is.
                if (it.booleanValue()) {
                    // Restart polling of the background task count
                    BackgroundTaskRepository value = MainActivity.this.viewModel.getValue();
                    // lastTaskNum is reset to -1. The previous job is cancelled before the new one
                    // is stored, so currentJob holds a single running job.
                    value.lastTaskNum = -1;
                    Job job = value.currentJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The new job runs in the repository's viewModelScope with no extra context.
                    value.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartTaskCoroutine(value, null));
                }
                return Unit.INSTANCE;
            }
        }));
        viewModel.getValue().taskNum.observe(this, new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object p1) {
                Integer it = (Integer) p1;
                Intrinsics.checkNotNull(it);
                // A positive count shows the text badge and hides the icon, so 3 shows "处理中" above
                // "3". Zero or a negative count shows the icon instead.
                if (it > 0) {
                    MainActivity.this.getBinding().tvNum.setVisibility(View.VISIBLE);
                    MainActivity.this.getBinding().tvNum.setText("处理中\n" + it);
                    MainActivity.this.getBinding().ivNum.setVisibility(View.GONE);
                } else {
                    MainActivity.this.getBinding().tvNum.setVisibility(View.GONE);
                    MainActivity.this.getBinding().ivNum.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }));
        // clTools stays hidden, although it still gets a click listener.
        getBinding().clTools.setVisibility(View.GONE);
        getBinding().clTools.setOnClickListener(new MainShowClickListener(MainActivity.this, 0));
        // Posted to the root view, so the task runs on the main thread after init returns.
        getBinding().getRoot().post(new TaskRunnable(7, MainActivity.this));
    }

    /**
     * Handles the back key as a two-press exit. Other keys, key repeats and non-down events go to
     * super unchanged.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Example: a press at t=5000 shows the toast and stores 5000. A press at 6500 (1500 ms
            // later) exits. A press at 7500 instead would show the toast again and store 7500.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppCleaner.clearAll();
                // App state is cleared first, then ProcessKiller kills all processes.
                ProcessKiller.INSTANCE.killAllProcesses(MainActivity.this.requireActivity());
            }
            // Returning true consumes the down event, so super never sees it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Sends a signed findSetting request with no extra parameters. ConfigCallback handles the
     * reply asynchronously.
     */
    public final void fetchConfig() {
        ConfigCallback configCallback = new ConfigCallback(null);
        RequestParams buildParams = new RequestParams();
        ApiClient.client.findSetting(RequestParams.buildSignedParams(buildParams, false, null, 3)).enqueue(configCallback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 344 with RESULT_OK reacts, by clicking the show tab so that its own
        // listener performs the switch.
        if (requestCode == 344 && resultCode == Activity.RESULT_OK) {
            getBinding().clMainShow.performClick();
        }
    }

    @Override
    public final void onDestroy() {
        // clearAll runs on every destroy, not only after a back-key exit, and it runs before
        // super.onDestroy.
        AppCleaner.clearAll();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. The work on it is posted,
        // so it runs after this method returns.
        setIntent(intent);
        getBinding().getRoot().post(new app.listeners2.TaskRunnable(MainActivity.this, 4, intent));
    }

    /**
     * Puts all five tabs back to their normal icon and text colour. Selecting a tab must call this
     * before highlighting one tab, or the old highlight stays.
     */
    public final void resetTabs() {
        getBinding().ivMainUser.setImageResource(R.mipmap.icon_wode1);
        getBinding().tvMainUser.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_normal));
        getBinding().ivMainRes.setImageResource(R.mipmap.ic_main_res_un);
        getBinding().tvMainRes.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_normal));
        getBinding().ivMainIndex.setImageResource(R.mipmap.icon_shouye1);
        getBinding().tvMainIndex.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_normal));
        getBinding().ivMainShow.setImageResource(R.mipmap.icon_dongtai1);
        getBinding().tvMainShow.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_normal));
        getBinding().ivAiCommunity.setImageResource(R.mipmap.icon_xiaoai1);
        getBinding().tvAiCommunity.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_normal));
    }

    /**
     * The first call builds the index fragment through its lazy holder. Later calls show the same
     * instance through showOrAddFragment.
     */
    public final void showIndexTab() {
        resetTabs();
        getBinding().ivMainIndex.setImageResource(R.mipmap.ic_main_index);
        getBinding().tvMainIndex.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_selected));
        MainIndexFragmentV5 fragment = indexFragment.getValue();
        fragmentSwitcher.showOrAddFragment(R.id.main_frame_content, fragment);
    }
}
