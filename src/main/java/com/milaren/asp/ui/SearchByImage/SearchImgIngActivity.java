/*
 * Shows the image being searched while a loading dialog runs, and ties the end of that wait to an
 * AigcTaskPoller. init reads the "imageFile" path, reports an event by image source, shows the
 * image and the dialog, and starts a bitmap load whose result goes to a CropResultHandler.
 * Dismissing the dialog, launching with isClose, or an OK result carrying isClose each end the
 * screen through finish. finish marks the poller cancelled and cancels its pending call.
 */
package com.milaren.asp.ui.SearchByImage;

import android.content.Context;
import android.content.Intent;

import app.ai.task.AigcTaskPoller;

import app.authority.ClickReportAgent;

import androidx.fragment.app.FragmentManager;

import ui.base.BaseViewBindingActivity;

import retrofit2.Call;

import app.ui.click.ClickDispatcher;

import com.easy.core.AppConfig;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.databinding.ActivitySearchImgIngBinding;

import app.dialog.LoadingGifDialog;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.CropResultHandler;

import logging.Logger2;

import sdk.SdkInitializer;


public final class SearchImgIngActivity extends BaseViewBindingActivity<ActivitySearchImgIngBinding> {

    public boolean isCanceled;
    public LoadingGifDialog loadingDialog2;

    public String imageFile;

    public AigcTaskPoller aigcTaskPoller;

    /**
     * The AppConfig singleton is created here if missing, using double-checked locking, because
     * its application context is needed to initialize the SDK before init runs.
     */
    public SearchImgIngActivity() {
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Context applicationContext = appConfig.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SdkInitializer.initialize(applicationContext);
        this.aigcTaskPoller = new AigcTaskPoller();
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = true;
    }

    /**
     * The dialog callbacks and both isClose checks end up here, so the poller is flagged cancelled
     * and any in-flight poll call is aborted once the activity is finishing.
     */
    @Override
    public final void finish() {
        super.finish();
        AigcTaskPoller poller = this.aigcTaskPoller;
        poller.cancelled = true;
        Call<EncodeResponseBody> pollCall = poller.pollCall;
        if (pollCall != null) {
            pollCall.cancel();
        }
    }

    @Override
    public final void init() {
        this.loadingDialog2 = new LoadingGifDialog(this);
        this.imageFile = getIntent().getStringExtra("imageFile");
        // imgFromAlbum only selects which event is reported; the image path comes from imageFile
        // either way.
        boolean booleanExtra = getIntent().getBooleanExtra("imgFromAlbum", false);
        ClickReportAgent clickReportAgent = ClickReportAgent.INSTANCE;
        if (booleanExtra) {
            ClickReportAgent.reportEvent("use_match_photo");
        } else {
            ClickReportAgent.reportEvent("use_match_shooting");
        }
        com.bumptech.glide.Glide.with(this).load(this.imageFile).into(getBinding().ivImage);
        LoadingGifDialog loadingGifDialog = this.loadingDialog2;
        if (loadingGifDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            loadingGifDialog.showDialog(fragmentManager);
        }
        String path = this.imageFile;
        // isCanceled is set only by the dismiss listener attached below; a null path skips the
        // bitmap load while the dialog stays shown.
        if (path != null && !this.isCanceled) {
            ImageLoader.loadBitmap(this, path, -1, -1, new CropResultHandler(this));
        }
        getBinding().tvCancel.setOnClickListener(new ClickDispatcher(15, this));
        // When launched with isClose true, the activity finishes right after showing the dialog
        // and starting the load.
        if (getIntent().getBooleanExtra("isClose", false)) {
            finish();
        }
        LoadingGifDialog loadingGifDialog2 = this.loadingDialog2;
        if (loadingGifDialog2 != null) {
            // Dismissing the dialog finishes the activity, stops polling and records the
            // cancellation in isCanceled.
            loadingGifDialog2.onDismissListener = new LoadingGifDialog.DismissListener() {
                @Override
                public final void onDismissed() {
                    SearchImgIngActivity activity = SearchImgIngActivity.this;
                    activity.finish();
                    AigcTaskPoller poller = activity.aigcTaskPoller;
                    poller.cancelled = true;
                    Call<EncodeResponseBody> pollCall = poller.pollCall;
                    if (pollCall != null) {
                        pollCall.cancel();
                    }
                    activity.isCanceled = true;
                }
            };
        }
        if (loadingGifDialog2 != null) {
            loadingGifDialog2.onDismissCallback = new LoadingGifDialog.DismissCallback() {
                @Override
                public final void onCancelled() {
                    SearchImgIngActivity.this.finish();
                }
            };
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result whose Intent carries isClose true closes this screen too; isClose is
        // the same key that ProductSearchActivity.finish puts in its result bundle.
        if (resultCode == -1) {
            boolean booleanExtra = false;
            if (intent != null && intent.getBooleanExtra("isClose", false)) {
                booleanExtra = true;
            }
            if (booleanExtra) {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Dropping the dialog reference keeps the destroyed activity from holding it; the poller
        // is only logged here and is cancelled in finish.
        super.onDestroy();
        Logger2.debug("onDestroy  " + this.aigcTaskPoller);
        this.loadingDialog2 = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug("onResume  " + this.aigcTaskPoller);
    }
}
