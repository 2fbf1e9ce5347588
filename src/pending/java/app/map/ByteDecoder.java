/*
 * Decrypts byte arrays through CryptoUtils.decrypt; any failure is printed and yields an empty
 * array rather than null or an exception.
 */
package app.map;

import app.core.ByteTransformer;

public final class ByteDecoder extends ByteTransformer {
   @Override
   public final byte[] decode(byte[] data) {
      byte[] result;
      try {
         result = CryptoUtils.decrypt(data);
      } catch (Throwable e) {
         e.printStackTrace();
         result = new byte[0];
      }

      return result;
   }

   public ByteDecoder() {
      super(1);
   }

   public ByteDecoder(DecoderConfig config) {
      super(1, config);
   }
}
