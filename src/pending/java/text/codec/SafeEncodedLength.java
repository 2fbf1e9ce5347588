/*
 * Measures a string's encoded length through EncodedLengthCounter, logging any Throwable and
 * returning the empty string's length instead of failing.
 */
package text.codec;

import app.location6.EncodedLengthCounter;
import logging.Logger2;

import java.nio.ByteBuffer;

public final class SafeEncodedLength extends EncodedLengthCounter {
    public SafeEncodedLength(ByteBuffer buffer) {
        super(buffer);
    }

    // 处理失败时记录错误，并改用空串
    @Override
    public final int encodedLength(CharSequence string) {
        try {
            return super.encodedLength(string);
        } catch (Throwable thr) {
            Logger2.logError(thr);
            return super.encodedLength("");
        }
    }
}
