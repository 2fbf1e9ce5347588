/*
 * Extends the FlatBuffers builder so a failing createString is logged under the tag
 * RobustFlatBufferBuilder and never propagates; every other operation is inherited unchanged.
 */
package app.encode;

import com.google.flatbuffers.FlatBufferBuilder;
import logging.Logger2;

import java.nio.ByteBuffer;

public final class SafeFlatBufferBuilder extends FlatBufferBuilder {
   public SafeFlatBufferBuilder(ByteBuffer buffer) {
      super(buffer);
   }

   // Falls back to an empty string when the text cannot be encoded.
   @Override
   public final int createString(CharSequence sequence) {
      try {
         return super.createString(sequence);
      } catch (Throwable error) {
         // A null sequence is logged as the text "null" before the empty-string fallback is
         // written.
         String sequenceText = sequence == null ? "null" : sequence.toString();
         Logger2.v("RobustFlatBufferBuilder", sequenceText, error);
         return super.createString("");
      }
   }
}
