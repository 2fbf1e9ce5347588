package ui.music;

import android.media.MediaPlayer;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.ui.pat.view.VideoProgressBarView;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref.IntRef;

import logging.Logger2;

/**
 * Ticks on the Timer thread every 800 ms, hands each tick to the main thread and stops playback once
 * the clip end is reached.
 */
public final class ProgressTimerTask extends TimerTask {
    public final MusicDialog this$0;
    public final int $position;

    public ProgressTimerTask(MusicDialog musicDialog, int position) {
        this.this$0 = musicDialog;
        this.$position = position;
    }

    @Override
    public final void run() {
        // The adapter and the row's views are touched on the main thread only; a tick that arrives
        // there after the dialog is gone is dropped, as its player is released.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this);
            return;
        }
        if (!this.this$0.isAdded()) {
            return;
        }
        MusicDialog musicDialog = this.this$0;
        int position = this.$position;
        View findViewAt = musicDialog.adapter4.getViewByPosition(position, R.id.progress);
        VideoProgressBarView videoProgressBarView = null;
        if (findViewAt instanceof VideoProgressBarView) {
            videoProgressBarView = (VideoProgressBarView) findViewAt;
        }
        IntRef intRef = new IntRef();
        MediaPlayer mediaPlayer = musicDialog.mediaPlayer;
        int seconds = 0;
        if (mediaPlayer != null) {
            // Milliseconds become whole seconds: 12750 gives 12. With no player it reads 0.
            seconds = mediaPlayer.getCurrentPosition() / 1000;
        }
        intRef.element = seconds;
        Logger2.log(new ProgressPositionLambda(position, intRef));
        if (videoProgressBarView != null) {
            // Clip ends at start + spacing seconds; at start 10 and spacing 15, playback stops
            // from second 25 on.
            if (videoProgressBarView.getSpacingPoint() + videoProgressBarView.get_startPosition() <= intRef.element) {
                musicDialog.stopPlayback();
                // Row reset is handed to a coroutine that runs after this tick.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressResetCoroutine(musicDialog, position, null));
            }
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressTextCoroutine(musicDialog, position, intRef, null));
            videoProgressBarView.setCurrPoint(intRef.element);
        }
    }
}
