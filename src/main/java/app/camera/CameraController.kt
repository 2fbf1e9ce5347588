package app.camera

import android.hardware.camera2.CaptureRequest
import app.globals.AppGlobals
import com.milaren.asp.ui.pat.BasePatFilterActivity

/**
 * Recording helpers shared by the capture and audio screens, and the focus and preview of the pat
 * screen whose camera is open ([openScreen]).
 */
object CameraController {

    /** The pat screen whose camera is open; [updateFocus] and [resume] act on its camera. */
    @JvmField
    var openScreen: BasePatFilterActivity<*>? = null

    /**
     * Focus of the open pat camera, kept in [AppGlobals.mode]: 0 continuous autofocus, else manual
     * focus at that step of its focus bar.
     */
    @JvmStatic
    fun updateFocus(position: Int) {
        AppGlobals.mode = position
        val screen = openScreen ?: return
        if (position == 0) {
            screen.stopManualFocus()
        } else {
            screen.startManualFocus()
            screen.applyProgress(position)
        }
    }

    /** Sends [request] again as the open pat camera's repeating preview. */
    @JvmStatic
    fun resume(request: CaptureRequest) {
        val screen = openScreen ?: return
        screen.captureSession?.setRepeatingRequest(request, screen.captureCallback, screen.backgroundHandler)
    }

    /**
     * The 44-byte header of a PCM WAV file whose data part is [pcmLength] bytes of
     * [channels]-channel audio at [sampleRate] Hz and [bitDepth] bits per sample (little-endian).
     */
    @JvmStatic
    fun wavHeader(pcmLength: Long, sampleRate: Int, channels: Int, bitDepth: Int): ByteArray {
        val byteRate = sampleRate.toLong() * channels * bitDepth / 8
        val blockAlign = channels * bitDepth / 8
        val header = ByteArray(44)
        putAscii(header, 0, "RIFF")
        putInt(header, 4, pcmLength + 36)
        putAscii(header, 8, "WAVE")
        putAscii(header, 12, "fmt ")
        putInt(header, 16, 16)
        // Format 1 is linear PCM.
        putShort(header, 20, 1)
        putShort(header, 22, channels)
        putInt(header, 24, sampleRate.toLong())
        putInt(header, 28, byteRate)
        putShort(header, 32, blockAlign)
        putShort(header, 34, bitDepth)
        putAscii(header, 36, "data")
        putInt(header, 40, pcmLength)
        return header
    }

    private fun putAscii(target: ByteArray, offset: Int, text: String) {
        for (i in text.indices) {
            target[offset + i] = text[i].code.toByte()
        }
    }

    private fun putInt(target: ByteArray, offset: Int, value: Long) {
        target[offset] = (value and 0xff).toByte()
        target[offset + 1] = (value shr 8 and 0xff).toByte()
        target[offset + 2] = (value shr 16 and 0xff).toByte()
        target[offset + 3] = (value shr 24 and 0xff).toByte()
    }

    private fun putShort(target: ByteArray, offset: Int, value: Int) {
        target[offset] = (value and 0xff).toByte()
        target[offset + 1] = (value shr 8 and 0xff).toByte()
    }
}
