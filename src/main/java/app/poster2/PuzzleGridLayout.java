/*
 * Builds a poster grid layout from the config's template. Each fill cell, scaled by the config's
 * scale, becomes one rectangular area bounded by four new lines. The first existing area is taken
 * out, and its edges serve as the outer limits for the new lines. The new lines and areas are then
 * added, both lists are refreshed, and one step record is appended.
 */
package app.poster2;

import android.graphics.PointF;
import android.util.Pair;

import com.milaren.asp.bean.PuzzleCell;
import com.milaren.asp.bean.PuzzlePosterConfig;
import com.milaren.asp.puzzlelibrary.PuzzleLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.puzzle.PieceEdge;
import app.puzzle.PieceLine;
import app.puzzle.PieceRect;
import app.puzzle.PuzzleLayoutBase;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleGridLayout extends PuzzleLayoutBase {
    public final PuzzlePosterConfig config;

    public PuzzleGridLayout(PuzzlePosterConfig puzzlePosterConfig) {
        this.config = puzzlePosterConfig;
    }

    @Override
    public void buildPieces() {
        ArrayList<PieceRect> rectList = new ArrayList<>();

        // Example: a cell at x 10, y 5 with width 50 and height 40 under scale 2 becomes a rect at
        // 20, 10 sized 100 by 80.
        PuzzlePosterConfig config = this.config;
        for (Object obj : config.getTemplateItem().getFillCellOptions()) {
            Intrinsics.checkNotNullExpressionValue(obj, "next(...)");
            PuzzleCell puzzleCell = (PuzzleCell) obj;
            PieceRect rect = new PieceRect();
            float x = puzzleCell.getX();
            rect.x  = (config.getScale()) * x;
            float y = puzzleCell.getY();
            rect.y  = (config.getScale()) * y;
            float w = puzzleCell.getW();
            rect.width  = (config.getScale()) * w;
            float h = puzzleCell.getH();
            rect.height  = (config.getScale()) * h;
            // The cell's mask travels with the rect and ends up on the area built from it.
            rect.mask = puzzleCell.getMask();
            rectList.add(rect);
        }
        // the first area is replaced by one area per configured cell
        ArrayList<PieceEdge> joinedPieces = this.areas;
        // areas must hold at least one entry before this runs, or get(0) throws.
        PieceEdge piece = joinedPieces.get(0);
        joinedPieces.remove(piece);
        ArrayList<PieceLine> newList = new ArrayList<>();
        ArrayList<PieceEdge> newJoined = new ArrayList<>();

        Pair<List, List> pair;
        // With no cells, the removed area is replaced by nothing and no lines are added.
        if (rectList.size() < 1) {
            pair = new Pair<>(newList, newJoined);
        } else {
            for (PieceRect pieceRect : rectList) {
                PointF TL   = new PointF(pieceRect.x, pieceRect.y);
                PointF TR   = new PointF(pieceRect.x + pieceRect.width, pieceRect.y);
                PointF BL   = new PointF(pieceRect.x, pieceRect.y + pieceRect.height);
                PointF BR   = new PointF(pieceRect.x + pieceRect.width, pieceRect.y + pieceRect.height);

                PieceLine line1   = new PieceLine(TL, TR);
                PieceLine line2   = new PieceLine(TR, BR);
                PieceLine line3   = new PieceLine(BL, BR);
                PieceLine line4   = new PieceLine(TL, BL);

                // Each line is attached at its ends to the two lines it meets, and it is given a
                // lower and an upper neighbour. The top and left lines are bounded below by the
                // removed area's top and left, and above by the opposite side of the same cell.
                // The right and bottom lines are bounded below by the opposite side, and above by
                // the removed area's right and bottom.
                line1.attachLineStart = line4;
                line1.attachLineEnd = line2;
                line1.lowerLine = piece.top;
                line1.upperLine = line3;
                line2.attachLineStart = line1;
                line2.attachLineEnd = line3;
                line2.lowerLine = line4;
                line2.upperLine = piece.right;
                line3.attachLineStart = line4;
                line3.attachLineEnd = line2;
                line3.lowerLine = line1;
                line3.upperLine = piece.bottom;
                line4.attachLineStart = line1;
                line4.attachLineEnd = line3;
                line4.lowerLine = piece.left;
                line4.upperLine = line2;
                newList.add(line1);
                newList.add(line2);
                newList.add(line3);
                newList.add(line4);
                // The new area is made from the removed one, then given this cell's four lines and
                // mask.
                PieceEdge edge = new PieceEdge(piece);
                edge.left = line4;
                edge.right = line2;
                edge.top = line1;
                edge.bottom = line3;
                edge.mask = pieceRect.mask;
                newJoined.add(edge);
            }
            pair = new Pair<>(newList, newJoined);
        }
        lines.addAll((Collection) pair.first);
        joinedPieces.addAll((Collection) pair.second);
        refreshLines();
        refreshAreas();
        PuzzleLayout.Step marker = new PuzzleLayout.Step();
        marker.type = 0;
        marker.position = 0;
        steps.add(marker);
    }
}
