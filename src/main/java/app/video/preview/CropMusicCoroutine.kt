/*
 * Decodes the first track of activity.musicPath with MediaExtractor and MediaCodec into a raw pcm
 * file in the cache, resamples it when its rate is not 44100, puts a 44-byte wav header in front
 * of it, and then cuts that wav in place to the window that starts at startTime. run() drives the
 * whole chain in one suspending call. The decode loop, the resampler and the header writer share
 * the derived paths and the decoder's latest rate, channel count and bit width. When decoding
 * yields no wav, the uncut source file is played instead. Finally, on the main thread, the
 * activity's MediaPlayer is loaded with the result and lined up with the video's current position.
 */
package app.video.preview

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.text.TextUtils
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.databinding.ActivityVideoPreview2Binding
import com.milaren.asp.ui.pat.video.PreviewActivity
import app.audio.AudioInfo
import app.camera.CameraController
import logging.Logger2
import app.media.ByteUpsampler
import app.media.DecodeProgressTask
import app.media.FileSource
import app.media.FileUtils
import app.resample.AudioResampler
import app.screen.ToastUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 将源音频解码为wav,按起止时间裁剪后交给预览页播放
 */
class CropMusicCoroutine(private val startTime: Int, private val activity: PreviewActivity) {
    /**
     * Must be called from a coroutine. Only the dialog and player work is moved to
     * Dispatchers.Main; the decoding and file copying run on whatever dispatcher the caller uses.
     */
    suspend fun run() {
        delay(300)
        // The dialog is shown from a separately launched coroutine that run() does not wait for,
        // so decoding goes on while the show call is queued on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            activity.loadingDialog.setMessage("开始裁剪音频")
            activity.loadingDialog.show()
        }
        // seekInit and seekTo bound the trim window. Further down they are compared with the wav's
        // duration in seconds, so startTime is taken as seconds and the window spans videoDuration
        // / 1000 beyond it.
        val seekTo = (activity.binding as ActivityVideoPreview2Binding).videoView.videoDuration / 1000 + startTime.toFloat()
        val sourceFilePath = activity.musicPath
        val seekInit = startTime.toFloat()
        val fileName = File(sourceFilePath).name
        // baseName is the file name without its last extension, e.g. song.mp3 gives song, so the
        // target becomes cacheDir/audio/song_cut.wav.
        val baseName = fileName.substring(0, fileName.lastIndexOf('.'))
        val temp_file_path = "${baseName}_cut.wav"
        var audioPath =
            AppConfig.instance.application.applicationContext.cacheDir.toString() + "/audio" + File.separator + temp_file_path
        val orgPath: File = File(sourceFilePath)
        // rightPath is what the player receives when no cut wav is produced.
        val rightPath = sourceFilePath

        // A cut left by an earlier run is removed first, because the existence of audioPath after
        // decoding is the only sign of success that run() checks.
        if (FileUtils.fileExists(audioPath)) {
            FileUtils.deleteRecursively(File(audioPath))
        }

        val file: File = File(audioPath)
        val parent: String = file.parent
        File(parent).apply {
            if (!exists()) mkdirs() // 使用 mkdirs() 允许创建多级目录
        }

