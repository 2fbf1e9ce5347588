package app.puzzle;

/** A cell rectangle of a poster template (scaled px) and the mask image path of that cell. */
public class PieceRect {
    public float x;
    public float y;
    public float width;
    public float height;
    public String mask;
}
