/*
 * Sends preview frames to a Handler one at a time. On each frame, if both the configured camera
 * resolution and a handler are set, it sends a message of type previewMessage with the resolution
 * width and height as its two int arguments and the frame bytes as its object.
 */
package app.camera2;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import java.util.Objects;

/**
 * @类名: CameraPreviewHandler
 * @描述: 相机预览操作的回调类，将预览帧发送给 handler 处理。
 */
public final class CameraPreviewHandler implements Camera.PreviewCallback {
    /**
     * 接收预览帧的 handler，发送一次后清空。
     */
    public Handler handler;
    /**
     * 发送预览帧时使用的消息类型。
     */
    public int previewMessage;
    /**
     * 获取的最佳的相机分辨率等数据。
     */
    public final CameraConfigManager configManager;

    public CameraPreviewHandler(CameraConfigManager eval) {
        this.configManager = eval;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
	    Point cameraResolution = configManager.cameraResolution;
	    Handler handler = this.handler;
	    if (Objects.nonNull(cameraResolution) && Objects.nonNull(handler)) {
		    Message result = handler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data);
		    result.sendToTarget();
		    // Frames that arrive later are dropped and logged until another handler is assigned.
		    this.handler = null;
	    } else {
		    Log.d("e", "Got preview callback, but no handler or resolution available");
	    }
    }
}
