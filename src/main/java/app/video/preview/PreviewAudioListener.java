/*
 * Handles a background-music pick by building the track's local mp3 path and comparing its sample
 * rate with the video's. When the rates match, it stores the path on the activity and launches
 * CropMusicCoroutine on the IO dispatcher. When they differ, it shows a confirm/cancel
 * MessageDialog, and DialogClickHandler handles confirm with the index, the activity and the path
 * holder. Volume changes go straight to the preview video view.
 */
package app.video.preview;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.ui.pat.video.PreviewActivity;

import app.core.AudioSampleRate;

import app.agent.handlers.DialogClickHandler;

import app.task.BuildStringUtil;

import dialog.AlertParams;
import dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScopeKt;

import storage.StorageHelper;

import ui.music.MusicDialog;

import logging.Logger2;

public final class PreviewAudioListener implements MusicDialog.MusicSelectListener {
    public final PreviewActivity activity;

    public PreviewAudioListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(BgmItem item, int index) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Ref wrappers let the log lambdas and DialogClickHandler read these values by reference.
        final Ref.ObjectRef<String> audioPath = new Ref.ObjectRef<>();
        PreviewActivity activity = this.activity;
        // The path is download root + "/audio/" + the item name with all whitespace removed +
        // ".mp3". For example, "Summer Song" becomes <root>/audio/SummerSong.mp3.
        audioPath.element =
                StorageHelper.getDownloadRoot(activity.requireActivity())
                        + "/audio/"
                        + item.getName().replaceAll("\\s", "")
                        + ".mp3";
        Ref.IntRef mVideoSampleRate = new Ref.IntRef();
        mVideoSampleRate.element = AudioSampleRate.getSampleRate(activity.getVideoPath());
        Ref.IntRef mMusicSampleRate = new Ref.IntRef();
        mMusicSampleRate.element = AudioSampleRate.getSampleRate(audioPath.element);
        Logger2.debug(() -> "  videoRate    " + mVideoSampleRate.element);
        Logger2.debug(() -> "  musicRate    " + mMusicSampleRate.element);
        // Any mismatch, such as 44100 against 48000, asks the user before merging. Equal rates go
        // ahead without a prompt.
        if (mVideoSampleRate.element != mMusicSampleRate.element) {
            AlertParams params = new AlertParams();
            params.message.str = "当前视频采样率(" + mVideoSampleRate.element + ")与背景音乐(" + mMusicSampleRate.element + ")不一致,合并会使视频出现问题.是否继续合并背景音乐";
            // Cancel only dismisses (mode 0), so the music path is not stored on this branch.
            params.negativeListener = new ModeDismissListener(0);
            params.negativeText = "取消";
            DialogClickHandler handler = new DialogClickHandler(index, 3, activity, audioPath);
            params.positiveText = "确认";
            params.positiveListener = handler;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            MessageDialog dialog = new MessageDialog();
            dialog.params = params;
            dialog.showDialog(fragmentManager);
        } else {
            // The path is set on the activity before the coroutine is launched.
            activity.setMusicPath(audioPath.element);
            // Launches on a new IO scope that is not tied to the activity's lifecycle or job.
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CropMusicCoroutine(
                    index,
                    activity
            ).run(continuation));
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        activity.getBinding().videoView.setVolume(volume);
    }
}
