/*
 * Holds a camera's zoom values. The maximum ratio is fixed at construction. initZoom sets current
 * and linear zoom, and it rejects any maximum below 1.0.
 */
package app.listeners2;

public final class ZoomRatioState {
    public final float maxZoomRatio;
    public float currentZoom;
    public float linearZoom;

    public ZoomRatioState(float maxZoomRatio) {
        // 最大放大倍数
        this.maxZoomRatio = maxZoomRatio;
    }

    public void initZoom() {
        if (1.0f > maxZoomRatio) {
            String data = "Requested zoomRatio 1.0 is not within valid range [1.0 , " +
                    maxZoomRatio + "]";
            throw new IllegalArgumentException(data);
        }

        // For a maximum of 1.0, or for example 4.0, the branches below leave linearZoom at 0.0.
        currentZoom = 1.0f;
        float newLinearZoom;
        if (maxZoomRatio == 1.0f) {
            newLinearZoom = 0.0f;
        } else if (1.0f == maxZoomRatio) {
            newLinearZoom = 1.0f;
        } else {
            newLinearZoom = 0.0f;
        }
        linearZoom = newLinearZoom;
    }
}
