/*
 * Grid of bytes addressed by x and y and stored row by row as data[y][x], with a text dump for
 * printing. Only the (width, height) constructor builds that grid. The other two constructors
 * create a Vector-backed form, and on that form the grid accessors fail with a ClassCastException.
 */
package bitmatrix;

import java.lang.reflect.Array;
import java.util.Vector;

public final class BitMatrix {
    // 0: data is a byte[height][width] grid, 1: data is a Vector
    public final int type;
    public int width;
    public int height;

    /**
     * Either a byte[height][width] array or a Vector, chosen by type; height is the outer index.
     */
    public final Object data;

    public BitMatrix(int width, int height) {
        this.type = 0;
        this.data = Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }

    /**
     * Indexes row y first, so x must be below width and y below height, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public final byte getBit(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    public BitMatrix() {
        this.type = 1;
        this.width = 100;
        this.height = 0;
        this.width = 10;
        this.data = new Vector<>();
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                {
                    int rowWidth;
                    // Each cell prints as two characters, so the capacity is width*2 per row times
                    // height, plus 2.
                    StringBuilder builder = new StringBuilder((rowWidth = width) * 2 * height + 2);
                    for (int y = 0; y < height; y++) {
                        byte[] row = ((byte[][]) data)[y];
                        for (int x = 0; x < rowWidth; x++) {
                            byte bit = row[x];
                            // 1 prints " 1", 0 prints " 0" and any other value prints two spaces.
                            // Example: a 2x1 grid holding 1 then 0 gives " 1 0\n".
                            builder.append(bit != 0 ? bit != 1 ? "  " : " 1" : " 0");
                        }
                        builder.append('\n');
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    public BitMatrix(int i) {
        this.type = 1;
        this.width = 100;
        this.height = 0;
        this.data = new Vector<>();
    }

    /**
     * Stores the low 8 bits of value, so values outside byte range wrap.
     */
    public final void setBit(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    /**
     * Writes 1 for true and 0 for false, the two values toString prints as digits.
     */
    public final void setFlag(int x, int y, boolean set) {
        ((byte[][]) this.data)[y][x] = (byte) (set ? 1 : 0);
    }
}
