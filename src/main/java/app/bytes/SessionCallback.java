package app.bytes;

public class SessionCallback {
    public final int type;
    public byte[] data;
    public Object tag;

    /**
     * Keeps the given array itself, not a copy.
     */
    public SessionCallback(int i, byte[] bArr) {
        this.type = i;
        this.data = bArr;
    }
}
