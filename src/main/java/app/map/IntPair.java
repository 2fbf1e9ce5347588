/*
 * Mutable pair of public int fields, filled directly or by the two-argument constructor.
 */
package app.map;

public final class IntPair {
    public int first;
    public int second;

    public IntPair() {
    }

    public IntPair(int i, int j) {
        first = i;
        second = j;
    }
}
