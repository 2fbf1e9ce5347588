/*
 * Runs when a video in the preview pager finishes: hides the VideoView and shows again the play
 * and download buttons of the page at the activity's current position.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.milaren.asp.R;
import com.milaren.asp.ui.index.Preview3Activity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Holder for the VideoView; it is read when playback completes, so whichever view it holds at
     * that moment is the one hidden.
     */
    public final ObjectRef videoView;
    public final Preview3Activity activity;

    public VideoCompletionListener(ObjectRef videoView, Preview3Activity activity) {
        this.videoView = videoView;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ObjectRef videoView = this.videoView;
        Preview3Activity previewActivity = activity;
        VideoView playerView = (VideoView) videoView.element;
        playerView.setVisibility(View.GONE);
        int index = previewActivity.getCurrentPosition();
        com.chad.library.adapter.base.BaseQuickAdapter itemAdapter = previewActivity.getAdapter();
        // show the play and download buttons of the current page again
        View playButton = itemAdapter.getViewByPosition(index, R.id.iv_play);
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        View downloadButton = itemAdapter.getViewByPosition(previewActivity.getCurrentPosition(), R.id.download);
        if (downloadButton != null) {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
