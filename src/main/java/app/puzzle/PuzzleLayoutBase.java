package app.puzzle;

import android.graphics.RectF;

import com.milaren.asp.puzzlelibrary.PuzzleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the puzzle layouts: starts from one outer area over the outer bounds; buildPieces()
 * replaces it with the layout's areas and inner lines.
 */
public abstract class PuzzleLayoutBase implements PuzzleLayout {
    public final ArrayList<PieceEdge> areas = new ArrayList<>();
    public final ArrayList<PieceLine> lines = new ArrayList<>();
    public final ArrayList<PuzzleLayout.Step> steps = new ArrayList<>();
    private final RectF bounds = new RectF();
    private PieceEdge outerArea;

    /** Splits the outer area into the layout's areas and lines. */
    public abstract void buildPieces();

    @Override
    public void setOuterBounds(RectF bounds) {
        this.bounds.set(bounds);
    }

    @Override
    public void layout() {
        areas.clear();
        lines.clear();
        steps.clear();
        outerArea = new PieceEdge(bounds);
        areas.add(outerArea);
        buildPieces();
    }

    /** The four border lines of the outer area. */
    public List<PieceLine> getOuterLines() {
        List<PieceLine> outer = new ArrayList<>();
        if (outerArea != null) {
            outer.add(outerArea.left);
            outer.add(outerArea.top);
            outer.add(outerArea.right);
            outer.add(outerArea.bottom);
        }
        return outer;
    }

    /** Puts every line's ends back on the lines they are attached to. */
    public void refreshLines() {
        for (PieceLine line : lines) {
            line.update();
        }
    }

    /** Orders the areas top to bottom, then left to right. */
    public void refreshAreas() {
        Collections.sort(areas, (a, b) -> {
            int byTop = Float.compare(a.top(), b.top());
            return byTop != 0 ? byTop : Float.compare(a.left(), b.left());
        });
    }

    @Override
    public int getPieceCount() {
        return areas.size();
    }

    @Override
    public PieceEdge getPiece(int index) {
        return areas.get(index);
    }
}
