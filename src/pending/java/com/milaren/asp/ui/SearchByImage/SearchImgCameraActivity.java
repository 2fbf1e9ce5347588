package com.milaren.asp.ui.SearchByImage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Size;

import androidx.camera.view.PreviewView;

import action.AlbumClickListener;
import app.click2.DispatchClickListener;

import b0.ProcessCameraProvider;

import ui.base.BaseViewBindingActivity;

import app.ui.menu.ClickRouter;

import com.milaren.asp.databinding.ActivitySearchImgCameraBinding;

import common.ClickHandler;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.CameraTouchListener;

import navigation.ActivityNavigator;

import sdk.SdkInitializer;

import app.tasks.CallbackTask;

import app.click.CameraFilter;
import app.click.CameraSelector;
import app.click.ImageCapture;
import app.click.Preview;

import v.ImageOutputConfig;
import v.LensFacingCameraFilter;

import kotlin.SynchronizedLazyImpl;
import kotlin.Unit;

import java.io.File;
import java.util.LinkedHashSet;

/**
 * The capture screen for image search. It previews the back camera, takes photos and opens the
 * album. A captured or picked file is passed on to SearchImgIngActivity.
 */
public final class SearchImgCameraActivity extends BaseViewBindingActivity<ActivitySearchImgCameraBinding> {

    public final SynchronizedLazyImpl cameraExecutor;
    public CameraSelector cameraSelector;
    public boolean firstBind;
    public ProcessCameraProvider cameraProvider;

    public b0.b_2 camera;

    public ImageCapture imageCapture;

    public Preview preview;

    public SearchImgCameraActivity() {
        // The executor is created only on first use.
        cameraExecutor = new SynchronizedLazyImpl<>(SingleThreadExecutorSupplier.INSTANCE);
        SdkInitializer.prepare();
        firstBind = true;
        CameraSelector defaultSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        // The back camera is the default selector until another selector is set.
        Intrinsics.checkNotNullExpressionValue(defaultSelector, "DEFAULT_BACK_CAMERA");
        cameraSelector = defaultSelector;
    }

    public static final void startSearch(SearchImgCameraActivity activity, File file) {
        Bundle bundle = new Bundle();
        // Only the file path is sent, under "imageFile", which is the key SearchImgIngActivity
        // reads.
        bundle.putString("imageFile", file.getPath());
        Unit unit = Unit.INSTANCE;
        ActivityNavigator.startActivity(activity, SearchImgIngActivity.class, bundle);
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().options.requestBlend = false;
        getPageConfig().options.showLeftNavigation = false;
    }

    @SuppressLint("RestrictedApi")
    public final void bindCamera(ProcessCameraProvider provider, PreviewView previewView) {
        // The provider is reset with this call before use cases are bound again, so rebinding does
        // not stack cameras.
        provider.c();
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.d();
        builder.a.D(ImageOutputConfig.e, 0);
        // Requests a 4000x3000 capture size.
        builder.a.D(ImageOutputConfig.i, new Size(4000, 3000));
        builder.e(0);
        this.imageCapture = builder.c();
        this.preview = new Preview.Builder().c();
        LinkedHashSet<CameraFilter> filters = new LinkedHashSet<>();
        // 仅使用后置摄像头
        filters.add(new LensFacingCameraFilter(1));
        CameraSelector selector = new CameraSelector(filters);
        // firstBind is cleared on every bind, whatever the outcome.
        this.firstBind = false;
        this.camera = provider.a(this, selector, this.preview, this.imageCapture);
        Preview currentPreview = this.preview;
        if (currentPreview != null) {
            androidx.viewbinding.ViewBindings.w();
            // Old views are cleared before the preview surface is attached to previewView.
            previewView.removeAllViews();
            currentPreview.s(new c0.e_2(previewView));
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        PreviewView pvOpenCamera = ((ActivitySearchImgCameraBinding) getBinding()).pvOpenCamera;
        Intrinsics.checkNotNullExpressionValue(pvOpenCamera, "pvOpenCamera");
        y.d_2 providerFuture = ProcessCameraProvider.b(this);
        // Binding waits until the provider future completes, and its callback runs on the main
        // executor.
        providerFuture.b(new CallbackTask(2, this, providerFuture, pvOpenCamera), ContextCompat.b(this));
        ((ActivitySearchImgCameraBinding) getBinding()).ivCameraQuickSwitch.setOnClickListener(new ClickRouter(16, this));
        ((ActivitySearchImgCameraBinding) getBinding()).ibTakePhoto.setOnClickListener(new ClickHandler(14, this));
        ((ActivitySearchImgCameraBinding) getBinding()).ivReturn.setOnClickListener(new DispatchClickListener(15, this));
        ((ActivitySearchImgCameraBinding) getBinding()).ivOpenAlbum.setOnClickListener(new AlbumClickListener(14, this));
        ((ActivitySearchImgCameraBinding) getBinding()).pvOpenCamera.setOnTouchListener(new CameraTouchListener(this));
    }
}
