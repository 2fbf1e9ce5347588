package app.resample

import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

/**
 * Resamples 16-bit little-endian stereo PCM from [sourceRate] Hz to 44100 Hz by linear
 * interpolation between neighbouring frames, reading [input] to its end and writing to [output].
 * The work is done on construction; neither stream is closed.
 */
class AudioResampler(sourceRate: Int, input: InputStream, output: OutputStream) {

    init {
        resample(sourceRate, DataInputStream(input.buffered()), BufferedOutputStream(output))
    }

    private fun resample(sourceRate: Int, input: DataInputStream, output: BufferedOutputStream) {
        val step = sourceRate.toDouble() / TARGET_RATE
        var current = readFrame(input)
        var next = readFrame(input)
        var currentIndex = 0L
        var position = 0.0
        while (current != null) {
            while (position >= currentIndex + 1) {
                current = next
                next = readFrame(input)
                currentIndex++
                if (current == null) break
            }
            val from = current ?: break
            val to = next ?: from
            val fraction = position - currentIndex
            for (channel in 0 until CHANNELS) {
                val value = (from[channel] + (to[channel] - from[channel]) * fraction).toInt()
                output.write(value and 0xff)
                output.write(value shr 8 and 0xff)
            }
            position += step
        }
        output.flush()
    }

    /** One frame as CHANNELS samples, or null once fewer than a whole frame of bytes remain. */
    private fun readFrame(input: DataInputStream): IntArray? {
        return try {
            IntArray(CHANNELS) { java.lang.Short.reverseBytes(input.readShort()).toInt() }
        } catch (e: EOFException) {
            null
        }
    }

    companion object {
        const val TARGET_RATE = 44100
        const val CHANNELS = 2
    }
}
