/*
 * Base for message parsers that read from CodedInputStream. mergeFrom pulls tags until the input
 * or current limit ends, offering each to mergeField and skipping it with skipField when
 * mergeField returns false. readNestedMessage and popLimit bracket a length-prefixed nested
 * message: the first reads the length, pushes a limit and raises recursionDepth, returning the old
 * limit that the second must receive once the nested fields are read.
 */
package protobuf;

import java.io.IOException;

public abstract class AbstractParser {

    /**
     * Returning false makes mergeFrom skip the field.
     */
    public boolean mergeField(int tag, CodedInputStream codedInputStream) throws IOException {
        return false;
    }

    public void writeTo(ProtoWriter protoWriter) throws IOException {
    }

    public final AbstractParser mergeFrom(CodedInputStream codedInputStream) {
        boolean done = false;
        while (!done) {
            try {
                int tag = codedInputStream.readTag();
                if (tag != 0) {
                    // skipField returns false on an end-group tag, which also ends the loop.
                    if (mergeField(tag, codedInputStream) || codedInputStream.skipField(tag)) {
                        continue;
                    }
                }
                done = true;
            } catch (Throwable e) {
                throw new RuntimeException(getClass().getSimpleName(), e);
            }
        }

        return this;
    }

    public static void popLimit(int oldLimit, CodedInputStream codedInputStream) {

        // Throws unless the nested read stopped at its limit rather than at an end-group tag.
        codedInputStream.checkLastTagWas(0);
        codedInputStream.recursionDepth--;
        switch (codedInputStream.tagMode) {
            case 0:
                codedInputStream.currentLimit = oldLimit;
                codedInputStream.recomputeBufferSizeAfterLimit();
                break;
            default:
                codedInputStream.currentLimit = oldLimit;
                codedInputStream.recomputeBufferSizeAfterLimit();
                break;
        }
    }

    public static int readNestedMessage(CodedInputStream codedInputStream) throws IOException {
        int readRawVarint32 = codedInputStream.readRawVarint32();
        if (codedInputStream.recursionDepth >= codedInputStream.recursionLimit) {
            throw new RuntimeException("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
        }

        int oldLimit = codedInputStream.pushLimit(readRawVarint32);
        codedInputStream.recursionDepth++;
        return oldLimit;
    }

}
