/*
 * Holds two byte arrays together so a method can return both at once; the arrays are stored as
 * given, not copied.
 */
package bitmatrix;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
