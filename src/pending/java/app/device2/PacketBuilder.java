/*
 * Serialises an app id, channel, key, network type, current time and optional payload into one
 * byte array. The constructor and setPayload check their inputs and throw PacketException on bad
 * values. buildPacket writes the fields in a fixed order and returns an empty array if anything
 * fails.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public final class PacketBuilder {
   public final Context context;
   public final String channel;
   public final String key;
   public String payload;
   public final String appId;

   /**
    * Layout: four strings from writeString, four big-endian time bytes, a length prefix, then the
    * payload bytes if any.
    */
   public final byte[] buildPacket() {
      byte[] packet = new byte[0];
      ByteArrayOutputStream stream = null;
      try {
         stream = new ByteArrayOutputStream();
         Base64Utils.writeString(stream, this.appId);
         Base64Utils.writeString(stream, this.channel);
         Base64Utils.writeString(stream, this.key);
         Base64Utils.writeString(stream, String.valueOf(IntRef.getNetworkType(this.context)));
         int seconds = 0;
         try {
            seconds = (int) (System.currentTimeMillis() / 1000L);
         } catch (Throwable ignored) {
         }
         // The seconds value is split high byte first; for example, 0x01020304 is written as 01 02
         // 03 04.
         stream.write(new byte[]{(byte) (seconds >> 24 & 255), (byte) (seconds >> 16 & 255),
                 (byte) (seconds >> 8 & 255), (byte) (seconds & 255)});
         byte[] lengthBytes;
         byte[] payloadBytes = null;
         // An empty payload, or one that toBytes turns into null, writes the two zero bytes 00 00
         // and no body.
         if (TextUtils.isEmpty(this.payload)) {
            lengthBytes = new byte[]{0, 0};
         } else {
            payloadBytes = Base64Utils.toBytes(this.payload);
            if (payloadBytes != null) {
               lengthBytes = Base64Utils.lengthBytes(payloadBytes.length);
            } else {
               lengthBytes = new byte[]{0, 0};
            }
         }
         stream.write(lengthBytes);
         if (payloadBytes != null) {
            stream.write(payloadBytes);
         }
         // The array is taken only on success; on failure the reporter is called and the empty
         // array is returned.
         packet = stream.toByteArray();
      } catch (Throwable e) {
         ByteWriter.reportError("se", "tds", e);
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }

      return packet;
   }

   public PacketBuilder(Context context, String appId, String channel, String key) throws PacketException {
      // The key must be non-empty and at most 256 characters, or PacketException is thrown; the
      // application context is kept, not the caller's.
      if (!TextUtils.isEmpty(key) && key.length() <= 256) {
         this.context = context.getApplicationContext();
         this.appId = appId;
         this.channel = channel;
         this.key = key;
      } else {
         throw new PacketException("无效的参数 - IllegalArgumentException");
      }
   }

   public final void setPayload(String payload) throws PacketException {
      // Payloads must be non-empty and at most 65536 characters; a rejected value leaves the old
      // payload in place.
      if (!TextUtils.isEmpty(payload) && payload.length() <= 65536) {
         this.payload = payload;
      } else {
         throw new PacketException("无效的参数 - IllegalArgumentException");
      }
   }
}
