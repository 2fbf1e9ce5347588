/*
 * Converts raw PCM byte arrays toward 16-bit stereo. duplicateSamples copies each 2-byte mono
 * sample into both channels, and expandToShorts widens 8-bit samples to 16-bit little-endian.
 * Input that is already in the target form, or in any other unhandled format, comes back as the
 * same array.
 */
package app.media;

import android.annotation.TargetApi;


@TargetApi(16)
public final class ByteUpsampler {
    public static ByteUpsampler instance;

    public static byte[] duplicateSamples(int channelCount, byte[] pcm) {
        if (channelCount == 2) {
            return pcm;
        }
        int length = pcm.length;
        if (channelCount != 1) {
            return pcm;
        }
        // The output is twice as long, so mono bytes [a,b,c,d] become [a,b,a,b,c,d,c,d]. The input
        // length must be even, because each step reads pcm[index + 1].
        byte[] out = new byte[length * 2];
        int index = 0;
        while (index < length) {
            byte low = pcm[index];
            byte high = pcm[index + 1];
            int outIndex = index * 2;
            out[outIndex] = low;
            out[outIndex + 1] = high;
            int repeatIndex = outIndex + 2;
            out[repeatIndex] = low;
            out[repeatIndex + 1] = high;
            index += 2;
        }
        return out;
    }

    public static byte[] expandToShorts(int bytesPerSample, byte[] pcm) {
        if (bytesPerSample == 2) {
            return pcm;
        }
        int length = pcm.length;
        if (bytesPerSample != 1) {
            return pcm;
        }
        byte[] out = new byte[length * 2];
        for (int index = 0; index < length; index++) {
            // Multiplying by 256 moves the signed 8-bit value into the high byte, so 3 becomes 768
            // and is written as bytes 0x00, 0x03.
            byte[] bytes = shortToBytes((short) (pcm[index] * 256));
            int outIndex = index * 2;
            out[outIndex] = bytes[0];
            out[outIndex + 1] = bytes[1];
        }
        return out;
    }

    /**
     * One 16-bit PCM sample as two bytes, low byte first (the little-endian order of Android's
     * ENCODING_PCM_16BIT).
     */
    private static byte[] shortToBytes(short sample) {
        return new byte[]{(byte) (sample & 0xff), (byte) ((sample >> 8) & 0xff)};
    }
}
