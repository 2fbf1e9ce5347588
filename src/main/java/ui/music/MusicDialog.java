/*
 * Shows a dialog for choosing background music. init requests the music categories,
 * MusicListCallback turns them into tabs, and a tab selection within range swaps in a new
 * MusicAdapter over that category's items. selectMusic plays a track from an MP3 in the download
 * root's audio folder, downloading it first when it is missing; both routes reach startPlaying,
 * which selects the row and resets its progress bar. adapter4, mediaPlayer and timer are shared
 * with the helper classes. stopPlayback zeroes currPoint, cancels the timer and resets the player
 * before each new track, and again in onDestroy before release.
 */
package ui.music;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.DispatchingListener;
import app.clicks.ClickDispatcher;
import app.download2.Downloader;
import app.download2.DownloaderHolder;
import app.filter.ui.ItemClickListener;
import app.image.ImageLoader;
import app.screen.DateUtils;
import app.screen.StatusBarUtil;
import app.text.util.StringUtils;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.MultiActionClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.bean.VideoMusicItem;
import com.milaren.asp.databinding.DialogVideoMusicBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.pat.view.VideoProgressBarView;

import dialog.BaseBindingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import logging.Logger2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import storage.StorageHelper;

public final class MusicDialog extends BaseBindingDialog<DialogVideoMusicBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * May stay null; the original-voice seek bar checks it before reporting a volume.
     */
    public MusicSelectListener listener;
    /**
     * Categories from the last successful list request, set by MusicListCallback. It is null until
     * then, and tab positions index into it.
     */
    public ArrayList<VideoMusicItem> musicList;
    /**
     * Player for the chosen track. Every method here checks it for null before use, and onDestroy
     * releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Spacing value that startPlaying pushes into the selected row's progress bar;
     * CurrPointDebugLog also logs it.
     */
    public int spacingPoint = 10;
    /**
     * The adapter currently attached to the list. Each valid tab selection replaces it with a new
     * instance, so helpers read it through the dialog instead of keeping a copy.
     */
    public MusicAdapter adapter4;
    /**
     * The item found by the last selectMusic call that picked a new row; its name and URL
     * determine the cache path and the download.
     */
    public BgmItem selectedItem;
    /**
     * stopPlayback cancels it if it is set; a cancelled Timer rejects new tasks, so later
     * scheduling needs a new instance.
     */
    public Timer timer;

    /**
     * Toggles selection of the row at position: calling again for the selected row only clears the
     * selection, and any other row is played from the cached file or downloaded first. Example:
     * with selectedPosition 2, position 2 pauses the player and sets selectedPosition to -1;
     * position 5 pauses row 2's track, then starts row 5.
     */
    public final void selectMusic(MusicAdapter adapter, int position) {
        View view = adapter.getViewByPosition(position, R.id.video_progress);
        // getViewByPosition returns null when the row is not currently bound, so the listener is
        // detached only from a bound view.
        if (view != null) {
            ((VideoProgressBarView) view).set_videoProgressBarViewListener(null);
        }
        int i = adapter.selectedPosition;
        // -1 means no row is selected; otherwise the previous item is marked not playing and the
        // player is paused before the list redraws.
        if (i != -1) {
            ((BgmItem) adapter.getItem(i)).setPlay(false);
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
            adapter.notifyDataSetChanged();
        }
        // selectedPosition still holds the old row here, so tapping the playing row lands in the
        // else branch.
        if (adapter.selectedPosition != position) {
            Logger2.log(new SelectMusicLog(position));
            selectedItem = (BgmItem) adapter4.getItem(position);
            if (selectedItem != null) {
                Logger2.log(DownloadStartLog.INSTANCE);
                BgmItem item = selectedItem;
                // Whitespace is stripped from the name and ".mp3" appended; wrapping the result in
                // File and taking getName keeps only the part after the last separator. Example:
                // "My Song" gives MySong.mp3 and "a/b" gives b.mp3.
                String fileName = new File(item.getName().replaceAll("\\s", "") + ".mp3").getName();
                StringBuilder pathBuilder = new StringBuilder();
                FragmentActivity activity = getActivity();
                // With no activity the appended root is the text "null", giving a relative path
                // such as null/audio/MySong.mp3.
                pathBuilder.append(activity != null ? StorageHelper.getDownloadRoot(activity) : null);
                pathBuilder.append("/audio/");
                pathBuilder.append(fileName);
                String path = pathBuilder.toString();
                // Held in a Ref so that DownloadCallback can delete this same File on error.
                Ref.ObjectRef<File> fileRef = new Ref.ObjectRef<>();
                File file = new File(path);
                fileRef.element = file;
                // Any existing file at the path counts as the cached track and plays at once, with
                // no loading dialog.
                if (file.exists()) {
                    Logger2.info("downloadSuccess");
                    // This IO coroutine runs alongside the startPlaying call below and is not
                    // awaited.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), DownloadSuccessCoroutineKt.downloadSuccessFailureHandler, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadSuccessCoroutineKt.downloadSuccessCoroutine(position, this, path, continuation));
                    Logger2.log(FileExistsLog.INSTANCE);
                    startPlaying(position);
                } else {
                    // Shown here; DownloadCallback dismisses it on error and
                    // DownloadCompleteCoroutine on success.
                    Dialog dialog = loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    fileRef.element.delete();
                    Logger2.log(DownloadFileLog.INSTANCE);
                    StringBuilder audioDirBuilder = new StringBuilder();
                    FragmentActivity activity2 = getActivity();
                    audioDirBuilder.append(activity2 != null ? StorageHelper.getDownloadRoot(activity2) : null);
                    audioDirBuilder.append("/audio/");
                    String audioDir = audioDirBuilder.toString();
                    File audioDirectory = new File(audioDir);
                    // mkdirs creates the audio folder and any missing parents so the downloader
                    // has a folder to write into.
                    if (!audioDirectory.exists()) {
                        audioDirectory.mkdirs();
                    }
                    Downloader downloader = DownloaderHolder.getInstance();
                    BgmItem item2 = selectedItem;
                    // Writes to audioDir under fileName, which together equal path, so the
                    // callback's path and fileRef name the downloaded file.
                    downloader.startDownload(item2.getUrl(), fileName, audioDir, new DownloadCallback(this, position, path, fileRef));
                }
            }
        } else {
            // Second tap on the selected row: the pause above already stopped the sound, so only
            // the selection is cleared.
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
        Logger2.log(new SelectedItemLog(adapter));
    }

    /**
     * Resets shared playback state. currPoint on adapter4 goes to 0, the timer is cancelled, and
     * the player returns to its idle state, where it needs a new data source before it can play
     * again.
     */
    public final void stopPlayback() {
        adapter4.currPoint = 0;
        Logger2.log(new SetCurrPointLog(adapter4));
        Timer timer2 = timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.reset();
        }
    }

    /**
     * Makes position the selected row of adapter4 and readies its bar. Playback is stopped, then
     * the start position and current point are set to 0 and spacingPoint is applied.
     * notifyItemChanged rebinds the row, so convert shows its loading and progress views for the
     * new selection.
     */
    public final void startPlaying(int position) {
        Logger2.log(new SelectAdapterLog(position));
        adapter4.selectedPosition = position;
        // Held in a Ref so ViewPositionLog reads it lazily. It is null when the row is not bound;
        // then only the adapter state and the rebind take effect.
        Ref.ObjectRef<View> viewRef = new Ref.ObjectRef<>();
        viewRef.element = adapter4.getViewByPosition(position, R.id.video_progress);
        // Replaces any earlier listener. VideoProgressListener forwards every row's drag events
        // here, so dragging any bar stops playback and the end of a drag is logged.
        adapter4.progressListener = new VideoProgressBarView.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                stopPlayback();
            }

            @Override
            public void onStopTracking(int progress) {
                Logger2.log(MoveUpLog.INSTANCE);
            }
        };
        // Runs after selectedPosition is set but before the bar is reset, so the old track is
        // stopped before the new row's bar starts at 0.
        stopPlayback();
        Logger2.log(new ViewPositionLog(viewRef));
        View view = viewRef.element;
        if (view != null) {
            ((VideoProgressBarView) view).set_startPosition(0);
        }
        View view2 = viewRef.element;
        if (view2 != null) {
            ((VideoProgressBarView) view2).setSpacingPoint(spacingPoint);
        }
        View view3 = viewRef.element;
        if (view3 != null) {
            ((VideoProgressBarView) view3).setCurrPoint(0);
        }
        View view4 = viewRef.element;
        if (view4 != null) {
            Logger2.log(new CurrPointDebugLog(view4, this));
        }
        adapter4.notifyItemChanged(position);
    }

    /**
     * adapter4 starts as a plain MusicAdapter; init attaches it to the list and MusicListCallback
     * fills it.
     */
    public MusicDialog() {
        MusicAdapter musicAdapter = new MusicAdapter();
        MusicAdapter musicAdapter2 = new MusicAdapter();
        musicAdapter2.setOnItemClickListener(new ItemClickListener(this, 4, musicAdapter2));
        musicAdapter2.setOnItemChildClickListener(new DispatchingListener(this, 8, musicAdapter2));
        adapter4 = musicAdapter;
    }

    /**
     * Sizes the panel, wires the controls, requests the music categories and attaches adapter4 to
     * the list. The request is asynchronous, so the list stays empty until MusicListCallback fills
     * it.
     */
    @Override
    public final void init() {
        // The height is two thirds of the content height, dividing first. For 1800 px, 1800 / 3 =
        // 600 and 600 * 2 = 1200; for 1000 px, 333 * 2 = 666, because the remainder is dropped
        // before doubling.
        getBinding().llContent.getLayoutParams().height = (StatusBarUtil.INSTANCE.getContentHeight(requireContext()) / 3) * 2;
        getBinding().tvMusicNone.setOnClickListener(new MultiActionClickListener(7, this));
        getBinding().sbOriginalVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MusicSelectListener musicSelectListener = listener;
                if (musicSelectListener != null) {
                    // Progress is divided by 100 before it is reported, so 40 gives 0.4.
                    musicSelectListener.onVolumeChanged(((float) progress) / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getBinding().sbSoundtrack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both stereo channels get the same level, progress / 100, so 75 gives 0.75 for
                // left and right. Nothing happens while no player exists.
                MediaPlayer mediaPlayer2 = mediaPlayer;
                if (mediaPlayer2 != null) {
                    float volume = ((float) progress) / 100.0f;
                    mediaPlayer2.setVolume(volume, volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getBinding().ivClose.setOnClickListener(new ClickDispatcher(6, this));
        MusicListCallback callback = new MusicListCallback(this);
        RequestParams params = new RequestParams();
        params.put("", "subjectCode");
        // enqueue sends the request asynchronously; MusicListCallback then builds the tabs and
        // fills the first category.
        ApiClient.client.listBgms(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rcList.setAdapter(adapter4);
        // Any tab selection marks the selected item not playing and stops playback, even when no
        // new adapter follows.
        getBinding().tbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                int i = adapter4.selectedPosition;
                if (i != -1) {
                    ((BgmItem) adapter4.getItem(i)).setPlay(false);
                }
                stopPlayback();
                Number position = tabLayout != null ? tabLayout.getPosition() : null;
                if (position != null) {
                    position.intValue();
                    int intValue = position.intValue();
                    ArrayList<VideoMusicItem> arrayList = musicList;
                    // A null musicList counts as size 0. With 3 categories, positions 0 to 2 pass
                    // and 3 leaves the current adapter in place.
                    if (intValue < (arrayList != null ? arrayList.size() : 0)) {
                        ArrayList<VideoMusicItem> arrayList2 = musicList;
                        if (arrayList2 != null) {
                            if ((arrayList2 != null ? arrayList2.get(position.intValue()) : null) != null) {
                                ArrayList<VideoMusicItem> arrayList3 = musicList;
                                if (arrayList3 != null) {
                                    VideoMusicItem videoMusicItem = arrayList3 != null ? arrayList3.get(position.intValue()) : null;
                                    if (videoMusicItem != null) {
                                        // A fresh adapter starts with selectedPosition -1 and
                                        // currPoint 0, so no row of the new category is selected.
                                        MusicAdapter musicAdapter = new MusicAdapter();
                                        musicAdapter.setOnItemClickListener(new ItemClickListener(MusicDialog.this, 4, musicAdapter));
                                        musicAdapter.setOnItemChildClickListener(new DispatchingListener(MusicDialog.this, 8, musicAdapter));
                                        // adapter4 is switched before setNewData and setAdapter,
                                        // so later reads of adapter4 see the adapter now on
                                        // screen.
                                        adapter4 = musicAdapter;
                                        musicAdapter.setNewData(videoMusicItem.getBgmArray());
                                        getBinding().rcList.setAdapter(adapter4);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getBinding().ivSave.setOnClickListener(new DispatchClickListener(8, this));
    }

    @Override
    public int getWindowAnimation() {
        return R.style.bottomDialogStyle;
    }

    @Override
    public int getGravity() {
        // Docks the dialog at the bottom of the screen.
        return Gravity.BOTTOM;
    }

    /**
     * stopPlayback resets the player before release; after release it must not be used again.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopPlayback();
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
    }

    /**
     * Callback for the owner of listener; onVolumeChanged receives the original-voice seek bar
     * value divided by 100.
     */
    public interface MusicSelectListener {
        void onItemSelected(BgmItem item, int index);

        void onVolumeChanged(float volume);
    }

    /**
     * Lists BgmItem rows. selectedPosition, -1 for none, decides which row shows its loading and
     * progress views; currPoint holds the last dragged point; progressListener receives bar events
     * from every row.
     */
    public static final class MusicAdapter extends BaseQuickAdapter {
        public VideoProgressBarView.ProgressListener progressListener;
        public int currPoint;
        public int selectedPosition;

        public MusicAdapter() {
            super(R.layout.item_im_msg_voice_for_dialog_msg);
            // Registers the star and play icons so that taps on them reach the item-child click
            // listener.
            addChildClickViewIds(R.id.iv_selected, R.id.iv_playst);
            selectedPosition = -1;
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item1) {
            BgmItem item = (BgmItem) item1;
            ImageLoader.loadImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_name, item.getAuthor());
            helper.setImageResource(R.id.iv_selected, item.getFavorite() == 0 ? com.milaren.asp.R.mipmap.ic_video_star : com.milaren.asp.R.mipmap.ic_video_star_select);
            // setGone hides a view when its flag is true, so only the row whose layout position
            // equals selectedPosition shows these two views.
            helper.setGone(R.id.pb_loading, selectedPosition != helper.getLayoutPosition());
            helper.setGone(R.id.progress, selectedPosition != helper.getLayoutPosition());
            helper.setText(R.id.tv_time, item.getTotalTime());
            // Each bind shows the time for 0; VideoProgressListener.onStopTracking replaces it
            // after a drag.
            String initialTime = "当前进度: " + DateUtils.formatDuration(0);
            helper.setText(R.id.tv_currTime, initialTime);
            ((VideoProgressBarView) helper.getView(R.id.video_progress)).set_videoProgressBarViewListener(new VideoProgressListener(this, item, helper));
            // The icon follows the item's play flag, which selectMusic, the tab listener and
            // VideoProgressListener set to false.
            helper.setImageResource(R.id.iv_playst, item.isPlay() ? com.milaren.asp.R.mipmap.iv_music_pause : com.milaren.asp.R.mipmap.ic_music_start);
        }
    }
}