        val audioUpsampler = ByteUpsampler.instance
        val source: FileSource = FileSource(orgPath)
        val extractor = MediaExtractor()
        // The path is tried first; if that throws, the same file is opened through a
        // FileInputStream descriptor. A second failure is only printed and leaves an extractor
        // with no tracks, which the check below catches.
        try {
            extractor.setDataSource(sourceFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val fileInputStream = FileInputStream(sourceFilePath)
                extractor.setDataSource(fileInputStream.fd)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // Only track 0 is used; if it is not an audio track, the mime check inside the decode
        // block gives up on it.
        val trackIndex = 0
        // When neither way opened the file, or it holds no track, there is nothing to cut or play:
        // the user is told and the loading dialog closes.
        if (extractor.trackCount <= trackIndex) {
            ToastUtil.show("解码失败")
            withContext(Dispatchers.Main) { activity.loadingDialog.dismiss() }
            return
        }
        val sourceAudioFormat: MediaFormat = extractor.getTrackFormat(trackIndex)
        // Keys missing from the track format fall back to 44100 Hz, one channel, zero duration, an
        // empty mime and 16-bit PCM. An empty mime or a zero duration later ends decoding.
        val audioFormat = if (sourceAudioFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sourceAudioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        } else {
            44100
        }
        val srcChannel = if (sourceAudioFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            sourceAudioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        } else {
            1
        }
        val durationTimeUs = if (sourceAudioFormat.containsKey(MediaFormat.KEY_DURATION)) {
            sourceAudioFormat.getLong(MediaFormat.KEY_DURATION)
        } else {
            0L
        }
        var mimeType = if (sourceAudioFormat.containsKey(MediaFormat.KEY_MIME)) {
            sourceAudioFormat.getString(MediaFormat.KEY_MIME) ?: ""
        } else {
            ""
        }
        val sourcePCMEncodeBit = if (sourceAudioFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            sourceAudioFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
        } else {
            AudioFormat.ENCODING_PCM_16BIT
        }

        // This depth only reaches the wav header when the decoder reports no 1- or 2-byte
        // bit-width, e.g. ENCODING_PCM_FLOAT gives 32.
        val sourcePCMBitDepth = when (sourcePCMEncodeBit) {
            AudioFormat.ENCODING_PCM_8BIT -> 8
            AudioFormat.ENCODING_PCM_FLOAT -> 32
            else -> 16
        }

        // Every return@decode leaves this labelled block without creating audioPath, so execution
        // falls through to the branch that plays the source file.
        run decode@{
            //-------检查文件是否支持解码
            if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("audio/"))
                return@decode
            if (mimeType == "audio/ffmpeg") {
                // 支持ffmpeg解码的mime对应的是audio/mpeg
                sourceAudioFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG)
                mimeType = MediaFormat.MIMETYPE_AUDIO_MPEG
            }
            if (durationTimeUs <= 0)
                return@decode

            // 裁剪起始点坐标(us)
            val beginMs = max(-1L, 0.toLong())
            // 裁剪结束点坐标(us)
            val endMs = min(durationTimeUs, durationTimeUs)
            // beginMs is always 0 and endMs is the whole duration in microseconds, so the entire
            // track is decoded here; the time window is cut from the finished wav further down.
            if (beginMs >= endMs)
                return@decode
            // A decoder that cannot be created, or that rejects the track format, ends the block
            // with no output.
            val codec: MediaCodec = try {
                MediaCodec.createDecoderByType(mimeType)
            } catch (e: Exception) {
                return@decode
            }
            try {
                codec.configure(sourceAudioFormat, null, null, 0)
            } catch (e: Exception) {
                return@decode
            }
            // The pcm and wav paths share audioPath's stem, e.g. song_cut.pcm and song_cut.wav, so
            // the wav written at the end is exactly audioPath.
            val pcmBasePath = audioPath.substring(0, audioPath.lastIndexOf("."))
            val pcmPath = "$pcmBasePath.pcm"
            val wavPath = "$pcmBasePath.wav"
            // 上一次发送进度时间
            var lastRefreshTime = System.currentTimeMillis()
            // 单通道数据字节长度(采样bit数/8)
            val initialOutputFormat = codec.outputFormat
            // bit-width divided by 8 gives the bytes per sample of one channel, e.g. 16 gives 2. A
            // missing key gives 0, which is passed to ByteUpsampler as it is and makes the header
            // use sourcePCMBitDepth.
            var singleChannelBytes =
                (if (initialOutputFormat.containsKey("bit-width")) initialOutputFormat.getInteger("bit-width") else 0) / 8
            // Both dequeue calls wait at most 100 microseconds, so each loop pass can feed input
            // and drain output without blocking on either.
            val timeoutUS = 100L

            codec.start()
            // These are the buffer arrays of the older MediaCodec API; the output array is fetched
            // again when the codec reports INFO_OUTPUT_BUFFERS_CHANGED.
            val decodeInputBuffers = codec.inputBuffers
            var decodeOutputBuffers = codec.outputBuffers
            extractor.selectTrack(trackIndex)
            val decodeOutputBufferInfo = MediaCodec.BufferInfo()
            // If the pcm file cannot be created, decoding still runs but nothing is written,
            // because foutput is null.
            val foutput: OutputStream? = try {
                val pcmFile = File(pcmPath)
                if (pcmFile.exists()) {
                    pcmFile.delete()
                }
                pcmFile.createNewFile()
                BufferedOutputStream(FileOutputStream(pcmFile))
            } catch (e: Exception) {
                Logger2.error(e, "GetBufferedOutputStreamFromFile异常")
                null
            }
            var sawInputEOS = false
            var sawOutputEOS = false
            var sampleTime = 0L
            var decodeSampleRate = audioFormat
            var decodeChannel = srcChannel
            // Each pass offers one input sample, then polls for one output buffer. The loop ends
            // on the output end-of-stream flag or once sampleTime passes endMs. An exception in
            // any step skips the rest of the pass, and the next pass tries again.
            while (!sawOutputEOS) {
                if (!sawInputEOS) {
                    // 每1000ms更新一次进度
                    val currTime = System.currentTimeMillis()
                    if (currTime - lastRefreshTime > 1000) {
                        // Progress is measured from the last queued input sample, e.g. sampleTime
                        // 30000000 with endMs 120000000 gives 25. It is posted to App.mHandler
                        // about once a second at most, and only when it is above 0.
                        val decodePercent = ((sampleTime - beginMs) * 100 / endMs).toInt()
                        if (decodePercent > 0) App.mHandler.post(
                            DecodeProgressTask(
                                source,
                                decodePercent
                            )
                        )
                        lastRefreshTime = currTime
                    }
                    val index: Int = try {
                        codec.dequeueInputBuffer(timeoutUS)
                    } catch (e: Exception) {
                        continue
                    }
                    if (index >= 0) {
                        val decodeInputBuffer = try {
                            decodeInputBuffers[index]
                        } catch (e: Exception) {
                            continue
                        }
                        val sampleSize: Int = try {
                            val readSize = extractor.readSampleData(decodeInputBuffer, 0)
                            // A negative read size means the extractor has no samples left. An
                            // empty buffer flagged BUFFER_FLAG_END_OF_STREAM is then queued, so
                            // the decoder drains and marks its last output.
                            if (readSize < 0) {
                                sawInputEOS = true
                                0
                            } else {
                                sampleTime = extractor.sampleTime
                                readSize
                            }
                        } catch (e: Exception) {
                            continue
                        }
                        try {
                            codec.queueInputBuffer(
                                index,
                                0,
                                sampleSize,
                                sampleTime,
                                if (sawInputEOS) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                            )
                            // The extractor advances only after a successful queue, so a sample
                            // whose queue threw is read again in a later pass.
                            if (!sawInputEOS) {
                                extractor.advance()
                            }
                        } catch (e: Exception) {
                            continue
                        }
                    }
                }
                // 返回一个包含有效数据的output buffer的index
                val res: Int = try {
                    codec.dequeueOutputBuffer(decodeOutputBufferInfo, timeoutUS)
                } catch (e: Exception) {
                    continue
                }
                if (res >= 0) {
                    val decodeOutputBuffer = try {
                        decodeOutputBuffers[res]
                    } catch (e: Exception) {
                        continue
                    }
                    // The chunk is copied out before releaseOutputBuffer, because the codec may
                    // reuse the buffer once it is released.
                    val size = decodeOutputBufferInfo.size
                    val chunk: ByteArray
                    try {
                        chunk = ByteArray(size)
                        decodeOutputBuffer.get(chunk)
                        decodeOutputBuffer.clear()
                        codec.releaseOutputBuffer(res, false)
                    } catch (e: Exception) {
                        continue
                    }
                    if (decodeOutputBufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        sawOutputEOS = true
                    }
                    // sampleTime is the input side's latest timestamp, not this buffer's, so both
                    // window checks follow the input, which can run ahead of the output by what
                    // the decoder holds.
                    if (size > 0 && foutput != null) {
                        // 跳过起始点之前的数据
                        if (sampleTime < beginMs)
                            continue
                        // ByteUpsampler converts the chunk using the current per-channel byte
                        // width and channel count. A chunk that fails to convert is dropped, and a
                        // write error is ignored.
                        val pcm = try {
                            ByteUpsampler.duplicateSamples(
                                decodeChannel,
                                ByteUpsampler.expandToShorts(
                                    singleChannelBytes,
                                    chunk
                                )
                            )
                        } catch (e: Exception) {
                            continue
                        }
                        try {
                            foutput.write(pcm)
                        } catch (e: Exception) {
                        }
                    }
                    if (sampleTime > endMs)
                        break //解码到达指定区间
                } else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    try {
                        decodeOutputBuffers = codec.outputBuffers
                    } catch (e: Exception) {
                    }
                } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // A format change updates the rate, channel count and byte width used by later
                    // chunks, the resample decision and the header. Keys absent from the new
                    // format keep their old values, except bit-width, which falls back to 0.
                    try {
                        val outputFormat = codec.outputFormat
                        if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                            decodeSampleRate =
                                outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        }
                        if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                            decodeChannel =
                                outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        }
                        singleChannelBytes =
                            (if (outputFormat.containsKey("bit-width")) outputFormat.getInteger("bit-width") else 0) / 8
                        Logger2.info("MediaCodec.INFO_OUTPUT_FORMAT_CHANGED [AudioDecoder]output format has changed to " + codec.outputFormat)
                    } catch (e: Exception) {
                    }
                }
            }
            // 音频文件
            if (foutput != null) {
                try {
                    foutput.close()
                } catch (e: IOException) {
                }
            }

            // 采样率不是44100时先重采样
            if (decodeSampleRate != 44100) {
                // The resampler receives decodeSampleRate and both streams and writes pcmnew,
                // which then replaces the pcm by delete and rename. An IOException leaves the
                // original pcm file in place.
                val resampledPath = "${pcmPath}new"
                try {
                    val inputStream = FileInputStream(File(pcmPath))
                    val outputStream = FileOutputStream(File(resampledPath))
                    AudioResampler(decodeSampleRate, inputStream, outputStream)
                    inputStream.close()
                    outputStream.close()
                    if (!TextUtils.isEmpty(resampledPath) && !TextUtils.isEmpty(pcmPath)) {
                        val pcmFile = File(pcmPath)
                        if (pcmFile.exists()) {
                            pcmFile.delete()
                        }
                        val resampledFile = File(resampledPath)
                        if (resampledFile.exists()) {
                            try {
                                resampledFile.renameTo(File(pcmPath))
                            } catch (e: Exception) {
                                Logger2.error(e, "删除本地文件失败")
                            }
                        }
                    }
                } catch (e: IOException) {
                }
            }
            // Progress is set to 100 once the pcm file is final, whether or not it was resampled.
            App.mHandler.post(DecodeProgressTask(source, 100))
            // 停止、释放资源
            codec.stop()
            codec.release()
            extractor.release()

            // pcm加上wav头写入目标文件
            val cacheBytes = ByteArray(1024)
            // For example, mono output with bit-width 16 gets a header with 2 channels and 16
            // bits; a bit-width of 0 or 32 takes sourcePCMBitDepth instead.
            var pcmInput: FileInputStream? = null
            var wavOutput: FileOutputStream? = null
            try {
                pcmInput = FileInputStream(pcmPath)
                wavOutput = FileOutputStream(wavPath)
                // The header takes its length from the pcm file size and the format the pcm was
                // written in: 44100 Hz, mono doubled to stereo, 8-bit widened to 16.
                wavOutput.write(
                    CameraController.wavHeader(
                        pcmInput.channel.size(),
                        44100,
                        if (decodeChannel == 1) 2 else decodeChannel,
                        if (singleChannelBytes in 1..2) 16 else sourcePCMBitDepth
                    ), 0, 44
                )
                // The pcm is copied behind the header in 1024-byte blocks until read returns 0 or
                // -1.
                while (true) {
                    val read = pcmInput.read(cacheBytes)
                    if (read <= 0) break
                    wavOutput.write(cacheBytes, 0, read)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    pcmInput?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    wavOutput?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The pcm file is deleted afterwards, leaving only the wav at audioPath.
            File(pcmPath).delete()
        }

        var filePath = audioPath
        // When decoding produced no file, the player is given rightPath, the source music itself,
        // uncut.
        if (!FileUtils.fileExists(audioPath)) {
            ToastUtil.show("解码失败$audioPath")
            filePath = rightPath
        } else {
            // AudioInfo is read back from the wav just written. A parse failure skips the trim,
            // and the uncut wav is played.
            val info: AudioInfo? = if (FileUtils.fileExists(audioPath)) {
                try {
                    AudioInfo.fromFile(File(audioPath))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            //按起止时间裁剪音频
            if (info != null) {
                // Trimming is skipped when the window already matches the whole wav, that is, when
                // it starts at 0 and ends at the file's duration in seconds. The check at 411 also
                // skips an empty or reversed window.
                if (seekInit != 0f || seekTo != info.durationMs / 1000f) {
                    val sample = info.path
                    val sampleRate = info.sampleRate
                    val channel = info.channelCount
                    val audioBit = info.bitDepth
                    // The cut goes to a side file, sample.temp, and replaces the wav only after
                    // the copy, so a failure before the swap leaves the full wav in place.
                    val ddd = "$sample.temp"
                    if (seekInit < seekTo) {
                        var raf1: RandomAccessFile? = null
                        var raf2: RandomAccessFile? = null
                        var trimmed = false

                        try {
                            raf1 = RandomAccessFile(sample, "rw")
                            raf2 = RandomAccessFile(ddd, "rw")

                            // 计算裁剪位置（单位：字节，按帧对齐）
                            val bytesPerSample = audioBit / 8
                            val bytesPerFrame = bytesPerSample * channel
                            // Offsets are rounded down to whole frames, e.g. 44100 Hz stereo
                            // 16-bit has 4-byte frames: seekInit 2 gives 352800, seekTo 12.5 gives
                            // 2205000, and size is 1852200, which is 10.5 s at 176400 bytes per
                            // second.
                            val startBytes = (seekInit * sampleRate * channel * bytesPerSample).toInt() / bytesPerFrame * bytesPerFrame
                            val stopBytes = (seekTo * sampleRate * channel * bytesPerSample).toInt() / bytesPerFrame * bytesPerFrame
                            val size = stopBytes - startBytes

                            // 生成WAV头
                            val header = CameraController.wavHeader(
                                size.toLong(),
                                sampleRate,
                                channel,
                                audioBit
                            )
                            try {
                                raf2.seek(0)  // 将指针移到文件开头
                                raf2.write(header) // 写入WAV头（44字节）
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // 定位到起始位置（跳过44字节的wav头）
                            raf1.seek((startBytes + 44).toLong())

                            // 分配缓冲区（2048字节）
                            var buffer = ByteArray(2048)
                            // recordByte counts the copied bytes. The buffer shrinks to the
                            // remaining count so that the last read stops at stopBytes, and the
                            // loop also ends early at end of file.
                            var recordByte = 0
                            // 循环读写数据
                            try {
                                while (true) {
                                    val len = raf1.read(buffer)
                                    if (len == -1) break
                                    raf2.write(buffer, 0, len)

                                    // 计算剩余长度
                                    recordByte += len

                                    val remaining = size - recordByte
                                    if (remaining <= 0) break

                                    // 调整缓冲区大小
                                    if (remaining < buffer.size) {
                                        buffer = ByteArray(remaining)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // trimmed is set even if the copy loop threw part way, because that
                            // loop catches its own errors. Only failures opening the files,
                            // building the header or seeking prevent the swap.
                            trimmed = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            try {
                                raf1?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                raf2?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // The original wav is deleted and the trimmed file is renamed onto
                        // info.path.
                        if (trimmed) {
                            File(sample).delete()
                            File(ddd).renameTo(File(info.path))
                        }
                    }
                }
            }
        }
        // audioPath is set before switching to the main thread. The player setup below runs there,
        // including the blocking prepare().
        activity.audioPath = filePath
        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()
            Logger2.debug { "裁剪后的音频 successPath :     ${activity.audioPath}" }

            activity.mediaPlayer.reset()
            activity.mediaPlayer.setDataSource(
                activity.requireActivity(),
                Uri.fromFile(
                    File(
                        activity.audioPath
                    )
                )
            )
            activity.mediaPlayer.prepare()
            activity.prepared = true
            // The music is lined up with the video's current position, or 0 when that is null. It
            // starts only when the video's player is playing, and runCatching swallows any error
            // from start().
            val curMsec: Int? = (activity.binding as ActivityVideoPreview2Binding).videoView.currDuration
            activity.seekPlayer(curMsec ?: 0)
            if ((activity.binding as ActivityVideoPreview2Binding).videoView.playerWrapper!!.mediaPlayer.isPlaying && activity.prepared) {
                runCatching {
                    activity.mediaPlayer.start()
                }
            }
        }
    }

}
