/*
 * A callback for a watermark request: it reports either a cancel or the returned watermark info.
 */
package app.photo.callback;

import com.milaren.asp.response.WatermarkInfo;

public interface ResponseCallback {
    void onCancel();
    void onResponse(WatermarkInfo data);
}
