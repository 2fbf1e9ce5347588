/*
 * Builds and parses length-prefixed packets whose header carries a type, a servant name, a
 * function name and a body of encoded buffers. A new packet is type 2 and keeps its "detail" entry
 * in the inherited nested map, keyed by a type signature such as list<int32>. Once decode reads a
 * type 3 packet, the flat detailBuffers map is used instead. putDetail serializes a value into
 * whichever map is active, and encode writes that map as the header body and prefixes the total
 * length. decode reverses this into the maps that getDetail later reads.
 */
package crash.upload;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PacketCodec extends ResponseReader {
    /**
     * Sample maps passed to readMap in decode. They are created on first use and shared by every
     * instance, and each holds one entry under the empty key.
     */
    public static HashMap<String, byte[]> defaultBuffers;
    public static HashMap<String, HashMap<String, byte[]>> defaultNestedBuffers;
    /**
     * The header type chooses which buffer map putDetail, encode and decode use.
     */
    public final PacketHeader header = new PacketHeader();

    /**
     * A top-level Set is rejected in both modes. With no flat map, the bytes go into buffers under
     * "detail", wrapped in a one-entry map keyed by the value's type signature. With a flat map,
     * the bytes replace its "detail" entry and no signature is kept.
     */
    public final void putDetail(Object obj) {
        if (this.detailBuffers == null) {
            if (!(obj instanceof Set)) {
                // The value is serialized with the packet's charset, so reading it back needs the
                // same charset.
                ByteWriter writer = new ByteWriter();
                writer.charset = this.charset;
                writer.putValue(obj, 0);
                byte[] bttt = BufferUtil.toBytes(writer.buffer);
                HashMap<String, byte[]> buff = new HashMap<>(1);
                ArrayList<String> types = new ArrayList<>(1);
                Object valueArg = obj;
                // Walk down the first element of each nested container to collect its type names
                while (true) {
                    // An array counts as a list only when its component type is byte. A non-empty
                    // byte[] such as {1,2} adds list and continues with its first Byte, giving
                    // list<char>. An empty one ends as Array<?>.
                    if (valueArg.getClass().isArray()) {
                        if (!valueArg.getClass().getComponentType().toString().equals("byte")) {
                            throw new IllegalArgumentException("only byte[] is supported");
                        }
                        if (Array.getLength(valueArg) > 0) {
                            types.add("java.util.List");
                            valueArg = Array.get(valueArg, 0);
                        } else {
                            types.add("Array");
                            types.add("?");
                            break;
                        }
                    } else if (valueArg instanceof Array) {
                        throw new IllegalArgumentException("can not support Array, please use List");
                    } else {
                        // Only element zero of a list is inspected, so a mixed-type list is signed
                        // by its first element. An empty list stops with ? and signs as list<?>.
                        if (valueArg instanceof List) {
                            types.add("java.util.List");
                            List<?> listValue = (List) valueArg;
                            if (listValue.size() > 0) {
                                valueArg = listValue.get(0);
                            } else {
                                types.add("?");
                                break;
                            }
                        } else if (valueArg instanceof Map) {
                            types.add("java.util.Map");
                            Map<?, ?> mapValue = (Map) valueArg;
                            if (mapValue.size() > 0) {
                                // The first key's class is recorded before the walk descends into
                                // its value, so {"a"=1L} yields java.util.Map, java.lang.String,
                                // java.lang.Long.
                                Object firstKey = mapValue.keySet().iterator().next();
                                valueArg = mapValue.get(firstKey);
                                types.add(firstKey.getClass().getName());
                            } else {
                                types.add("?");
                                types.add("?");
                                break;
                            }
                        } else {
                            // Any other leaf type ends the walk with its class name recorded.
                            types.add(valueArg.getClass().getName());
                            break;
                        }
                    }
                }
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < types.size(); i++) {
                    String typeName = types.get(i);
                    // Java class names are mapped to wire type names. Names not matched here, such
                    // as custom classes or Array, pass through unchanged.
                    if (typeName.equals("java.lang.Integer") || typeName.equals("int")) {
                        typeName = "int32";
                    } else if (typeName.equals("java.lang.Boolean") || typeName.equals("boolean")) {
                        typeName = "bool";
                    } else if (typeName.equals("java.lang.Byte") || typeName.equals("byte")) {
                        typeName = "char";
                    } else if (typeName.equals("java.lang.Double") || typeName.equals("double")) {
                        typeName = "double";
                    } else if (typeName.equals("java.lang.Float") || typeName.equals("float")) {
                        typeName = "float";
                    } else if (typeName.equals("java.lang.Long") || typeName.equals("long")) {
                        typeName = "int64";
                    } else if (typeName.equals("java.lang.Short") || typeName.equals("short")) {
                        typeName = "short";
                    } else if (typeName.equals("java.lang.Character")) {
                        // Character has no wire name here and is rejected outright.
                        throw new IllegalArgumentException("can not support java.lang.Character");
                    } else {
                        if (typeName.equals("java.lang.String")) {
                            typeName = "string";
                        } else if (typeName.equals("java.util.List")) {
                            typeName = "list";
                        } else if (typeName.equals("java.util.Map")) {
                            typeName = "map";
                        }
                    }
                    types.set(i, typeName);
                }
                // Wrap the inner type names in angle brackets, innermost first
                Collections.reverse(types);
                // After the reversal the leaf sits at index 0 and each container follows its
                // contents. Each container opens its element with <, a map also adds a comma after
                // its key type, and the closing > always goes on index 0. Trace for [[1]]:
                // reversed [int32, list, list] becomes [<int32>, list, list], then [<int32>>,
                // <list, list], which reverses and joins to list<list<int32>>.
                for (int i2 = 0; i2 < types.size(); i2++) {
                    String marker = types.get(i2);
                    if (marker.equals("list")) {
                        types.set(i2 - 1, "<" + types.get(i2 - 1));
                        types.set(0, types.get(0) + ">");
                    } else if (marker.equals("map")) {
                        // Trace for {"a"=1L}: [int64, string, map] becomes [int64>, <string,,
                        // map], which gives map<string,int64>.
                        types.set(i2 - 1, "<" + types.get(i2 - 1) + ",");
                        types.set(0, types.get(0) + ">");
                    } else if (marker.equals("Array")) {
                        types.set(i2 - 1, "<" + types.get(i2 - 1));
                        types.set(0, types.get(0) + ">");
                    }
                }
                Collections.reverse(types);
                Iterator<String> it = types.iterator();
                while (it.hasNext()) {
                    sb.append(it.next());
                }
                // The single entry's key is the signature, for example list<int32>, and its value
                // is the serialized bytes.
                buff.put(sb.toString(), bttt);
                // Any entry under "detail" in values is dropped, so the name lives only in
                // buffers.
                this.values.remove("detail");
                this.buffers.put("detail", buff);
                return;
            }
            throw new IllegalArgumentException("can not support Set");
        }
        if (!(obj instanceof Set)) {
            ByteWriter writer2 = new ByteWriter();
            writer2.charset = this.charset;
            writer2.putValue(obj, 0);
            byte[] bttt2 = BufferUtil.toBytes(writer2.buffer);
            this.detailBuffers.put("detail", bttt2);
            return;
        }
        throw new IllegalArgumentException("can not support Set");
    }

    /**
     * Input shorter than the 4-byte size prefix throws IllegalArgumentException. Any failure while
     * reading, a malformed header included, comes out as a RuntimeException wrapping the cause.
     */
    public final void decode(byte[] buff) {
        PacketHeader packet = this.header;
        if (buff.length >= 4) {
            try {
                ByteReader rdr = new ByteReader(buff, 0);
                rdr.charset = this.charset;
                // Fills the header fields, type and body among them, from the array.
                packet.read(rdr);
                // A type 3 body decodes into the flat detailBuffers map, which then steers
                // putDetail, encode and getDetail to the flat path. Other types replace the nested
                // buffers map and leave detailBuffers as it was.
                if (packet.type == 3) {
                    ByteReader r = new ByteReader(packet.body);
                    r.charset = this.charset;
                    if (defaultBuffers == null) {
                        defaultBuffers = new HashMap<>();
                        defaultBuffers.put("", new byte[0]);
                    }
                    // readMap receives the sample map, whose String-to-byte[] entry matches the
                    // shape of the field it fills.
                    this.detailBuffers = r.readMap(defaultBuffers, 0, false);
                    return;
                }
                ByteReader r2 = new ByteReader(packet.body);
                r2.charset = this.charset;
                if (defaultNestedBuffers == null) {
                    defaultNestedBuffers = new HashMap<>();
                    HashMap<String, byte[]> buffValues = new HashMap<>();
                    buffValues.put("", new byte[0]);
                    defaultNestedBuffers.put("", buffValues);
                }
                this.buffers = r2.readMap(defaultNestedBuffers, 0, false);
                new HashMap<>();
                return;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        throw new IllegalArgumentException("decode package must include size head");
    }

    /**
     * A type 2 packet must have a non-empty servant name and function name; an empty one throws.
     * Other types accept null names and substitute empty strings. The active map becomes the body,
     * the header is written around it, and a big-endian int equal to the whole length goes in
     * front: a 30-byte header gives 34 bytes that start with the int 34.
     */
    public final byte[] encode() {
        PacketHeader packet = this.header;
        if (packet.type == 2) {
            if (packet.servantName.equals("")) {
                throw new IllegalArgumentException("servantName can not is null");
            }
            if (packet.funcName.equals("")) {
                throw new IllegalArgumentException("funcName can not is null");
            }
        } else {
            if (packet.servantName == null) {
                packet.servantName = "";
            }
            if (packet.funcName == null) {
                packet.funcName = "";
            }
        }
        ByteWriter os = new ByteWriter(0);
        os.charset = this.charset;
        // Type 2 sends the nested typed buffers. Any other type sends the flat map, which stays
        // null until it is set, for example by decoding a type 3 packet.
        os.putObject(0, packet.type == 2 ? this.buffers : this.detailBuffers);
        packet.body = BufferUtil.toBytes(os.buffer);
        ByteWriter bodyOs = new ByteWriter(0);
        bodyOs.charset = this.charset;
        packet.write(bodyOs);
        byte[] buff = BufferUtil.toBytes(bodyOs.buffer);
        // The buffer is sized exactly, so array() returns only the packet bytes.
        ByteBuffer sendBuff = ByteBuffer.allocate(buff.length + 4);
        ((Buffer) sendBuff.putInt(buff.length + 4).put(buff)).flip();
        return sendBuff.array();
    }

    public PacketCodec() {
        // A new packet defaults to type 2, the nested-map mode in which encode checks the names.
        this.header.type = (byte) 2;
    }
}
