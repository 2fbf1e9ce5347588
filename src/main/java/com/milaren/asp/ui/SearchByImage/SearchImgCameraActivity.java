/*
 * Camera screen for search by image. It binds a CameraX preview and an ImageCapture to its own
 * lifecycle and hands image files on to SearchImgIngActivity. init requests the
 * ProcessCameraProvider asynchronously and attaches button and touch listeners. bindCamera unbinds
 * first, so it can be called again to rebind with whatever cameraSelector currently holds.
 * startSearch sends a path under the "imageFile" key, which SearchImgIngActivity.init reads.
 */
package com.milaren.asp.ui.SearchByImage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Size;

import androidx.camera.view.PreviewView;

import app.click2.DispatchClickListener;

import androidx.camera.lifecycle.ProcessCameraProvider;

import ui.base.BaseViewBindingActivity;

import app.ui.click.ClickDispatcher2;

import com.milaren.asp.databinding.ActivitySearchImgCameraBinding;


import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.CameraTouchListener;

import navigation.ActivityNavigator;

import sdk.SdkInitializer;

import app.tasks.CallbackTask;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class SearchImgCameraActivity extends BaseViewBindingActivity<ActivitySearchImgCameraBinding> {

    /**
     * Created on first access through SingleThreadExecutorSupplier, so no thread exists until
     * something reads it.
     */
    public final Lazy<ExecutorService> cameraExecutor;
    public CameraSelector cameraSelector;
    public boolean firstBind;
    /** Whether the front lens is bound; the screen starts on the back camera. */
    public boolean isFrontCamera;
    public ProcessCameraProvider cameraProvider;

    public Camera camera;

    public ImageCapture imageCapture;

    public Preview preview;

    public SearchImgCameraActivity() {
        cameraExecutor = LazyKt.lazy(SingleThreadExecutorSupplier.INSTANCE);
        SdkInitializer.prepare();
        firstBind = true;
        // Starts on the back lens; bindCamera reads cameraSelector on every call, so replacing it
        // and rebinding switches lenses.
        CameraSelector defaultSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        Intrinsics.checkNotNullExpressionValue(defaultSelector, "DEFAULT_BACK_CAMERA");
        cameraSelector = defaultSelector;
    }

    /**
     * Static so callbacks such as CameraResultHandler can call it with the activity they hold; the
     * File must be non-null because its path string is read.
     */
    public static final void startSearch(SearchImgCameraActivity activity, File file) {
        Bundle bundle = new Bundle();
        bundle.putString("imageFile", file.getPath());
        ActivityNavigator.startActivity(activity, SearchImgIngActivity.class, bundle);
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = false;
    }

    @SuppressLint("RestrictedApi")
    public final void bindCamera(ProcessCameraProvider provider, PreviewView previewView) {
        // Each call starts from a clean provider, so a rebind replaces the earlier use cases
        // instead of adding to them.
        provider.unbindAll();
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setFlashMode(0);
        // 4000x3000 is a 4:3 request; CameraX picks the closest supported size, so the captured
        // image may be smaller.
        builder.setTargetResolution(new Size(4000, 3000));
        builder.setCaptureMode(0);
        this.imageCapture = builder.build();
        this.preview = new Preview.Builder().build();
        // 使用当前选择的摄像头
        CameraSelector selector = this.cameraSelector;
        // Cleared on each bind, so firstBind is true only until bindCamera first runs.
        this.firstBind = false;
        // Bound to this activity's lifecycle, so CameraX starts and stops the camera with it.
        this.camera = provider.bindToLifecycle(this, selector, this.preview, this.imageCapture);
        Preview currentPreview = this.preview;
        if (currentPreview != null) {
            previewView.removeAllViews();
            currentPreview.setSurfaceProvider(previewView.getSurfaceProvider());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        PreviewView pvOpenCamera = getBinding().pvOpenCamera;
        Intrinsics.checkNotNullExpressionValue(pvOpenCamera, "pvOpenCamera");
        // The provider arrives asynchronously; the listener runs on the main executor once the
        // future completes and receives the future and the preview view.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(new CallbackTask(2, this, providerFuture, pvOpenCamera), ContextCompat.getMainExecutor(this));
        getBinding().ivCameraQuickSwitch.setOnClickListener(new ClickDispatcher2(16, this));
        getBinding().ibTakePhoto.setOnClickListener(new app.dialog.ClickDispatcher(14, this));
        getBinding().ivReturn.setOnClickListener(new DispatchClickListener(15, this));
        getBinding().ivOpenAlbum.setOnClickListener(new app.click2.ClickDispatcher(14, this));
        getBinding().pvOpenCamera.setOnTouchListener(new CameraTouchListener(this));
    }
}
