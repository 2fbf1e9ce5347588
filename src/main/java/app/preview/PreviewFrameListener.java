/*
 * Each time the SurfaceTexture has a new frame, this asks the video preview view for a render pass
 * so that the frame gets drawn.
 */
package app.preview;

import android.graphics.SurfaceTexture;

import com.milaren.asp.ui.pat.video.widget.VideoPreviewView;

public final class PreviewFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoPreviewView view;

    public PreviewFrameListener(VideoPreviewView videoPreviewView) {
        this.view = videoPreviewView;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        this.view.requestRender();
    }
}
