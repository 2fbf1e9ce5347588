/*
 * An axis-aligned rectangle whose contains test is inclusive on all four edges. toString prints
 * minX, maxX, minY, maxY, which differs from the constructor's argument order.
 */
package app.fence;

public class RectFence {
    public final double maxX;
    public final double maxY;
    public final double minX;
    public final double minY;

    public RectFence(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public final boolean contains(double x, double y) {
        return x >= this.minX && x <= this.maxX && y >= this.minY && y <= this.maxY;
    }

    @Override
    public String toString() {
        return "{" + this.minX + "," + this.maxX + "," + this.minY + "," + this.maxY + "}";
    }
}
