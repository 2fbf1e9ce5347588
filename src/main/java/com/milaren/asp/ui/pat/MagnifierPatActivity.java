/*
 * Sets up the shared filter screen as a reduced magnifier: initViews hides the focus, album,
 * AI-expert, extra tool and option views, mounts a TitleFragment and wires a small seek bar whose
 * max follows maxProgress. Saving is a chain: saveImage checks storage permission, retrying itself
 * through RetrySaveAction, sends users without an access token to LoginActivity, and otherwise
 * makes a FeatureUseManager request with SaveImageCallback, which runs the base saveImage and
 * reports an event. onBitmapReady writes the finished bitmap to the gallery and closes the loading
 * dialog that showLoadingDialog opens.
 */
package com.milaren.asp.ui.pat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.user.LoginActivity;

import app.crop.SaveSuccessDialog;

import app.featureusage.FeatureUseManager;
import app.featureusage.SaveGalleryUtil;

import fragment.TitleFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.permission.PermissionUtils;

import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;

import model.AdjustParams;

import app.authority.ClickReportAgent;

import app.screen.FragmentStackManager;
import app.screen.ToastUtil;

public final class MagnifierPatActivity extends BasePatFilterActivity<ActivityPatFilterBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Found in initViews and null before that, or if the layout has no sb_small; updateMaxProgress
     * checks it for that reason.
     */
    public SeekBar seekBar;

    @Override
    public final void updateMaxProgress() {
        // The base method runs first, so the value copied into the small bar is maxProgress as the
        // base method left it.
        super.updateMaxProgress();
        if (seekBar != null) {
            seekBar.setMax(maxProgress);
        }
    }

    @Override
    public final void showLoadingDialog() {
        // launch returns at once; the dialog is shown when the main dispatcher runs
        // ShowLoadingTask, so callers need not be on the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShowLoadingTask(null));
    }

    /**
     * Coroutine body for showLoadingDialog. It never suspends, so one invokeSuspend call runs it
     * to the end.
     */
    final class ShowLoadingTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public ShowLoadingTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override 
        public final Continuation create(Object obj, Continuation continuation) {
            return new ShowLoadingTask(continuation);
        }

        @Override 
        public final Object invoke(Object obj, Object obj2) {
            // Each invoke builds a fresh task through create and starts it with Unit as its first
            // result.
            return ((ShowLoadingTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override 
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, throwOnFailure rethrows it and the
            // dialog is not shown.
            ResultKt.throwOnFailure(obj);
            MagnifierPatActivity.this.getLoadingDialog().show();
            return Unit.INSTANCE;
        }
    }

    @Override 
    public final void initViews() {
        // Views that can be absent are hidden only when present. llFocusNew, llMorePatType,
        // tvPatPhotoAlbum and tvShowMenuAiExpert are used without a null check, so this layout
        // must contain them.
        View tvShowFilter = getBinding().tvShowFilter;
        if (tvShowFilter != null) {
            tvShowFilter.setVisibility(View.GONE);
        }
        View toolView = this.extraToolView;
        if (toolView != null) {
            toolView.setVisibility(View.GONE);
        }
        View optionView = this.extraOptionView;
        if (optionView != null) {
            optionView.setVisibility(View.GONE);
        }

        getBinding().llFocusNew.setVisibility(View.GONE);
        getBinding().llMorePatType.setVisibility(View.GONE);
        View vSeekBarFocus = getBinding().vSeekBarFocus;
        if (vSeekBarFocus != null) {
            vSeekBarFocus.setVisibility(View.GONE);
        }

        getBinding().tvPatPhotoAlbum.setVisibility(View.GONE);
        getBinding().tvShowMenuAiExpert.setVisibility(View.GONE);

        FrameLayout titleContainer = findViewById(R.id.fl_title_container);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentStackManager fragmentStackManager = new FragmentStackManager(fragmentManager);
        fragmentStackManager.showOrAddFragment(R.id.fl_title_container, new TitleFragment());
        LinearLayout llSmallSeekBar = findViewById(R.id.ll_small_seek_bar);
        llSmallSeekBar.setVisibility(View.VISIBLE);
        ImageView ivSeekBarFall = findViewById(R.id.iv_seek_bar_fall);
        ImageView ivSeekBarUp = findViewById(R.id.iv_seek_bar_up);
        // The label is kept in a Ref.ObjectRef, and ProgressSeekListener reads it through
        // textRef.element each time the progress changes.
        final Ref.ObjectRef<TextView> textRef = new Ref.ObjectRef<>();
        textRef.element = findViewById(R.id.tv_seek_small);
        seekBar = findViewById(R.id.sb_small);
        if (seekBar != null) {
            // The listener writes each progress value into the label and, while a lens is
            // selected, into the focus bar.
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(textRef, this));
        }
        ivSeekBarFall.setOnClickListener(new DispatchClickListener(6, this));
        ivSeekBarUp.setOnClickListener(new ClickDispatcher2(9, this));
    }

    @Override 
    public final void onBitmapReady(AdjustParams params, Bitmap bitmaps) {
        Intrinsics.checkNotNullParameter(bitmaps, "bitmaps");
        int saverState = SaveGalleryUtil.stable;
        // A null result from saveBitmapWithDefaults counts as failure and shows a save-failed
        // toast; any non-null result opens the success dialog instead.
        if (SaveGalleryUtil.saveBitmapWithDefaults(getContext(), bitmaps, false, false, 8) == null) {
            ToastUtil.show("图片保存失败");
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            SaveSuccessDialog.Launcher.INSTANCE.show(fragmentManager, false);
        }
        // Runs on both the failure and the success path, closing the same dialog that
        // showLoadingDialog opened.
        getLoadingDialog().dismiss();
    }

    @Override 
    public final void saveImage() {
        // Without permissions, ensureStoragePermission receives RetrySaveAction, which reruns this method
        // from the top. Returning here stops the rest of the flow.
        if (!PermissionUtils.ensureStoragePermission(this, new RetrySaveAction())) {
            return;
        }
        App.Companion.getClass();
        String accessToken = App.accessToken;
        boolean noToken;
        // A null or empty token counts as logged out: LoginActivity is started and nothing is
        // saved, and this call does not continue the save after login.
        if (accessToken == null || accessToken.length() == 0) {
            noToken = true;
        } else {
            noToken = false;
        }
        if (noToken) {
            getContext().startActivity(new Intent(getContext(), (Class<?>) LoginActivity.class));
        } else {
            String authCode = App.authCode;

            UsePermissions usePermissions = new UsePermissions();
            // The use request carries the current App.authCode, with "1.0" and an empty string as
            // its other two arguments.
            usePermissions.addPermission(authCode, "1.0", "");

            // The save goes on only from SaveImageCallback, when FeatureUseManager calls it.
            new FeatureUseManager().requestUse(usePermissions, getSupportFragmentManager(), new SaveImageCallback());
        }
    }

    /**
     * Retry hook passed to the permission check. Invoking it runs saveImage again from the top, so
     * the permission, token and use checks all repeat.
     */
    final class RetrySaveAction extends Lambda implements Function0 {
        public RetrySaveAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MagnifierPatActivity.this.saveImage();
            return Unit.INSTANCE;
        }
    }

    /**
     * Does nothing on this screen when the preview is ready.
     */
    @Override
    public final void onPreviewReady() {
    }

    @Override
    public final void restoreState() {
        // currentMode is set after the base restore, so the screen ends in defaultMode whatever
        // mode the base method set.
        super.restoreState();
        currentMode = defaultMode;
    }

    /**
     * Callback for FeatureUseManager.requestUse. It calls the base class's saveImage rather than
     * this override, so the permission, login and use checks are not repeated, and then reports a
     * click event.
     */
    final class SaveImageCallback extends Lambda implements Function1 {
        public SaveImageCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ((Number) obj).intValue();
            MagnifierPatActivity.super.saveImage();
            ClickReportAgent clickReportAgent = ClickReportAgent.INSTANCE;
            App.Companion.getClass();
            // The event name is image_save_ followed by App.authCode; a null code gives
            // image_save_null.
            ClickReportAgent.reportEvent("image_save_" + App.authCode);
            return Unit.INSTANCE;
        }
    }
}
