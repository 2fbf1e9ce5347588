/*
 * Connects one row's progress bar to its adapter; MusicAdapter.convert creates one on every bind,
 * with the row's item and view holder. Drag movement goes to the adapter's shared progressListener
 * and puts the row back to its not-playing icon. The end of a drag updates the time label, the bar
 * and adapter.currPoint, then passes the event to the shared listener.
 */
package ui.music;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.ui.pat.view.VideoProgressBarView;

import app.screen.DateUtils;
import logging.Logger2;

public final class VideoProgressListener implements VideoProgressBarView.ProgressListener {
    public final MusicDialog.MusicAdapter adapter;
    public final BgmItem item;
    public final BaseViewHolder holder;

    public VideoProgressListener(MusicDialog.MusicAdapter adapter, BgmItem item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override // com.milaren.asp.ui.pat.view.VideoProgressBarView.ProgressListener
    public void onProgressChanged(int progress) {
        // The event is forwarded first, so with the listener from startPlaying, playback stops
        // before the icon changes.
        VideoProgressBarView.ProgressListener progressListener = adapter.progressListener;
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
        item.setPlay(false);
        holder.setImageResource(R.id.iv_playst, com.milaren.asp.R.mipmap.ic_music_start);
    }

    @Override // com.milaren.asp.ui.pat.view.VideoProgressBarView.ProgressListener
    public void onStopTracking(int progress) {
        String elapsedTimeText = "当前进度: " + DateUtils.formatDuration(progress);
        holder.setText(R.id.tv_currTime, elapsedTimeText);
        ((VideoProgressBarView) holder.getView(R.id.video_progress)).setCurrPoint(progress);
        // currPoint is shared by the whole adapter, so the last drag on any row overwrites it.
        adapter.currPoint = progress;
        Logger2.log(new SetCurrPointLog(adapter));
        Logger2.log(new SlideProgressLog(adapter));
        ((VideoProgressBarView) holder.getView(R.id.video_progress)).invalidate();
        VideoProgressBarView.ProgressListener progressListener = adapter.progressListener;
        if (progressListener != null) {
            progressListener.onStopTracking(progress);
        }
    }
}
