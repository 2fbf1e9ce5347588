/*
 * Shows a camera preview by feeding frames from a camera controller into a GPUImageView. The views
 * and the controller are created lazily on first access. The view lookups therefore must not run
 * before setContentView in onCreate, or they would find nothing. onCreate wires the buttons and
 * gives the controller a frame callback that passes each byte array and its size to the GPU image
 * renderer. It also sets the view's rotation from getAvailableBytes. onResume passes the view's
 * laid-out width and height to seek, and onPause closes the controller.
 */
package com.milaren.asp.ui.test;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import app.ui.listeners.ClickDispatcher2;

import app.ui.menu.ClickRouter;

import app.media.codec.ByteStreamCodec;

import app.camera.CameraHost;

import dialog.NavClickListener;

import com.milaren.asp.R;

import java.util.WeakHashMap;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    // Read by NavClickListener's branch for this screen.
    public static final int DEFAULT_MODE = 0;

    /**
     * Each Lazy runs its supplier on the first getValue and then returns that same instance.
     */
    public final Lazy<ByteStreamCodec> cameraController;
    public final Lazy<GPUImageView> gpuImageView;
    public final Lazy<SeekBar> seekBar;

    public CameraActivity() {
        final Function0<GPUImageView> gpuSupplier = new Function0<GPUImageView>() {
            @Override
            public final GPUImageView invoke() {
                return (GPUImageView) CameraActivity.this.findViewById(R.id.gpuImageView);
            }
        };
        this.gpuImageView = LazyKt.lazy(gpuSupplier);
        final Function0<SeekBar> seekBarSupplier = new Function0<SeekBar>() {
            @Override
            public final SeekBar invoke() {
                return (SeekBar) CameraActivity.this.findViewById(R.id.seek);
            }
        };
        this.seekBar = LazyKt.lazy(seekBarSupplier);
        final Function0<ByteStreamCodec> controllerSupplier = new Function0<ByteStreamCodec>() {
            @Override
            public final ByteStreamCodec invoke() {
                // The controller is bound to this activity and is first created at the isEnded
                // check in onCreate.
                return new CameraHost(CameraActivity.this);
            }
        };
        this.cameraController = LazyKt.lazy(controllerSupplier);
    }

    public final ByteStreamCodec getCameraController() {
        return (ByteStreamCodec) this.cameraController.getValue();
    }

    public final GPUImageView getGpuImageView() {
        Object value = this.gpuImageView.getValue();
        return (GPUImageView) value;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_camera);
        final Object value = this.seekBar.getValue();
        ((SeekBar) value).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.findViewById(R.id.closeIV).setOnClickListener(new NavClickListener(3));
        this.findViewById(R.id.callTypeIV).setOnClickListener(new ClickDispatcher2(28, this));
        final View view = this.findViewById(R.id.start);
        // The start button is hidden unless isEnded returns true, and its click listener is
        // attached in both cases.
        if (!this.getCameraController().isEnded())
            view.setVisibility(View.GONE);
        view.setOnClickListener(new ClickRouter(28, this));
        final ByteStreamCodec codec = this.getCameraController();
        final Function3<byte[], Integer, Integer, Unit> action = new Function3<byte[], Integer, Integer, Unit>() {
            @Override
            public final Unit invoke(final byte[] data, final Integer width, final Integer height) {
                // Runs for every frame the controller delivers, passing the raw bytes with their
                // width and height to the renderer.
                CameraActivity.this.getGpuImageView().getGPUImage().getRenderer().onPreviewFrame(data, width, height);
                return Unit.INSTANCE;
            }
        };
        // Assigning the field replaces any earlier frame callback on this controller.
        codec.dataCallback = action;
        final GPUImageView gpuView = this.getGpuImageView();

        final Rotation rotation;
        // For example, 90 gives ROTATION_90, 270 gives ROTATION_270, and any value not listed,
        // such as 0, gives NORMAL.
        switch (this.getCameraController().getAvailableBytes()) {
            case 90:
                rotation = Rotation.ROTATION_90;
                break;
            case 180:
                rotation = Rotation.ROTATION_180;
                break;
            case 270:
                rotation = Rotation.ROTATION_270;
                break;
            default:
                rotation = Rotation.NORMAL;
                break;
        }
        gpuView.setRotation(rotation);
        this.getGpuImageView().setRenderMode(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View view = this.getGpuImageView();
        // Width and height are only valid after layout, so if the view is already laid out with no
        // layout pending, seek runs now. Otherwise seek waits for the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested())
            this.getCameraController().seek(view.getWidth(), view.getHeight());
        else view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first, so it calls seek once instead of on every
                // later layout change.
                view.removeOnLayoutChangeListener(this);
                CameraActivity.this.getCameraController().seek(view.getWidth(), view.getHeight());
            }
        });
    }

    @Override
    public final void onPause() {
        // The controller is closed on every pause, and the next onResume calls seek again with the
        // view's size.
        this.getCameraController().close();
        super.onPause();
    }
}
