/*
 * Holds a fixed integer type, a replaceable byte payload and an optional tag object.
 */
package app.bytes;

public class SessionCallback {
    public final int type;
    public byte[] data;
    public Object tag;

    public SessionCallback(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
