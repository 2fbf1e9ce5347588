package app.playback;

/**
 * Where a video frame is drawn: the video's own size and the viewport (x, y, width, height, in
 * view pixels, origin bottom-left as in GL) that keeps its aspect ratio inside the view.
 */
public final class FrameBounds {
    public final int videoWidth;
    public final int videoHeight;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public FrameBounds(int videoWidth, int videoHeight, int x, int y, int width, int height) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Fits a videoWidth x videoHeight frame into a viewWidth x viewHeight view, centred. */
    public static FrameBounds fit(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new FrameBounds(videoWidth, videoHeight, 0, 0, viewWidth, viewHeight);
        }
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        int w = Math.round(videoWidth * scale);
        int h = Math.round(videoHeight * scale);
        return new FrameBounds(videoWidth, videoHeight, (viewWidth - w) / 2, (viewHeight - h) / 2, w, h);
    }
}
