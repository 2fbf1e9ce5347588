/*
 * Opens a camera, preferring a back-facing one, applies settings through CameraConfigManager, and
 * works out the scan rectangle in screen pixels and again in preview-frame coordinates. openDriver
 * must run first: it stores the camera, loads resolutions via initFromCameraParameters, and
 * applies any size that setManualFramingRect stored before that. getFramingRect caches its
 * rectangle in a field, and getFramingRectInPreview caches a scaled copy of it.
 * setManualFramingRect clears that copy so it is recomputed. Every public method is synchronized
 * on the instance, so these fields are shared under one lock.
 */
package app.camera2;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import java.io.IOException;
import java.util.Objects;
import app.scan.ScanCallback;

/**
 * This object wraps the Camera service object and computes the framing rectangles used for
 * both preview and decoding.
 * 
 * 此对象包装所需的相机服务，用于预览和解码。
 */
public final class CameraManager {

    /**
     * Holds the Application passed to the constructor, which is also given to CameraConfigManager.
     */
    public final Context context;

    public final CameraConfigManager configManager;

    /**
     * 预览监听器。
     */
    public final CameraPreviewHandler previewCallback;

    /**
     * Null until openDriver opens a camera; getFramingRect returns null while it is null.
     */
    public Camera camera;
    public AutoFocusManager autoFocusManager;
    /**
     * 中间部分的 成像矩形的大小。在华为P10里，总高度为1920像素， 总宽度为1080像素。
     * 那么，相机预览，重绘中间部分的矩形时， 横坐标起点 = 216， 横坐标终点 = 864.
     */
    public Rect framingRect;
    /**
     * 成像矩形在预览数据坐标中的位置。
     */
    public Rect framingRectInPreview;
	/**
     * 设置固定的矩形范围.
     */
    public int requestedFramingWidth;
    /**
     * A size requested before initialization, kept until openDriver applies it and resets both
     * fields to zero; zero in either one means no pending request.
     */
    public int requestedFramingHeight;
    /**
     * Set once, on the first openDriver call, just before the configuration reads the camera
     * parameters.
     */
    public boolean initialized;
    public boolean previewing;

    public ScanCallback callback;

    public CameraManager(Application context,ScanCallback callback) {
        this.context = context;
        this.configManager = new CameraConfigManager(context);
        this.previewCallback = new CameraPreviewHandler(configManager);
        this.callback = callback;
    }


