package layout;

/** A template cell of a grid puzzle layout: the columns and rows it spans, inclusive. */
public class GridCell {
    public int startCol;
    public int endCol;
    public int startRow;
    public int endRow;
}
