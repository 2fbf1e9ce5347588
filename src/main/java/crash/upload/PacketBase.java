/*
 * Holds state that the codec subclasses share: a charset that defaults to GBK, a name-keyed map of
 * typed byte buffers, and a value map.
 */
package crash.upload;

import java.util.HashMap;

public class PacketBase {
    public String charset;
    public HashMap<String, HashMap<String, byte[]>> buffers = new HashMap<>();
    public final HashMap<String, Object> values;

    public PacketBase() {
        new HashMap<>();
        this.values = new HashMap<>();
        this.charset = "GBK";
    }
}