    /**
     * Calculates the framing rect which the UI should draw to show the user where to place the
     * barcode.
     * <p>
     * 计算矩形的大小。如：在华为P10里，总高度为1920像素， 总宽度为1080像素。
     * 那么，相机预览，重绘中间部分的矩形时， 横坐标起点 = 216， 横坐标终点 = 864.
     * 相机未打开或屏幕分辨率为 null 时，返回 null。
     */
    public final synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null) // 相机尚未打开
                return null;
            Point screenResolution = configManager.screenResolution;
            // Without a screen resolution nothing is cached, so a later call tries again.
            if (Objects.nonNull(screenResolution)) {
                // 设置成像矩形大小
                int width = (int) (screenResolution.x * 0.6);
                int height = width;
                // The rectangle is a square 60% of the screen width, centred horizontally, with
                // one-fifth of the leftover height above it; on 1080x1920 that is width 648, left
                // 216, top (1920-648)/5 = 254, giving (216, 254, 864, 902).
                int leftOffset = (screenResolution.x - width) / 2;
                int topOffset = (screenResolution.y - height) / 5;
                framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
		        Log.d("c", "Calculated framing rect: " + framingRect);
                    }
                }
            return framingRect;
    }

    /**
     * 将屏幕坐标中的成像矩形换算为预览数据坐标。
     * 屏幕为竖向而预览数据为横向，所以横纵方向的比例互换。
     *
     * @return Rect. 预览数据中的成像矩形；无法计算时为 null。
     */
    public final synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect framingRect = getFramingRect();
            if (framingRect == null) {
                return null;
            }

            // Copies the rectangle so the cached screen rectangle is not changed by the scaling
            // below.
            Rect rect = new Rect(framingRect);
            Point cameraResolution = configManager.cameraResolution;
            Point screenResolution = configManager.screenResolution;
            if (Objects.nonNull(cameraResolution) && Objects.nonNull(screenResolution)) {
                // The screen is portrait and the preview is landscape, so x scales by camera
                // height over screen width and y by camera width over screen height; with camera
                // 1280x720 and screen 1080x1920, left 216 becomes 216*720/1080 = 144 and top 254
                // becomes 254*1280/1920 = 169. Multiplying before dividing limits integer
                // truncation.
                rect.left = rect.left * cameraResolution.y / screenResolution.x;
                rect.right = rect.right * cameraResolution.y / screenResolution.x;
                rect.top = rect.top * cameraResolution.x / screenResolution.y;
                rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
                // Cached only when both resolutions are known; otherwise null is returned and the
                // next call retries.
                framingRectInPreview = rect;
            }
        }

        return framingRectInPreview;
    }

    /**
     * 为扫描界面打开相机。初始化相机参数（如果尚未初始化）。
     *
     */
    public final synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        String parametersFlattened = null; // Save these, temporarily
        if (theCamera == null) {
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras != 0) {
                // 优先选择后置摄像头
                int index;
                // Stops at the first back-facing camera; if none is found, index ends equal to
                // numberOfCameras and camera 0 is opened instead.
                for (index = 0; index < numberOfCameras; index++) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(index, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                }
                if (index < numberOfCameras) {
                    Log.i("op.d", "Opening camera #" + index);
                    theCamera = Camera.open(index);
                } else {
                    Log.i("op.d", "No camera facing back; returning camera #0");
                    theCamera = Camera.open(0);
                }
            } else {
                Log.w("op.d", "No cameras!");
                theCamera = null;
            }
            // With no cameras, theCamera stays null and the call fails with an IOException before
            // any state is changed.
            if (theCamera == null) {
                throw new IOException();
            }
            this.camera = theCamera;
        }
        // The preview surface is set on every call, even when the camera was already open.
        theCamera.setPreviewDisplay(holder);

        if (!initialized) {
            initialized = true;
            this.configManager.initFromCameraParameters(theCamera);
            // The pending manual size is applied only now, because clamping it needs the screen
            // resolution loaded above.
            if (requestedFramingWidth > 0 && requestedFramingHeight > 0) {
                setManualFramingRect(requestedFramingWidth, requestedFramingHeight);
                requestedFramingWidth = 0;
                requestedFramingHeight = 0;
            }
        }

        // Saves the current parameters as a string so they can be restored if the desired settings
        // are rejected.
        Camera.Parameters parameters = theCamera.getParameters();
        if (parameters != null) {
            parametersFlattened = parameters.flatten();
        }
        try {
            configManager.setDesiredCameraParameters(theCamera);
        } catch (RuntimeException re) {
            Log.w("c", "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i("c", "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                // Restores the saved parameters and tries the desired settings once more; if that
                // also fails it only logs, and the camera stays open with whatever settings it
                // has.
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theCamera);
                } catch (RuntimeException re2) {
                    // Well, darn. Give up
                    Log.w("c", "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
    }

    /**
     * Specifies the scanning rectangle dimensions, rather than determining them automatically
     * based on screen resolution. Before initialization the size is stored and applied later.
     *
     * @param width The width in pixels to scan.
     * @param height The height in pixels to scan.
     */
    public final synchronized void setManualFramingRect(int width, int height) {
        // After initialization each side is clamped to the screen and placed like the automatic
        // rectangle; for example 800x2000 on 1080x1920 gives width 800, height 1920, left 140, top
        // 0.
        if (this.initialized) {
            Point screenResolution = configManager.screenResolution;
            int _width = width;
            if (width > screenResolution.x) {
                _width = screenResolution.x;
            }
            int _height = height;
            if (height > screenResolution.y) {
                _height = screenResolution.y;
            }
            int leftOffset = (screenResolution.x - _width) / 2;
            int topOffset = (screenResolution.y - _height) / 5;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + _width, topOffset + _height);
            Log.d("c", "Calculated manual framing rect: " + framingRect);
            // Clears the preview-coordinate copy so getFramingRectInPreview rebuilds it from the
            // new rectangle.
            framingRectInPreview = null;
        } else {
            requestedFramingWidth = width;
            requestedFramingHeight = height;
        }
    }

}
