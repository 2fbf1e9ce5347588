package app.media;

import android.annotation.TargetApi;


@TargetApi(16)
public final class ByteUpsampler {
    public static ByteUpsampler instance;

    /**
     * Turns mono 16-bit PCM into stereo by writing each 2-byte sample twice; an input of 2 or any
     * value other than 1 returns the array unchanged.
     */
    public static byte[] duplicateSamples(int i, byte[] bArr) {
        if (i == 2) {
            return bArr;
        }
        int length = bArr.length;
        if (i != 1) {
            return bArr;
        }
        byte[] bArr2 = new byte[length * 2];
        int i2 = 0;
        while (i2 < length) {
            byte b = bArr[i2];
            // Assumes an even byte length; an odd one overruns here.
            byte b2 = bArr[i2 + 1];
            int i3 = i2 * 2;
            bArr2[i3] = b;
            bArr2[i3 + 1] = b2;
            int i4 = i3 + 2;
            bArr2[i4] = b;
            bArr2[i4 + 1] = b2;
            i2 += 2;
        }
        return bArr2;
    }

    /**
     * For input 1, widens each 8-bit sample to 16 bits by scaling by 256; the output is twice as
     * long.
     */
    public static byte[] expandToShorts(int i, byte[] bArr) {
        if (i == 2) {
            return bArr;
        }
        int length = bArr.length;
        if (i != 1) {
            return bArr;
        }
        byte[] bArr2 = new byte[length * 2];
        for (int i2 = 0; i2 < length; i2++) {
            byte[] bytes = shortToBytes((short) (bArr[i2] * 256));
            int i3 = i2 * 2;
            bArr2[i3] = bytes[0];
            bArr2[i3 + 1] = bytes[1];
        }
        return bArr2;
    }

    /**
     * One 16-bit PCM sample as two bytes, low byte first (the little-endian order of Android's
     * ENCODING_PCM_16BIT).
     */
    private static byte[] shortToBytes(short sample) {
        return new byte[]{(byte) (sample & 0xff), (byte) ((sample >> 8) & 0xff)};
    }
}
