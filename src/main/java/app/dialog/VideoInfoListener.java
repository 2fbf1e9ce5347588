/*
 * Reacts to MediaPlayer info events for the index ad dialog's video view by clearing its
 * background once rendering begins.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.milaren.asp.databinding.DialogMainIndexAdBinding;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final IndexAdDialog owner;

    public VideoInfoListener(IndexAdDialog owner){
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // 3: first video frame rendered
        if (what == 3) {
            ((DialogMainIndexAdBinding) owner.getBinding()).vvVideo.setBackgroundColor(0);
        }
        // Returning true marks every info event as handled.
        return true;
    }
}
