/*
 * Reads back the "detail" entry of a packet, decodes its bytes with one shared ByteReader and
 * caches the result. The flat detailBuffers map is read when it is set; otherwise the inherited
 * nested buffers map is read.
 */
package crash.upload;

import errors.WrappedException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResponseReader extends PacketBase {
    /**
     * Null selects nested mode. Once this map is set, only it is consulted and the nested map is
     * ignored.
     */
    public HashMap<String, byte[]> detailBuffers = null;
    /**
     * Decoded values by name. Once an entry is present, it is returned without reading the bytes
     * again.
     */
    public final HashMap<String, Object> decodedCache = new HashMap<>();
    public final ByteReader reader = new ByteReader();

    /**
     * Returns null when "detail" is absent. In flat mode a null result is not cached, so it is
     * decoded again on the next call. In nested mode whatever readValue returns is cached, null
     * included. Decode failures are rethrown as WrappedException.
     */
    public final Object getDetail(FieldSpec spec) {
        Object readValue;
        if (this.detailBuffers != null) {
            if (!this.detailBuffers.containsKey("detail")) {
                return null;
            }
            if (this.decodedCache.containsKey("detail")) {
                return this.decodedCache.get("detail");
            }
            byte[] defaultBuff = this.detailBuffers.get("detail");
            try {
                // The shared reader's previous buffer is cleared before the reader is pointed at
                // the new bytes and charset.
                ByteBuffer previous = this.reader.buffer;
                if (previous != null) {
                    ((Buffer) previous).clear();
                }
                this.reader.buffer = ByteBuffer.wrap(defaultBuff);
                this.reader.charset = this.charset;
                readValue = this.reader.readValue(0, spec, true);
                if (readValue != null) {
                    this.decodedCache.put("detail", readValue);
                }
            } catch (Exception e) {
                throw new WrappedException(e);
            }
        } else if (!this.buffers.containsKey("detail")) {
            return null;
        } else {
            if (this.decodedCache.containsKey("detail")) {
                return this.decodedCache.get("detail");
            }
            HashMap<String, byte[]> buff = this.buffers.get("detail");
            byte[] defaultBuff2 = new byte[0];
            // Only the first entry of the inner map is read, and its signature key is ignored. An
            // empty inner map reads an empty array.
            Iterator<Map.Entry<String, byte[]>> it = buff.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<String, byte[]> ent = it.next();
                ent.getKey();
                defaultBuff2 = ent.getValue();
            }
            try {
                ByteBuffer previous = this.reader.buffer;
                if (previous != null) {
                    ((Buffer) previous).clear();
                }
                this.reader.buffer = ByteBuffer.wrap(defaultBuff2);
                this.reader.charset = this.charset;
                readValue = this.reader.readValue(0, spec, true);
                this.decodedCache.put("detail", readValue);
            } catch (Exception e2) {
                throw new WrappedException(e2);
            }
        }
        return readValue;
    }
}
