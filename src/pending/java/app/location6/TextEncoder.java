package app.location6;

import app.transcode.ResourceTranscoder;
import app.cache2.Options;
import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class TextEncoder implements ResourceTranscoder, dj.AbstractEncoder {
    
    public static TextEncoder instance;

    public void endEncoding(dj.EncodeState context, StringBuilder buffer) {
        int dataCount = buffer.length() / 3 << 1;
        int rest = buffer.length() % 3;
        int currentSize = dataCount + context.getBaseIndex();
        context.updateSymbolInfo(currentSize);
        int available = context.symbolInfo.index - currentSize;
        if (rest == 2) {
            buffer.append('\u0000');
            while (buffer.length() >= 3) {
                TextEncoder.flushTriple(context, buffer);
            }
            if (context.hasMoreChars()) {
                context.write('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                flushTriple(context, buffer);
            }
            if (context.hasMoreChars()) {
                context.write('\u00fe');
            }
            context.position--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                flushTriple(context, buffer);
            }
            if (available > 0 || context.hasMoreChars()) {
                context.write('\u00fe');
            }    
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.mode = 0;
    }

    public static void flushTriple(dj.EncodeState context, StringBuilder buffer) {
        char c1 = buffer.charAt(0);
        char c2 = buffer.charAt(1);
        char c3 = buffer.charAt(2);
        int v = c1 * 1600 + c2 * 40 + c3 + 1;
        char word0 = (char) (v / 256);
        char word1 = (char) (v % 256);
        String helper = new String(new char[]{word0, word1});
        context.output.append(helper);
        buffer.delete(0, 3);
    }

    public final int backtrack(dj.EncodeState context, StringBuilder buffer, StringBuilder helperBuffer, int currentValue) {
        int i = buffer.length();
        buffer.delete(i - currentValue, i);
        context.position--;
        int c = encodeChar(context.currentChar(), helperBuffer);
        context.symbolInfo = null;
        return c;
    }
    
    
    @Override
    public void encode(dj.EncodeState context) {
        StringBuilder buffer = new StringBuilder();
        int initialSize;
        while (context.hasMoreChars()) {
            char tempChar = context.currentChar();
            int backtrackNumber = 0;
            context.position++;
            backtrackNumber+= encodeChar(tempChar, buffer);
            initialSize = buffer.length() / 3 << 1;
            int dataCount = context.getBaseIndex() + initialSize;
            context.updateSymbolInfo(dataCount);
            int available = context.symbolInfo.index - dataCount;
            if (context.hasMoreChars()) {
                int count = buffer.length()%3;
                if (count == 0) {
                    int e = context.position;
                    int behaviourMode = f0.CameraController.countMatchingBytes(context.data, e, getEncodingVersion());
                    if ( behaviourMode != getEncodingVersion()) {
                        context.mode = 0;
                        break;   
                    }
                }
            } else {
                StringBuilder bufferBackup = new StringBuilder();
                if (buffer.length()%3 == 2) {
                    if (available < 2 || available > 2) {
                        backtrackNumber = backtrack(context, buffer, bufferBackup,backtrackNumber);       
                    }    
                }
                while ((buffer.length() % 3) == 1 && ((backtrackNumber <= 3 && available != 1) || backtrackNumber > 3)) {
                    backtrackNumber =  backtrack(context, buffer, bufferBackup,backtrackNumber);
                }
                break;
            }   
        }
        endEncoding(context, buffer);    
    }

    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case ' ':
                sb.append('\u0003');
                return 1;
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                    return 1;
                }
                if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                    return 1;
                }
                if (c < ' ') {
                    sb.append('\u0000');
                    sb.append(c);
                    return 2;
                }
                if (c <= '/') {
                    sb.append('\u0001');
                    sb.append((char) (c - 33));
                    return 2;
                }
                if (c <= '@') {
                    sb.append('\u0001');
                    sb.append((char) (c - 58 + 15));
                    return 2;
                }
                if (c <= '_') {
                    sb.append('\u0001');
                    sb.append((char) (c - 91 + 22));
                    return 2;
                }
                if (c <= 127) {
                    sb.append('\u0002');
                    sb.append((char) (c - 96));
                    return 2;
                }
                sb.append("");
                return 2 + encodeChar((char)(c-'\u0080'), sb);
        }
    }

    public TextEncoder() {
    }

    public TextEncoder(int i) {
    }

    public int getEncodingVersion() {
        return 1;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        ByteBuffer byteBuffer = ((ce.ExploreView) toTranscode.get()).data.data.data.getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = le.ByteBuffers.bufferRef;
        le.ByteBuffers.ArraySlice slice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            slice = new le.ByteBuffers.ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = byteBuffer.array();
        } else {
            ByteBuffer copyBuffer = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[copyBuffer.limit()];
            ((Buffer)copyBuffer).position(0);
            copyBuffer.get(bytes);
        }
        return new zd.ByteArrayResource(bytes);
    }
}
