/*
 * Prepared listener for the tutorial video. Once the player is prepared, it sets the progress
 * bar's maximum to the video duration in milliseconds and its progress to the current playback
 * position.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.milaren.asp.databinding.ActivityTutorialDetailBinding;
import com.milaren.asp.ui.index.TutorialDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TutorialDetailActivity activity;

    public VideoPreparedListener(TutorialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {

        TutorialDetailActivity this$0 = this.activity;
        // The duration is only known after preparation, which is why the bar's maximum is set in
        // this callback.
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ((ActivityTutorialDetailBinding)this$0.getBinding()).progressBar.setMax(((ActivityTutorialDetailBinding)this$0.getBinding()).vvVideo.getDuration());

        // 更新进度条的当前位置
        ((ActivityTutorialDetailBinding)this$0.getBinding()).progressBar.setProgress(((ActivityTutorialDetailBinding)this$0.getBinding()).vvVideo.getCurrentPosition());
    }
}
