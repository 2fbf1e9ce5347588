/*
 * Provides the shared read loop for protobuf-style messages. mergeFrom pulls tags from a
 * CodedInputStream, hands each one to the subclass's parseField and falls back to skipField. A
 * nested message is read by calling pushLimit, then mergeFrom on the child, then popLimit with the
 * value pushLimit returned, which bounds the child to its length prefix.
 */
package app.message;

import java.io.IOException;
import protobuf.CodedInputStream;

public abstract class Message2 {
    // Leaves a nested message: restores the enclosing limit saved by pushLimit.
    public static void popLimit(int oldLimit, CodedInputStream input) {
        // Passes 0 because mergeFrom stops after reading tag 0, the point where the nested bytes
        // end; the depth counter drops before the enclosing limit is restored.
        input.checkLastTagWas(0);
        input.recursionDepth--;
        switch (input.tagMode) {
            default:
                input.currentLimit = oldLimit;
                input.recomputeBufferSizeAfterLimit();
                return;
            case 0:
                break;
        }
        input.currentLimit = oldLimit;
        input.recomputeBufferSizeAfterLimit();
    }

    // Enters a nested message: reads its length and returns the previous limit.
    public static int pushLimit(CodedInputStream input) throws IOException {
        // The varint read first is the nested message's byte length; the depth check runs before
        // the limit is pushed, so an over-deep message throws with the stream's limit unchanged.
        int limit = input.readRawVarint32();
        if (input.recursionDepth >= input.recursionLimit)
            throw new RuntimeException("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
        limit = input.pushLimit(limit);
        input.recursionDepth++;
        return limit;
    }

    public final Message2 mergeFrom(CodedInputStream input) {
        boolean done = false;
        // Stops on tag 0 or on a tag that is neither parsed nor skipped; any failure is rethrown
        // as a RuntimeException carrying the class's simple name.
        while (!done)
            try {
                int tag = input.readTag();
                if (tag != 0) {
                    if (parseField(tag, input))
                        continue;
                    if (input.skipField(tag))
                        continue;
                }
                done = true;
            } catch (Throwable throwable) {
                throw new RuntimeException(getClass().getSimpleName(), throwable);
            }
        return this;
    }

    public void writeTo(OutputWriter output) {}

    public boolean parseField(int tag, CodedInputStream input) throws IOException {
        return false;
    }
}
