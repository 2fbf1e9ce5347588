package codec.base64;

/**
 *
 * A Base64 Encoder/Decoder.
 *
 */
public final class Base642 {
    /**
     * Maps an ASCII code to its 6-bit value, and to -1 for anything outside the alphabet,
     * including '='. It has only 128 entries, so callers must check the char is below 128 first,
     * as isBase64Char does.
     */
    public static final byte[] decodeTable = new byte[128];
    /**
     * Inverse of decodeTable: value 0..63 maps to 'A'-'Z', 'a'-'z', '0'-'9', '+', '/'.
     */
    public static final char[] encodeTable = new char[64];

    static {
        // fill decode array with invalid values
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = (-1);
        }

        // letters and digits
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        // special characters
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

   /**
     * Decodes the given Base64-encoded string to the corresponding byte data.
     * Whitespace (space, carriage return, line feed, tab) is stripped out first.
     *
     * @param base64Data base64 string
     * @return byte representation. Null on error
     */
    public static byte[] decode(String base64Data) {
        //
        // The decoded string cannot be larger than the base64 encoded string
        // length * 3/4, hence initialise the byte array with this size.
        // If the decoded string is smaller than this, the trailing null bytes
        // will be stripped in the return statement
        //
        if (base64Data == null) {
            return null;
        }

        // toCharArray returns a new array, so whitespace is compacted in place without touching
        // the input string.
        char[] buffer = base64Data.toCharArray();
        int tail = 0;
        if (buffer != null) {
            int j = 0;

            for (char c : buffer) {
                boolean whitespace = (c == 0x20 ||
                        c == 0x0D ||
                        c == 0x0A ||
                        c == 0x09);

                if (!whitespace) {
                    buffer[j++] = c;
                }
            }
            // Only the first tail chars are meaningful from here on. Chars past tail are stale
            // leftovers from compaction.
            tail = j;
        }

        // length must be a multiple of 4
        if (tail % 4 != 0) {
            return null;
        }

        // determine the number of 3 byte triplets that will be decoded
        int decodeLength = tail / 4;

        if (decodeLength == 0) {
            return new byte[0];
        }

        // Exact size when the last group has no padding. A padded group is copied into a shorter
        // array below.
        byte[] out = new byte[decodeLength * 3];

        int outIndex = 0;
        int index = 0;

        // Every group but the last. Only the last group may carry '=', and '=' fails isBase64Char,
        // so padding anywhere earlier returns null.
        for (int i = 0; i < decodeLength - 1; i++) {
            int tmpIndex = index;
            index++;
            char character = buffer[tmpIndex];

            if (!isBase64Char(character)) {
                return null;
            }

            tmpIndex = index;
            index++;
            char character2 = buffer[tmpIndex];

            if (!isBase64Char(character2)) {
                return null;
            }

            tmpIndex = index;
            index++;
            char character3 = buffer[tmpIndex];

            if (!isBase64Char(character3)) {
                return null;
            }

            tmpIndex = index;
            index++;
            char character4 = buffer[tmpIndex];

            if (!isBase64Char(character4)) {
                return null;
            }

            //    decode 4 character groups into 3 bytes of output data
            byte b64kar1 = decodeTable[character];
            byte b64kar2 = decodeTable[character2];
            byte b64kar3 = decodeTable[character3];
            byte b64kar4 = decodeTable[character4];

            // rebuild by shifting and ANDing with the appropriate bit pattern
            out[outIndex++] = (byte) ((b64kar1 << 2) | (b64kar2 >> 4));
            out[outIndex++] =
                    (byte) (((b64kar2 & 0xf) << 4) | ((b64kar3 >> 2) & 0xf));
            out[outIndex++] = (byte) ((b64kar3 << 6) | b64kar4);
        }

        // The first two chars of the last group must always be data characters, even when padded.
        int tmpIndex = index;
        index++;
        char nextCharacter0 = buffer[tmpIndex];

        if (!isBase64Char(nextCharacter0)) {
            return null;
        }

        tmpIndex = index;
        index++;
        char nextCharacter1 = buffer[tmpIndex];

        if (!isBase64Char(nextCharacter1)) {
            return null;
        }

        // Both reads are in bounds because tail is a multiple of 4 and index points at the third
        // char of the last group.
        char nextCharacter2 = buffer[index];
        char nextCharacter3 = buffer[index + 1];

        if (isBase64Char(nextCharacter2) && isBase64Char(nextCharacter3)) {
            // For "TWE=" the values are 19, 22 and 4, giving bytes 19<<2|22>>4 = 77 and
            // (22&0xf)<<4|4>>2 = 97.
            byte b64kar1 = decodeTable[nextCharacter0];
            byte b64kar2 = decodeTable[nextCharacter1];
            byte b64kar3 = decodeTable[nextCharacter2];
            byte b64kar4 = decodeTable[nextCharacter3];

            // rebuild by shifting and ANDing with the appropriate bit pattern
            out[outIndex++] = (byte) ((b64kar1 << 2) | (b64kar2 >> 4));
            out[outIndex++] = (byte) (((b64kar2 & 0xf) << 4)
                    | ((b64kar3 >> 2) & 0xf));
            out[outIndex++] = (byte) ((b64kar3 << 6) | b64kar4);

            return out;
        }

        // handle the case where the last 2 bytes are omitted => -> == added
        // so 1 byte -> [x, x, ==]
        if (nextCharacter2 == '=' && nextCharacter3 == '=') {
            byte b64kar1 = decodeTable[nextCharacter0];
            byte b64kar2 = decodeTable[nextCharacter1];

            // the unused bits must be 0 for padding characters
            // ((b64kar2 & 0xf) == 0 means last 4 bits of b64kar2 are null
            if ((b64kar2 & 0xf) != 0) {
                return null;
            }

            byte[] tmp = new byte[(decodeLength - 1) * 3 + 1];

            System.arraycopy(out, 0, tmp, 0, (decodeLength - 1) * 3);

            // outIndex equals (decodeLength - 1) * 3 here, so this byte lands right after the
            // copied bytes.
            tmp[outIndex++] = (byte) ((b64kar1 << 2) | (b64kar2 >> 4));

            return tmp;
        }

        // handle the case where only the last byte is omitted: 2 bytes -> [x, y, =]
        if (nextCharacter2 != '=' && nextCharacter3 == '=') {
            // next-to-last char must be one of "AEIMQUYcgkosw048"
            byte b64kar2 = decodeTable[nextCharacter1];

            // the unused bits must be 0 for padding characters
            // ((b64kar3 & 0x3) == 0 means last 2 bits of b64kar3 are null
            byte b64kar3 = decodeTable[nextCharacter2];

            if ((b64kar3 & 0x3) != 0) {
                return null;
            }

            byte[] tmp = new byte[(decodeLength - 1) * 3 + 2];
            byte b64kar1 = decodeTable[nextCharacter0];

            System.arraycopy(out, 0, tmp, 0, (decodeLength - 1) * 3);
            tmp[outIndex++] = (byte) ((b64kar1 << 2) | (b64kar2 >> 4));
            tmp[outIndex++] = (byte) (((b64kar2 & 0xf) << 4) |
                    ((b64kar3 >> 2) & 0xf));

            return tmp;
        }

        // Any other ending, such as '=' followed by a data char, or a non-alphabet char in the
        // last two places.
        return null;
    }

