package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Log;
import android.util.Size;

import java.util.Collections;

import app.media.codec.ByteStreamCodec;
import prefs.PreferenceStore;

/**
 * Camera2 frame source of the test CameraActivity: opens the camera whose id the test screen
 * stored under "cameraId" (the back camera when none), streams YUV frames through an ImageReader
 * into CameraFrameListener, which hands NV21 bytes to dataCallback. In ByteStreamCodec terms:
 * seek(width, height) opens the camera for a view of that size, close() releases it, reset()
 * switches to the next camera, isEnded() tells whether there is more than one camera, and
 * getAvailableBytes() is the sensor orientation in degrees.
 */
@SuppressLint("MissingPermission")
public final class CameraHost extends ByteStreamCodec {
    private static final String TAG = "CameraHost";

    private final Activity activity;
    private final CameraManager cameraManager;
    private String cameraId;
    private CameraDevice cameraDevice;
    private CameraDevice.StateCallback pendingOpen;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private int viewWidth;
    private int viewHeight;

    public CameraHost(Activity activity) {
        this.activity = activity;
        this.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        Object saved = PreferenceStore.get(activity.getApplicationContext(), "cameraId", "");
        String id = saved instanceof String ? (String) saved : "";
        this.cameraId = id.isEmpty() ? backCameraId() : id;
    }

    private String backCameraId() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) return id;
            }
            String[] ids = cameraManager.getCameraIdList();
            return ids.length > 0 ? ids[0] : "0";
        } catch (CameraAccessException e) {
            return "0";
        }
    }

    @Override
    public int getAvailableBytes() {
        try {
            Integer orientation = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_ORIENTATION);
            return orientation == null ? 0 : orientation;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return 0;
        }
    }

    @Override
    public boolean isEnded() {
        try {
            return cameraManager.getCameraIdList().length > 1;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    @Override
    public void close() {
        pendingOpen = null;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public void reset() {
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length < 2) return;
            int index = 0;
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].equals(cameraId)) index = i;
            }
            cameraId = ids[(index + 1) % ids.length];
        } catch (CameraAccessException e) {
            Log.e(TAG, "switch failed, " + e.getMessage());
            return;
        }
        close();
        if (viewWidth > 0 && viewHeight > 0) seek(viewWidth, viewHeight);
    }

    @Override
    public void seek(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        close();
        try {
            cameraManager.openCamera(cameraId, pendingOpen = new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (pendingOpen != this) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startCaptureSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, "open failed, " + e.getMessage());
        }
    }

    /** The YUV output size nearest in area to the view, swapped for a rotated sensor. */
    private Size chooseSize() throws CameraAccessException {
        StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        int orientation = getAvailableBytes();
        int w = (orientation == 90 || orientation == 270) ? viewHeight : viewWidth;
        int h = (orientation == 90 || orientation == 270) ? viewWidth : viewHeight;
        Size best = new Size(640, 480);
        if (map == null) return best;
        long target = (long) w * h;
        long bestDiff = Long.MAX_VALUE;
        for (Size size : map.getOutputSizes(ImageFormat.YUV_420_888)) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - target);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    @SuppressWarnings("deprecation")
    private void startCaptureSession() {
        final CameraDevice device = cameraDevice;
        if (device == null) return;
        try {
            Size size = chooseSize();
            ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            reader.setOnImageAvailableListener(new CameraFrameListener(this), null);
            imageReader = reader;
            device.createCaptureSession(Collections.singletonList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    if (cameraDevice == null) return;
                    captureSession = session;
                    try {
                        CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(reader.getSurface());
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "preview failed, " + e.getMessage());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "session configuration failed");
                }
            }, new android.os.Handler(android.os.Looper.myLooper()));
        } catch (CameraAccessException e) {
            Log.e(TAG, "session failed, " + e.getMessage());
        }
    }
}
