package preview

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.milaren.asp.ui.pat.video.PreviewActivity
import java.io.File
import java.nio.ByteBuffer

/**
 * Saves the previewed video with its music: the video track and the music's audio track (cut to the
 * video's length) are copied into one MP4 without re-encoding, and the result goes to the screen's
 * save step. Without music the video is saved as it is.
 */
class SaveVideoTask(private val activity: PreviewActivity) {

    suspend operator fun invoke() {
        val video = activity.videoPath ?: return
        val music = activity.musicPath
        if (music.isEmpty()) {
            activity.saveVideo(activity, video, music, video)
            return
        }
        val out = File(activity.cacheDir, "mix_${System.currentTimeMillis()}.mp4").path
        mux(video, music, out)
        activity.saveVideo(activity, video, music, out)
    }

    private fun mux(videoPath: String, audioPath: String, outPath: String) {
        val muxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val tracks = ArrayList<Pair<MediaExtractor, Int>>()
        var videoDurationUs = Long.MAX_VALUE
        for ((path, prefix) in listOf(videoPath to "video/", audioPath to "audio/")) {
            val extractor = MediaExtractor()
            extractor.setDataSource(path)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME)?.startsWith(prefix) != true) continue
                extractor.selectTrack(i)
                if (prefix == "video/" && format.containsKey(MediaFormat.KEY_DURATION)) {
                    videoDurationUs = format.getLong(MediaFormat.KEY_DURATION)
                }
                tracks.add(extractor to muxer.addTrack(format))
                break
            }
        }
        muxer.start()
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        for ((extractor, track) in tracks) {
            while (true) {
                buffer.clear()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0 || extractor.sampleTime > videoDurationUs) break
                // MediaExtractor's sync flag has the same value as MediaCodec's key-frame flag.
                info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                muxer.writeSampleData(track, buffer, info)
                extractor.advance()
            }
            extractor.release()
        }
        muxer.stop()
        muxer.release()
    }
}
