/*
 * Starts playback of one background-music row as a coroutine body with no suspension points. It
 * builds the clip path from the download root and the item name, creates the dialog's shared
 * MediaPlayer on first use or passes the existing one to stopPlayback, and then loads and prepares
 * the file synchronously. It sets the volume from the soundtrack slider, seeks to the row's start
 * point, starts the player and replaces the dialog's Timer with one that runs ProgressTimerTask
 * every 800 ms. Because the player and timer live on the dialog and are reused, each call cancels
 * the previous timer first. Checked MediaPlayer exceptions pass through rethrow unchanged.
 */
package ui.music;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.easy.core.AppConfig;
import com.milaren.asp.R;
import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.ui.pat.view.VideoProgressBarView;


import java.io.File;
import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;

import logging.Logger2;
import storage.StorageHelper;

/**
 * 播放音乐逻辑
 *
 */
@DebugMetadata(c = "com.milaren.asp.ui.pat.video.dialog.MusicDialog$playMusic$2", f = "MusicDialog.kt", l = {}, m = "invokeSuspend")
public final class PlayMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Adapter position of the row to play; it is also handed to the timer task.
    public final int $position;

    public final MusicDialog dialog;

    public PlayMusicCoroutine(MusicDialog musicDialog, int position, Continuation<? super PlayMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = musicDialog;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayMusicCoroutine(this.dialog, this.$position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given continuation and runs its body at once with
        // Unit.
        return ((PlayMusicCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failed resume result; with no suspension points the body then runs in a
            // single pass.
            ResultKt.throwOnFailure(obj);
            StringBuilder builder = new StringBuilder();
            androidx.fragment.app.FragmentActivity host = this.dialog.getActivity();
            // With root "/data/x" and name "Rain Song" the path is "/data/x/audio/RainSong.mp3",
            // because all whitespace is stripped. With no activity, StringBuilder appends "null"
            // as the root.
            String path = builder.append(host != null ? StorageHelper.getDownloadRoot(host) : null).append("/audio/").append(((BgmItem) this.dialog.adapter4.getItem(this.$position)).getName().replaceAll("\\s", "")).append(".mp3").toString();
            Logger2.log(new LogPathLambda(path));
            MusicDialog musicDialog = this.dialog;
            // The first call builds the player and attaches its seek and error listeners once;
            // later calls keep this instance.
            if (musicDialog.mediaPlayer == null) {
                musicDialog.mediaPlayer = new MediaPlayer();
                MediaPlayer mediaPlayer = musicDialog.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setAudioStreamType(3);
                }
                MediaPlayer mediaPlayer2 = musicDialog.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setOnSeekCompleteListener(new SeekCompleteLogger());
                }
                MediaPlayer mediaPlayer3 = musicDialog.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setOnErrorListener(new ErrorLogger());
                }
            } else {
                musicDialog.stopPlayback();
            }
            MediaPlayer mediaPlayer4 = this.dialog.mediaPlayer;
            if (mediaPlayer4 != null) {
                // Double-checked lazy creation of the AppConfig singleton, whose application
                // context the data source needs.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                    }
                }
                mediaPlayer4.setDataSource(AppConfig.instance.getApplication().getApplicationContext(), Uri.fromFile(new File(path)));
            }
            MediaPlayer mediaPlayer5 = this.dialog.mediaPlayer;
            if (mediaPlayer5 != null) {
                // prepare blocks the running thread until the file is loaded; an unreadable file
                // throws here and leaves through rethrow.
                mediaPlayer5.prepare();
            }
            MusicDialog musicDialog2 = this.dialog;
            MediaPlayer mediaPlayer6 = musicDialog2.mediaPlayer;
            if (mediaPlayer6 != null) {
                float progress = (float) musicDialog2.getBinding().sbSoundtrack.getProgress();
                // Both channels take the slider progress divided by 100; progress 60 gives 0.6 on
                // left and right.
                mediaPlayer6.setVolume(progress / ((float) 100), ((float) this.dialog.getBinding().sbSoundtrack.getProgress()) / ((float) 100));
            }
            View findViewAt = this.dialog.adapter4.getViewByPosition(this.$position, R.id.progress);
            VideoProgressBarView videoProgressBarView = null;
            // The cast applies only when the row's view is a VideoProgressBarView; otherwise the
            // bar stays null.
            if ((findViewAt instanceof VideoProgressBarView ? (VideoProgressBarView) findViewAt : null) != null) {
                videoProgressBarView = (VideoProgressBarView) findViewAt;
            }
            IntRef intRef = new IntRef();
            // The start defaults to the adapter's currPoint and is overridden by the bar's start
            // position when the bar is found. Values are seconds, so 12 seeks to 12000 ms.
            intRef.element = this.dialog.adapter4.currPoint;
            if (videoProgressBarView != null) {
                intRef.element = videoProgressBarView.get_startPosition();
            }
            Logger2.log(new LogProgressLambda(intRef, this.dialog));
            MediaPlayer mediaPlayer7 = this.dialog.mediaPlayer;
            if (mediaPlayer7 != null) {
                mediaPlayer7.seekTo(intRef.element * 1000);
            }
            Timer timer = this.dialog.timer;
            // Cancelling the old timer leaves only one progress task ticking against the shared
            // player.
            if (timer != null) {
                timer.cancel();
            }
            this.dialog.timer = new Timer();
            Logger2.log(LogStartLambda.INSTANCE);
            Logger2.log(LogTimerStartLambda.INSTANCE);
            MediaPlayer mediaPlayer8 = this.dialog.mediaPlayer;
            if (mediaPlayer8 != null) {
                // Playback starts before scheduling, so the first tick at zero delay reads a
                // running position.
                mediaPlayer8.start();
            }
            Timer timer2 = this.dialog.timer;
            if (timer2 != null) {
                // Runs the first tick at once and then every 800 ms with fixed delay, on the
                // Timer's own thread.
                timer2.schedule(new ProgressTimerTask(this.dialog, this.$position), 0, 800);
            }
            Logger2.log(LogEndLambda.INSTANCE);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves the coroutine unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明地抛出 MediaPlayer 的受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter lets a checked exception be thrown undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
