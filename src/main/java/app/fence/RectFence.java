package app.fence;

/**
 * An axis-aligned rectangle. The constructor arguments are minX, minY, maxX, maxY, while toString
 * prints minX, maxX, minY, maxY.
 */
public class RectFence {
    public final double maxX;
    public final double maxY;
    public final double minX;
    public final double minY;

    public RectFence(double d, double d2, double d3, double d4) {
        this.minX = d;
        this.maxX = d3;
        this.minY = d2;
        this.maxY = d4;
    }

    /**
     * Edges count as inside. A NaN coordinate is always outside.
     */
    public final boolean contains(double d, double d2) {
        return d >= this.minX && d <= this.maxX && d2 >= this.minY && d2 <= this.maxY;
    }

    @Override
    public String toString() {
        return "{" + this.minX + "," + this.maxX + "," + this.minY + "," + this.maxY + "}";
    }
}
