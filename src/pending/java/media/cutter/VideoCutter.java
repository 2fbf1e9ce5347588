/*
 * Cuts a media file into a new MP4 by running separate video and audio tasks on a shared
 * four-thread pool, while this class holds the extractors, H.264 and AAC codecs, muxer and encoder
 * settings those tasks share. Callers set sourcePath (loadMetadata does this) and outputPath, then
 * call startCutting. That call opens one extractor per stream, copies encoder settings from the
 * source track formats and submits both tasks. addMuxerTrack registers each encoded format and
 * starts the muxer under muxLock once every expected track exists. release does nothing until
 * videoFinished and audioFinished are both true, then tears everything down once and calls the
 * finish listener.
 */
package media.cutter;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;

import app.task.AudioCutTask;
import app.task.VideoCutTask;
import filter.ImageFilter;
import gpu.GpuSurface;
import kotlin.jvm.functions.Function0;
import logging.Logger2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class VideoCutter {
    /**
     * Static, so all VideoCutter instances share these four threads; each cut uses two of them
     * while its tasks run.
     */
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(4);

    /**
     * Must be set before startCutting, which opens both extractors on it; loadMetadata sets it.
     */
    public String sourcePath;
    public GpuSurface gpuSurface;

    /**
     * Destination of the MediaMuxer created in startCutting; must be set before that call.
     */
    public String outputPath;
    public MediaMuxer muxer;
    public MediaExtractor videoExtractor;
    public MediaExtractor audioExtractor;
    public MediaCodec videoDecoder;
    public MediaCodec videoEncoder;
    public MediaCodec audioDecoder;
    public MediaCodec audioEncoder;
    /**
     * release stops the muxer only when this is true, because MediaMuxer.stop throws
     * IllegalStateException on a muxer that was never started.
     */
    public boolean muxerStarted = false;
    /**
     * Holds -1 until addMuxerTrack registers the track. The muxer starts once this changes and the
     * audio track, if the source has one, is registered too.
     */
    public int muxVideoTrack = -1;
    /**
     * Muxer track for audio, -1 until addMuxerTrack registers it.
     */
    public int muxAudioTrack = -1;

    /**
     * Source track indices found by startCutting, -1 when the source has no such track.
     * audioTrackIndex at -1 lets addMuxerTrack start the muxer with video alone.
     */
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    /**
     * Holds startCutting's startTimeMs argument unchanged.
     */
    public long startOffset;
    /**
     * Wall-clock milliseconds; release subtracts startTime from endTime to get the logged
     * duration.
     */
    public long startTime;
    public long endTime;
    /**
     * Filled by loadMetadata from the retriever's metadata strings.
     */
    public int videoWidth;
    public int videoHeight;
    public int videoRotation;
    /**
     * The last video and last audio track formats seen by startCutting's scan.
     */
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    /**
     * Called once from release after teardown, on the thread that made the qualifying release
     * call.
     */
    public CutFinishedListener finishedListener;

    public ImageFilter encoderCallback;

    /**
     * Released by release when non-null, before the codecs are stopped; gpuSurface is handled the
     * same way.
     */
    public Result gpuFilter;
    /**
     * Serializes the muxer start check in addMuxerTrack; notify on it wakes one thread waiting on
     * this lock.
     */
    public final Object muxLock = new Object();
    /**
     * Both must be true before release tears anything down.
     */
    public boolean videoFinished;
    public boolean audioFinished;
    /**
     * Reset to 0 by startCutting.
     */
    public long baseTimeUs;


    /**
     * Video encoder defaults. startCutting overwrites each one when the source video format has
     * that key, so 3,000,000 bps applies only when the source omits a bitrate.
     */
    public int videoBitrate = 3000000;
    // 视频帧率
    public int frameRate = 30;
    /**
     * Defaults to surface input; replaced when the source format carries KEY_COLOR_FORMAT.
     */
    public Integer colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
    public Integer iFrameInterval = 1;

    /**
     * Audio encoder defaults (44.1 kHz, 128 kbps, AAC LC, two channels), each replaced by the
     * source audio track's value when present.
     */
    public int audioSampleRate = 44100;
    public int audioBitrate = 128000;
    public int aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    public int channelCount = 2;

    /**
     * Set at the end of the first full teardown, so later release calls skip it.
     */
    public boolean released;

    /**
     * Each task gets this instance and is submitted to THREAD_POOL by startCutting; as final
     * fields, each cutter owns exactly one pair.
     */
    public final VideoCutTask videoCutRunnable = new VideoCutTask(6, this);
    public final AudioCutTask audioCutRunnable = new AudioCutTask(9, this);

    /**
     * Opens a separate extractor per stream so the video and audio tasks can each read
     * independently. It then creates the muxer at outputPath, scans every track and submits both
     * tasks without waiting for them. An IOException from a data source or the muxer is thrown
     * before any task is submitted.
     */
    public final void startCutting(final long startTimeMs) throws IOException {
        // Wall-clock start of the duration that release logs.
        startTime = System.currentTimeMillis();
        baseTimeUs = 0L;
        startOffset = startTimeMs;
        videoExtractor = new MediaExtractor();
        audioExtractor = new MediaExtractor();
        videoExtractor.setDataSource(sourcePath);
        audioExtractor.setDataSource(sourcePath);
        // 0 selects MediaMuxer's MPEG-4 output format.
        muxer = new MediaMuxer(outputPath, 0);

        int videoTrackCount = videoExtractor.getTrackCount();
        // Each matching track overwrites the previous one, so with two video tracks the later
        // index wins; the same holds for audio.
        for (int i = 0; i < videoTrackCount; i++) {
            MediaFormat format = videoExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // Case-sensitive prefix test, so "video/avc" matches and "Video/avc" does not.
            if (kotlin.text.StringsKt.startsWith(mime, "video/", false)) {
                videoTrackIndex = i;
                videoFormat = format;
                // Only keys present in the source replace defaults; absent keys keep the current
                // field values.
                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    videoBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                }
                if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
                if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                    colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                }
                if (format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                    iFrameInterval = format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
                }
                Logger2.logLazy(VideoHeaderLog.INSTANCE);
                // getKeys and getValueTypeForKey need API 29, so older devices skip the per-key
                // dump.
                if (Build.VERSION.SDK_INT >= 29) {
                    for (String key : format.getKeys()) {
                        // Value types follow MediaFormat: 0 null, 1 integer, 2 long, 3 float, 4
                        // string, 5 byte buffer. Each branch reads with the matching getter, and
                        // null and byte-buffer keys log only the name.
                        switch (format.getValueTypeForKey(key)) {
                            case 0:
                                Logger2.logLazy(new EmptyKeyLog(key));
                                break;
                            case 1:
                                Logger2.log(" key   "+key+"          :                 "+format.getInteger(key)+"  ");
                                break;
                            case 2:
                                Logger2.log(" key   "+key+"          :                 "+format.getLong(key)+"  ");
                                break;
                            case 3:
                                Logger2.log(" key   "+key+"          :                 "+format.getFloat(key)+"  ");
                                break;
                            case 4:
                                Logger2.log(" key   "+key+"          :                 "+format.getString(key)+"  ");
                                break;
                            case 5:
                                Logger2.logLazy(new ByteKeyLog(key));
                                break;
                        }
                    }
                }
                Logger2.logLazy(VideoSeparatorLog.INSTANCE);
            } else {
                // Audio is checked only for tracks that are not video; tracks of any other type
                // are ignored.
                String mime2 = format.getString(MediaFormat.KEY_MIME);
                if (kotlin.text.StringsKt.startsWith(mime2, "audio/", false)) {
                    Logger2.logLazy(AudioHeaderLog.INSTANCE);
                    audioTrackIndex = i;
                    audioFormat = format;
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        audioSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        audioBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    }
                    if (format.containsKey(MediaFormat.KEY_AAC_PROFILE)) {
                        aacProfile = format.getInteger(MediaFormat.KEY_AAC_PROFILE);
                    }
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        // Placed after the copy, so ChannelCountLog, which reads channelCount when
                        // invoked, sees the source's value.
                        Logger2.logLazy(new ChannelCountLog(this));
                    }

                    // Same API 29 dump as for video, using the audio message classes for null and
                    // byte-buffer keys.
                    if (Build.VERSION.SDK_INT >= 29) {
                        for (String key2 : format.getKeys()) {
                            switch (format.getValueTypeForKey(key2)) {
                                case 0:
                                    Logger2.logLazy(new EmptyAudioKeyLog(key2));
                                    break;
                                case 1:
                                    Logger2.log(" key   "+key2+"          :                 "+format.getInteger(key2)+"  ");
                                    break;
                                case 2:
                                    Logger2.log(" key   "+key2+"          :                 "+format.getLong(key2)+"  ");
                                    break;
                                case 3:
                                    Logger2.log(" key   "+key2+"          :                 "+format.getFloat(key2)+"  ");
                                    break;
                                case 4:
                                    Logger2.log(" key   "+key2+"          :                 "+format.getString(key2)+"  ");
                                    break;
                                case 5:
                                    Logger2.logLazy(new ByteAudioKeyLog(key2));
                                    break;
                            }
                        }
                    }
                    Logger2.logLazy(AudioSeparatorLog.INSTANCE);
                }
            }
        }

        // Both tasks are submitted even when no audio track was found, in which case
        // audioTrackIndex is still -1.
        THREAD_POOL.execute(videoCutRunnable);
        THREAD_POOL.execute(audioCutRunnable);
    }

    /**
     * Sets sourcePath, then reads the frame width, height and rotation through
     * MediaMetadataRetriever keys 18, 19 and 24 (its video width, height and rotation constants).
     * Each value is parsed as a decimal int, and Integer.parseInt throws NumberFormatException
     * when a value is null or not numeric.
     */
    public final void loadMetadata(final String videoPath) {
        this.sourcePath = videoPath;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this.sourcePath);

        String width = retriever.extractMetadata(18);
        String height = retriever.extractMetadata(19);
        String rotation = retriever.extractMetadata(24);

        this.videoWidth = Integer.parseInt(width);
        this.videoHeight = Integer.parseInt(height);
        this.videoRotation = Integer.parseInt(rotation);
    }

    /**
     * Creates the H.264 and AAC decoders and encoders before any source is known, in order: video
     * decoder, video encoder, audio decoder, audio encoder. The first IOException stops creation
     * and is printed and logged. If the audio decoder fails, for example, both video codecs exist
     * and both audio fields stay null, which release's null checks tolerate.
     */
    public VideoCutter() {
        try {
            this.videoDecoder = MediaCodec.createDecoderByType("video/avc");
            this.videoEncoder = MediaCodec.createEncoderByType("video/avc");
            this.audioDecoder = MediaCodec.createDecoderByType("audio/mp4a-latm");
            this.audioEncoder = MediaCodec.createEncoderByType("audio/mp4a-latm");

        } catch (IOException exception) {
            exception.printStackTrace();
            Logger2.logLazy(new Function0<Object>() {
                @Override
                public final Object invoke() {
                    return "-----------" + exception;
                }
            });
        }
    }

    /**
     * Every call logs both flags, but teardown runs only on the first call after videoFinished and
     * audioFinished are both true. A call with only videoFinished set logs and returns; a later
     * call with both set tears down and sets released, and any further call only logs. Because the
     * method is synchronized, two concurrent callers cannot both pass the check before released is
     * set.
     */
    public final synchronized void release() {
        Logger2.logLazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return "--------- release    ------- videoFinish :  " + videoFinished + "       audioFinish  :     " + audioFinished;
            }
        });
        if (videoFinished && audioFinished && !released) {
            // Extractors are released first; the muxer is then stopped, only if it was started,
            // and released.
            MediaExtractor mediaExtractor = this.videoExtractor;
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            MediaExtractor mediaExtractor2 = this.audioExtractor;
            if (mediaExtractor2 != null) {
                mediaExtractor2.release();
            }
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer != null && muxerStarted) {
                mediaMuxer.stop();
            }
            MediaMuxer mediaMuxer2 = this.muxer;
            if (mediaMuxer2 != null) {
                mediaMuxer2.release();
            }

            Result gpuOutputFilter = this.gpuFilter;
            if (gpuOutputFilter != null) {
                if (gpuOutputFilter != null) {
                    gpuOutputFilter.release();
                }
            }

            GpuSurface gpuOutputSurface = this.gpuSurface;
            if (gpuOutputSurface != null) {
                if (gpuOutputSurface != null) {
                    gpuOutputSurface.release();
                }
            }
            // Each codec is stopped, then released; a codec the constructor left null is skipped.
            MediaCodec mediaCodec = this.videoDecoder;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.videoDecoder;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            MediaCodec mediaCodec3 = this.videoEncoder;
            if (mediaCodec3 != null) {
                mediaCodec3.stop();
            }
            MediaCodec mediaCodec4 = this.videoEncoder;
            if (mediaCodec4 != null) {
                mediaCodec4.release();
            }
            MediaCodec mediaCodec5 = this.audioDecoder;
            if (mediaCodec5 != null) {
                mediaCodec5.stop();
            }
            MediaCodec mediaCodec6 = this.audioDecoder;
            if (mediaCodec6 != null) {
                mediaCodec6.release();
            }
            MediaCodec mediaCodec7 = this.audioEncoder;
            if (mediaCodec7 != null) {
                mediaCodec7.stop();
            }
            MediaCodec mediaCodec8 = this.audioEncoder;
            if (mediaCodec8 != null) {
                mediaCodec8.release();
            }
            this.released = true;
            // Elapsed wall time in ms since startCutting: startTime 1000 and endTime 4500 log
            // "cutVideo count1=3500".
            this.endTime = System.currentTimeMillis();
            Logger2.log("cutVideo count1=" + (endTime - startTime));
            // The listener runs last, after every resource is released, while this object's
            // monitor is still held.
            CutFinishedListener cutFinishedListener = this.finishedListener;
            if (cutFinishedListener != null && cutFinishedListener != null) {
                cutFinishedListener.onFinished();
            }
        }
    }

    /**
     * trackType 0 registers video and 1 registers audio; any other value adds no track. The muxer
     * starts once the video track exists and, when the source has audio, the audio track too.
     */
    public final void addMuxerTrack(MediaFormat mediaFormat, final int trackType) {

        // The track is added before the start check, so the check below already sees this call's
        // index.
        if (trackType != 0) {
            if (trackType == 1) {
                MediaMuxer muxer = this.muxer;
                muxAudioTrack = muxer.addTrack(mediaFormat);
            }
        } else {
            MediaMuxer muxer = this.muxer;
            muxVideoTrack = muxer.addTrack(mediaFormat);
        }
        synchronized (this.muxLock) {
            Logger2.logLazy(new Function0<Object>() {
                @Override
                public final Object invoke() {
                    return "startMux  lock    " + trackType + "           muxAudioTrack  " + muxAudioTrack + "   ";
                }
            });
            // Example for a source with audio: video registers first, so muxVideoTrack becomes 0
            // while muxAudioTrack is still -1 and nothing starts. Audio registers next,
            // muxAudioTrack becomes 1 and the muxer starts. For a source without audio, the video
            // track alone starts it.
            if (!(this.muxVideoTrack == -1) && (this.audioTrackIndex == -1 || this.muxAudioTrack != -1)) {
                // Guards against a second start, which MediaMuxer rejects with
                // IllegalStateException.
                if (!this.muxerStarted) {
                    Logger2.logLazy(new Function0<Object>() {
                        @Override
                        public final Object invoke() {
                            return "startMux  lock  notify  " + trackType;
                        }
                    });
                    MediaMuxer muxer2 = this.muxer;
                    muxer2.start();
                    this.muxerStarted = true;
                    // Wakes a single thread waiting on muxLock; it is called while holding the
                    // lock, as Object.notify requires.
                    muxLock.notify();

                }
            }
        }
    }

    /**
     * Receives one onFinished call from release once teardown completes.
     */
    public interface CutFinishedListener {
        void onFinished();
    }

}
