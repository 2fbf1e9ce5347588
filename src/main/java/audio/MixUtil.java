/*
 * Finds the first audio or video track in a MediaExtractor and decodes an audio track to raw PCM
 * in a file. findTrackIndex logs every track's MIME type, then scans again and returns the first
 * index whose MIME has the wanted prefix. decodeToPcm uses it to pick the audio track, copies each
 * extracted sample into a MediaCodec decoder and writes every decoded output buffer to the file's
 * channel until the decoder reports end of stream. The extractor, decoder and output stream are
 * released in a finally block on every path after the stream opens.
 */
package audio;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.jvm.functions.Function0;
import logging.Logger2;

public final class MixUtil {

    /**
     * Returns the index of the first track whose MIME starts with "audio/" when isAudio is true,
     * or "video/" when false, and -1 when none matches; for tracks video/avc then audio/mp4a-latm
     * with isAudio true it returns 1.
     */
    public static int findTrackIndex(
            MediaExtractor extractor,
            boolean isAudio) {

        int numTracks = extractor.getTrackCount();

        Logger2.log(SelectTrackLog.INSTANCE);
        Logger2.log(TrackListTitleLog.INSTANCE);


        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i); // 获取通道 i 的格式
            String mime = format.getString(MediaFormat.KEY_MIME); // 获取通道 i 的mime，音频为audio开头，视频为video开头

            // Lambdas can only capture effectively final locals, so the loop counter and track
            // count are copied before each anonymous Function0 is built.
            int finalNumTracks = numTracks;
            int finalI = i;
            Logger2.log(new Function0<Object>() {

                @Override
                public Object invoke() {
                    return finalNumTracks + " 个通道" + finalI + "    mime: " + mime;
                }
            });

        }

        Logger2.log(SeparatorLine.INSTANCE);

        // Second pass over the same tracks: the first loop only logs the full list, while this one
        // logs each track again until it finds a match.
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);

            int finalI = i;
            Logger2.log(new Function0<Object>() {
                @Override
                public Object invoke() {
                    return "通道" + finalI + "    mime: " + mime;
                }
            });

            if (isAudio) {
                if (mime.startsWith("audio/")) {
                    return i;
                }
            } else {
                if (mime.startsWith("video/")) {
                    return i;
                }
            }
        }

        // -1 is the not-found value that decodeToPcm checks before selecting a track.
        return -1;
    }

    /**
     * Decodes the first audio track of srcPath from its start until a sample time exceeds endTime
     * (extractor sample times are in microseconds) and writes the raw decoder output to
     * outputPath. Parent directories are created first. If the source has no audio track, the
     * output file is still created, but empty.
     */
    @SuppressLint("WrongConstant")
    public static void decodeToPcm(
            String srcPath,
            int endTime,
            String outputPath) throws IOException {

        Logger2.log(new PcmDecodeStartMessage(srcPath, endTime, outputPath));

        // Checked before the FileOutputStream opens, so a negative endTime leaves any existing
        // output file as it is.
        if (endTime < 0) {
            return;
        }
        File out = new File(outputPath);
        if (!new File(out.getParent()).exists()) {
            new File(out.getParent()).mkdirs();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(out);
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
        FileChannel fc = fileOutputStream.getChannel();
        extractor.setDataSource(srcPath);
        //Music

        int audioTrackIndex = MixUtil.findTrackIndex(extractor, true);
        // Returning here still passes through finally; decoder is still null, so only the
        // extractor and the stream are released.
        if (audioTrackIndex == -1) {
            return;
        }
        extractor.selectTrack(audioTrackIndex);

        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);


        MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
        Log.d("MIXUtil", "format=" + format);
        // Fallback size for the sample read buffer when the track format gives no
        // KEY_MAX_INPUT_SIZE; each sample must fit into sourceBuffer.
        int maxSize = 100000;
        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            maxSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            Log.d("MIXUtil", "KEY_MAX_INPUT_SIZE");
        }
        Log.d("MIXUtil", "maxBufferSize=" + maxSize);
        ByteBuffer sourceBuffer = ByteBuffer.allocateDirect(maxSize);

        String mimetype = format.getString(MediaFormat.KEY_MIME);
        // The decoder is chosen by the track's MIME type and configured with no surface, no crypto
        // and flags 0, which makes it a decoder rather than an encoder.
        decoder = MediaCodec.createDecoderByType(mimetype);
        decoder.configure(format, null, null, 0);
        decoder.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // inputDone stops feeding once end of stream has been queued; outputDone ends the outer
        // loop once an output buffer carries the end-of-stream flag.
        boolean inputDone = false;
        boolean outputDone = false;
        do {
            // After input is done, -1 skips the feed block, so later passes only drain output;
            // 10000 is the dequeue timeout in microseconds.
            int inIndex = inputDone ? -1 : decoder.dequeueInputBuffer(10000);
            if (inIndex >= 0) {
                long sampleTime = extractor.getSampleTime();

                // getSampleTime returns -1 past the last sample. That, or a time past endTime,
                // queues an empty end-of-stream buffer; with endTime 5000000, input stops after 5
                // s. The continue jumps to the loop condition, and output is drained on the next
                // pass.
                if (sampleTime == -1 || sampleTime > endTime) {
                    Log.d("MIXUtil", "decode pcm done:" + outputPath);
                    decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputDone = true;
                    continue;
                }

                if (sampleTime < sampleTime) {
                    extractor.advance();
                }
                info.presentationTimeUs = sampleTime;
                info.flags = extractor.getSampleFlags();


                // readSampleData fills sourceBuffer from offset 0 and returns the sample size,
                // which becomes the length queued to the decoder.
                info.size = extractor.readSampleData(sourceBuffer, 0);

                byte[] temp = new byte[sourceBuffer.remaining()];
                sourceBuffer.get(temp);
                // The bytes are copied into the decoder-owned input buffer at inIndex, then queued
                // with the sample's own time and flags.
                ByteBuffer content = decoder.getInputBuffer(inIndex);
                content.clear();
                content.put(temp);
                decoder.queueInputBuffer(inIndex, 0, info.size, info.presentationTimeUs, info.flags);
                extractor.advance();
            }
            // Drains every output buffer that becomes ready within the timeout. Any negative
            // index, including format-change notices, ends this drain and returns to feeding
            // input.
            while (true) {
                int outIndex = decoder.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer buffer = decoder.getOutputBuffer(outIndex);
                    // Writes the buffer's remaining bytes to the file; releaseOutputBuffer with
                    // false hands the buffer back without rendering it.
                    fc.write(buffer);
                    decoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        } while (!outputDone);
        } finally {
            if (decoder != null) {
                decoder.release();
            }
            extractor.release();
            fileOutputStream.close();
        }
    }
}
