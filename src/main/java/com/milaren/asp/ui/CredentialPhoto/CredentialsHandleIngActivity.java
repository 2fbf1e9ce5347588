/*
 * Shows the photo chosen for a credential and, for album photos, starts the processing job behind
 * a loading dialog. The intent supplies the image path, the item JSON and the album flag, and the
 * item's code goes into an analytics event. Dismissing the dialog sets the shared
 * CredentialPollingState's cancelled flag, cancels its in-flight poll call and sets this
 * activity's own cancelled flag.
 */
package com.milaren.asp.ui.CredentialPhoto;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import ui.base.BaseViewBindingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milaren.asp.bean.CredentialItem2;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.databinding.ActivityCredentialsHandleIngBinding;
import com.umeng.analytics.MobclickAgent;

import app.credential.UpdateImgJob;

import dialog.BaseDialogFragment;
import dialog.ClickHandler;
import dialog.ViewClickRouter;

import json.JsonUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.CredentialsLoadingDialog;

import retrofit2.Call;

import app.ai.task.CredentialPollingState;

public final class CredentialsHandleIngActivity extends BaseViewBindingActivity<ActivityCredentialsHandleIngBinding> {
    public static final int DEFAULT_CODE = 0;
    public String imageFile;
    /**
     * Shared with the dismiss listener, which cancels its pollCall when one is present.
     */
    public CredentialPollingState uploader = new CredentialPollingState();
    /**
     * Created with this activity at construction and set to null in onDestroy, so code that uses
     * it after destruction sees null.
     */
    public CredentialsLoadingDialog progressDialog = new CredentialsLoadingDialog(this);

    public String itemId;

    public boolean cancelled;

    public boolean imgFromAlbum;

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        this.getPageConfig().builder.statusBarVisible = false;
        this.getPageConfig().builder.toolbarVisible = true;
    }

    @Override
    public final void init() {
        imageFile = getIntent().getStringExtra("imageFile");
        itemId = getIntent().getStringExtra("item");
        // The "item" extra is JSON, and the code below allows for itemBean being null.
        CredentialItem2 itemBean = JsonUtil.fromJson(CredentialItem2.class, itemId);
        String eventPrefix = "idphoto_source_";
        // The assignment stores the flag in the field as the branch is chosen. Event names are
        // prefix, then source, then code: code A gives idphoto_source_album_A, and a null itemBean
        // puts the text null in place of the code.
        if (imgFromAlbum = getIntent().getBooleanExtra("imgFromAlbum", false)) {
            MobclickAgent.onEvent(this, eventPrefix + "album_" + (itemBean == null ? null : itemBean.getCode()));
        } else {
            MobclickAgent.onEvent(this, eventPrefix + "photograph_" + (itemBean == null ? null : itemBean.getCode()));
        }

        final String imagePath = imageFile;
        if (imagePath != null) {
            RequestManager requestManager = Glide.with(this);
            requestManager.asDrawable().load(imagePath).into(getBinding().ivCredentials);
        }

        getBinding().ivBack.setOnClickListener(new ViewClickRouter(13, this));
        getBinding().ivFinishShooting.setOnClickListener(new ClickHandler(17, this));
        CredentialsLoadingDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismissListener = new CredentialsLoadingDialog.DismissListener() {
                @Override
                public void onDismissed() {
                    // Both flags are set even when no poll call exists yet.
                    CredentialPollingState state = uploader;
                    state.cancelled = true;
                    Call<EncodeResponseBody> pollCall = state.pollCall;
                    if (pollCall != null) {
                        pollCall.cancel();
                    }

                    cancelled = true;
                }
            };
        }

        // Only album photos start processing here; for a camera photo, the screen just shows the
        // image and wires the two buttons.
        if (imgFromAlbum) {
            // isAdded prevents showing the same dialog fragment twice; a null dialog skips
            // showing.
            if (dialog != null ? !dialog.isAdded() : false) {
                BaseDialogFragment loadingDialog = progressDialog;
                if (loadingDialog != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    loadingDialog.showDialog(fragmentManager);
                }
            }

            // Reset before the job starts, so it begins uncancelled.
            cancelled = false;
            // lifecycleScope ties the job to this activity, so it is cancelled when the activity
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateImgJob(this, null));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        progressDialog = null;
    }
}