    /**
     * Encodes the given byte data to the corresponding base64 encoded string.
     *
     * @param data data to encode
     * @return base64 representation. Null if data is null, empty string if data is empty
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        int bits = data.length * 8;

        if (bits == 0) {
            return "";
        }

        // Always 0, 8 or 16: the bits in a trailing group of one or two bytes.
        int remainingBits = bits % 24;

        // base64 encoded string can be longer than 4/3 * (data length)
        int encLength = bits / 24;

        if (remainingBits != 0) {
            encLength++;
        }

        // For example, 4 bytes gives 32 bits, so encLength is 2 and the result has 8 chars ending
        // in "==".
        char[] buffer = new char[encLength * 4];

        // number of complete 3 byte groups; a padded group is handled afterwards
        int stop = (remainingBits != 0) ? encLength - 1 : encLength;
        int outIndex = 0;
        int index = 0;

        for (int i = 0; i < stop; i++) {
            int tmpIndex = index;

            index++;

            // The & 0xFF makes negative bytes shift as unsigned values.
            int byte1 = data[tmpIndex] & 0xFF;

            tmpIndex = index;
            index++;

            int byte2 = data[tmpIndex] & 0xFF;

            tmpIndex = index;
            index++;

            int byte3 = data[tmpIndex] & 0xFF;

            byte b64kar1 = (byte) ((byte1 >> 2) & 0x3f);
            byte b64kar2 = (byte) ((((byte1 & 0x3) << 4) | (byte2 >> 4)) & 0x3f);
            byte b64kar3 = (byte) ((((byte2 & 0xf) << 2) | (byte3 >> 6)) & 0x3f);
            byte b64kar4 = (byte) (byte3 & 0x3f);

            buffer[outIndex++] = encodeTable[b64kar1];
            buffer[outIndex++] = encodeTable[b64kar2];
            buffer[outIndex++] = encodeTable[b64kar3];
            buffer[outIndex++] = encodeTable[b64kar4];
        }

        if (remainingBits == 8) {
            // Here byte1 is left signed. The & 0x3f after the shift still drops the sign-extended
            // bits.
            byte byte1 = data[index];
            byte b64kar1 = (byte) ((byte1 >> 2) & 0x3f);
            byte b64kar2 = (byte) (((byte1 & 0x3) << 4) & 0x3f);

            buffer[outIndex++] = encodeTable[b64kar1];
            buffer[outIndex++] = encodeTable[b64kar2];
            buffer[outIndex++] = '=';
            buffer[outIndex++] = '=';
        } else if (remainingBits == 16) {
            byte byte1 = data[index];
            byte byte2 = data[index + 1];
            byte b64kar1 = (byte) (byte1 >> 2 & 0x3f);
            byte b64kar2 = (byte) (((byte1 & 0x3) << 4) | ((byte2 >> 4) & 0xf));
            byte b64kar3 = (byte) ((byte2 & 0xf) << 2);

            buffer[outIndex++] = encodeTable[b64kar1];
            buffer[outIndex++] = encodeTable[b64kar2];
            buffer[outIndex++] = encodeTable[b64kar3];
            // This is the last char, so outIndex is not advanced.
            buffer[outIndex] = '=';
        }
        return new String(buffer);
    }

    public static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != (-1);
    }
}
