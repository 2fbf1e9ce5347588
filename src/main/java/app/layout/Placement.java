/*
 * Plain mutable holder for a box's four edges, rotation, per-axis scale and a label.
 */
package app.layout;

public final class Placement {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public float rotation = 0.0f;

    public float scaleX;
    public float scaleY;

    public String label;
}
