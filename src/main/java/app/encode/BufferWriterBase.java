package app.encode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base for encoders that own a fixed-size little-endian heap buffer shared with a builder that
 * writes into it.
 */
public abstract class BufferWriterBase {
   public final ByteBuffer buffer;
   public final SafeFlatBufferBuilder builder;

   public BufferWriterBase(int size) {
      this.buffer = ByteBuffer.allocate(size);
      this.buffer.order(ByteOrder.LITTLE_ENDIAN);
      this.builder = new SafeFlatBufferBuilder(this.buffer);
      // Every field the encoders add is written, even when it equals the schema default.
      this.builder.forceDefaults(true);
   }
}
