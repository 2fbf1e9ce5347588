package app.audio

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Format of a PCM WAV file as read from its header: where it is, its rate, channels, bits per
 * sample and the length of its data part in milliseconds.
 */
class AudioInfo(
    val path: String,
    val sampleRate: Int,
    val channelCount: Int,
    val bitDepth: Int,
    val durationMs: Long
) {
    companion object {
        /**
         * Reads the RIFF chunks of [file] up to its data chunk. Throws IOException when the file
         * is not a PCM WAV file or its header is cut short.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromFile(file: File): AudioInfo {
            DataInputStream(FileInputStream(file).buffered()).use { input ->
                if (readTag(input) != "RIFF") throw IOException("not a RIFF file: $file")
                readIntLe(input)
                if (readTag(input) != "WAVE") throw IOException("not a WAVE file: $file")
                var sampleRate = 0
                var channels = 0
                var bitDepth = 0
                while (true) {
                    val tag = readTag(input)
                    val size = readIntLe(input).toLong() and 0xffffffffL
                    when (tag) {
                        "fmt " -> {
                            readShortLe(input)
                            channels = readShortLe(input)
                            sampleRate = readIntLe(input)
                            readIntLe(input)
                            readShortLe(input)
                            bitDepth = readShortLe(input)
                            skipFully(input, size - 16)
                        }
                        "data" -> {
                            if (sampleRate <= 0 || channels <= 0 || bitDepth <= 0) {
                                throw IOException("data before fmt in $file")
                            }
                            val bytesPerSecond = sampleRate.toLong() * channels * bitDepth / 8
                            return AudioInfo(file.path, sampleRate, channels, bitDepth, size * 1000 / bytesPerSecond)
                        }
                        // Chunks are word aligned, so an odd size has one pad byte.
                        else -> skipFully(input, size + (size and 1))
                    }
                }
            }
        }

        private fun readTag(input: DataInputStream): String {
            val bytes = ByteArray(4)
            input.readFully(bytes)
            return String(bytes, Charsets.US_ASCII)
        }

        private fun readIntLe(input: DataInputStream): Int = Integer.reverseBytes(input.readInt())

        private fun readShortLe(input: DataInputStream): Int = java.lang.Short.reverseBytes(input.readShort()).toInt() and 0xffff

        private fun skipFully(input: DataInputStream, count: Long) {
            var left = count
            while (left > 0) {
                val skipped = input.skip(left)
                if (skipped <= 0) {
                    input.readByte()
                    left--
                } else {
                    left -= skipped
                }
            }
        }
    }
}
