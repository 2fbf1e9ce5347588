/*
 * Completion listener for a Preview4Activity video. When playback ends, it hides the video view
 * and shows the current item's play and video buttons again.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.milaren.asp.ui.index.Preview4Activity;
import com.umeng.umzid.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final Ref.ObjectRef videoViewHolder;
    public final Preview4Activity activity;

    public VideoCompletionListener2(Ref.ObjectRef videoViewHolder, Preview4Activity activity) {
        this.videoViewHolder = videoViewHolder;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Ref.ObjectRef videoView = this.videoViewHolder;

        // The holder is read at completion time, and its element must be a VideoView or the cast
        // below fails.
        Intrinsics.checkNotNullParameter(videoView, "$videoView");

        Preview4Activity this$0 = this.activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ((VideoView)videoView.element).setVisibility(View.GONE);

        int index = this$0.getCurrentIndex();
        View view = this$0.getAdapter().getViewByPosition(index, R.id.iv_btn_palay);
        // getViewByPosition returns null when the row is not currently bound, so each button is
        // checked before use.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View videoButton = this$0.getAdapter().getViewByPosition(this$0.getCurrentIndex(), R.id.iv_btn_video);
        if (videoButton != null) {
            videoButton.setVisibility(View.VISIBLE);
        }
    }
}
