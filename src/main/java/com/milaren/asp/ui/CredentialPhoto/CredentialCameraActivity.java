/*
 * Runs the credential photo camera. After the camera permission is granted, it obtains the
 * ProcessCameraProvider and registers a CallbackTask on its future together with the preview view.
 * startCamera binds a preview and an ImageCapture to the front lens. takePhoto needs that
 * ImageCapture to exist; it chooses a timestamped file and hands the capture to CaptureCallback on
 * a single-thread executor. The shutter, countdown, album and camera-switch controls are wired in
 * init to listener objects that receive this activity.
 */
package com.milaren.asp.ui.CredentialPhoto;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import ui.base.BaseViewBindingActivity;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

import com.google.common.util.concurrent.ListenableFuture;
import com.milaren.asp.App;
import com.milaren.asp.databinding.ActivityCredentialCameraBinding;
import com.milaren.asp.ui.user.LoginActivity;

import app.credential.CameraClickListener;
import app.credential.PhotoPickClickListener;

import dialog.ClickHandler;
import dialog.ViewClickRouter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.click2.DispatchClickListener;

import logging.Logger2;

import navigation.ActivityNavigator;

import app.permission.PermissionCallback;
import app.permission.PermissionUtils;


import app.tasks.CallbackTask;


public final class CredentialCameraActivity extends BaseViewBindingActivity<ActivityCredentialCameraBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * ExecutorFactory creates this on first use, so one single-thread executor serves every
     * capture from this activity; CaptureCallback runs on it.
     */
    public final Lazy<ExecutorService> cameraExecutor = LazyKt.lazy(ExecutorFactory.INSTANCE);
    /**
     * The raw "item" extra; AlbumResultCallback forwards it unchanged to CredentialMakingActivity.
     */
    public String item;
    /**
     * Stays null until startCamera runs; takePhoto does nothing while it is null.
     */
    public ImageCapture imageCapture;
    public Preview preview;
    /**
     * Copied into the capture metadata as the horizontal-reversal flag; startCamera resets it to
     * true.
     */
    public boolean isFrontCamera = true;
    public ProcessCameraProvider cameraProvider;
    public CameraSelector cameraSelector;
    /**
     * A three-second countdown that ticks every second. When it finishes, a user without an access
     * token is sent to LoginActivity; otherwise the photo is taken.
     */
    public final CountDownTimer countdown3Timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the integer division, so with 2400 ms
            // left the label reads 2.
            getBinding().tvCountdownNum.setText(String.valueOf((int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            getBinding().tvCountdownNum.setVisibility(View.GONE);
            if (TextUtils.isEmpty(App.Companion.getAccessToken())) {
                ActivityNavigator.startActivity(CredentialCameraActivity.this, LoginActivity.class);
            } else {
                // The shutter is made unclickable before capturing. takePhoto makes it clickable
                // again right after queueing the capture, not when the file is saved.
                getBinding().ivTakePhoto.setClickable(false);
                takePhoto();
            }
        }
    };
    /**
     * Behaves like countdown3Timer but runs for seven seconds.
     */
    public final CountDownTimer countdown7Timer = new CountDownTimer(7000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getBinding().tvCountdownNum.setText(String.valueOf((int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            getBinding().tvCountdownNum.setVisibility(View.GONE);
            if (TextUtils.isEmpty(App.Companion.getAccessToken())) {
                ActivityNavigator.startActivity(CredentialCameraActivity.this, LoginActivity.class);
            } else {
                getBinding().ivTakePhoto.setClickable(false);
                takePhoto();
            }
        }
    };

    public CredentialCameraActivity() {
        CameraSelector DEFAULT_FRONT_CAMERA = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(DEFAULT_FRONT_CAMERA, "DEFAULT_FRONT_CAMERA");
        this.cameraSelector = DEFAULT_FRONT_CAMERA;
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        // Hides the status bar and shows the toolbar, on top of what the base class's portrait
        // lock sets.
        this.getPageConfig().builder.statusBarVisible = false;
        this.getPageConfig().builder.toolbarVisible = true;
    }

    @SuppressLint("RestrictedApi")
    public final void takePhoto() {
        ImageCapture capture = imageCapture;
        if (capture != null) {
            // Wrapped in a Ref so CaptureCallback can read the chosen file later if CameraX
            // reports no saved URI.
            Ref.ObjectRef<File> localFile = new Ref.ObjectRef<>();
            // The photo folder: an app-named folder in the first external media dir, else filesDir
            // (as the search camera and the save callbacks pick it).
            File[] mediaDirs = getExternalMediaDirs();
            File appDir = mediaDirs.length > 0 && mediaDirs[0] != null ? new File(mediaDirs[0], getResources().getString(com.milaren.asp.R.string.app_name)) : null;
            if (appDir != null) {
                appDir.mkdirs();
            }
            // Falls back to filesDir when there is no external media dir or the folder could not
            // be created.
            File file = appDir != null && appDir.exists() ? appDir : getFilesDir();
            // Locale.US keeps the digits ASCII, and the millisecond pattern gives captures taken
            // in different milliseconds different names.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
            long now = System.currentTimeMillis();
            localFile.element = new File(file, dateFormat.format(now) + ".jpg");
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // With the front camera, the saved JPEG is stored reversed horizontally.
            metadata.setReversedHorizontal(isFrontCamera);
            Logger2.debug(new Function0<Object>() {
                @Override
                public final Object invoke() {
                    return "isFrontCamera -----   " + CredentialCameraActivity.this.isFrontCamera;
                }
            });
            File photoFile = localFile.element;
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();
            // takePicture returns at once; the file is written and CaptureCallback is called later
            // on cameraExecutor.
            capture.takePicture(outputOptions, cameraExecutor.getValue(), new CaptureCallback(localFile, this));
            getBinding().ivTakePhoto.setClickable(true);
        }

    }

    @SuppressLint("RestrictedApi")
    public final void startCamera(ProcessCameraProvider cameraProvider2, PreviewView previewView) {
        // Clearing earlier bindings lets startCamera be called again without use cases from an
        // earlier call staying bound to this lifecycle.
        cameraProvider2.unbindAll();
        ImageCapture.Builder IcBuilder = new ImageCapture.Builder();
        IcBuilder.setFlashMode(0);
        // Requests 4000x3000 (4:3); CameraX picks the closest size the device supports.
        IcBuilder.setTargetResolution(new Size(4000, 3000));
        IcBuilder.setCaptureMode(0);
        imageCapture = IcBuilder.build();
        preview = (new Preview.Builder()).build();
        // This binds the front lens regardless of the cameraSelector field, and isFrontCamera is
        // set to match.
        CameraSelector frontSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
        isFrontCamera = true;
        cameraProvider2.bindToLifecycle(this, frontSelector, new UseCase[]{preview, imageCapture});
        Preview currentPreview = preview;
        if (currentPreview != null) {
            // Any child views left in the PreviewView are removed, and the surface provider is
            // attached only after binding.
            previewView.removeAllViews();
            currentPreview.setSurfaceProvider(previewView.getSurfaceProvider());
        }

    }

    @Override
    public final void init() {
        item = getIntent().getStringExtra("item");
        getBinding().tvCredentialName.setText(getIntent().getStringExtra("name"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // The rationale string is shown around the system request. A refusal finishes the activity
        // instead of leaving a screen without a preview.
        PermissionUtils.requestWithRationale(fragmentManager, new String[]{"android.permission.CAMERA"}, "相机权限说明：拍照时使用", new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    PreviewView previewView = getBinding().pvOpenCamera;
                    Intrinsics.checkNotNullExpressionValue(previewView, "pvOpenCamera");
                    ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(CredentialCameraActivity.this);
                    // The listener runs on the main executor once the provider future completes,
                    // and it receives both the future and the preview view.
                    future.addListener(new CallbackTask(1, CredentialCameraActivity.this, future, previewView), ContextCompat.getMainExecutor(CredentialCameraActivity.this));
                } else {
                    CredentialCameraActivity.this.finish();
                }

            }
        });
        // ivClose and ivChangeCamera share CameraClickListener with codes 0 and 1, just as
        // ivTakePhoto and ivOpenAlbum share PhotoPickClickListener. Each remaining countdown
        // control gets its own listener class with its own code.
        getBinding().ivClose.setOnClickListener(new CameraClickListener(CredentialCameraActivity.this, DEFAULT_CODE));
        getBinding().ivTakePhoto.setOnClickListener(new PhotoPickClickListener(CredentialCameraActivity.this, DEFAULT_CODE));
        getBinding().ivOpenCountdown.setOnClickListener(new ViewClickRouter(11, CredentialCameraActivity.this));
        getBinding().ivCountdown7.setOnClickListener(new ClickHandler(15, CredentialCameraActivity.this));
        getBinding().ivCountdown3.setOnClickListener(new ClickDispatcher(11, CredentialCameraActivity.this));
        getBinding().tvCloseCountdown.setOnClickListener(new ClickDispatcher2(14, CredentialCameraActivity.this));
        getBinding().tvCountdown7.setOnClickListener(new app.dialog.ClickDispatcher(12, CredentialCameraActivity.this));
        getBinding().tvCountdown3.setOnClickListener(new DispatchClickListener(13, CredentialCameraActivity.this));
        getBinding().ivChangeCamera.setOnClickListener(new CameraClickListener(this, 1));
        getBinding().ivOpenAlbum.setOnClickListener(new PhotoPickClickListener(this, 1));
    }
}
