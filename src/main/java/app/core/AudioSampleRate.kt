package app.core

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException

/** Sample rate of the first audio track of a media file, -1 when none (split out of app.core.AppConfig). */
object AudioSampleRate {
    @JvmStatic
    fun getSampleRate(audioPath: String): Int {
        var sampleRate = -1
        try {
            val extractor = MediaExtractor()
            extractor.setDataSource(audioPath)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")) {
                    sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    break
                }
            }
            extractor.release()
            return sampleRate
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sampleRate
    }
}
