package com.milaren.asp.puzzlelibrary;

import android.graphics.RectF;

import app.puzzle.PieceEdge;

/**
 * A puzzle layout: the areas (pieces) a PuzzleView fills with images, built inside outer bounds.
 */
public interface PuzzleLayout {
    /** Sets the outer bounds the layout is built in. */
    void setOuterBounds(RectF bounds);

    /** Builds the areas and lines inside the outer bounds. */
    void layout();

    int getPieceCount();

    PieceEdge getPiece(int index);

    /** One build step: its type and the area position it applies to. */
    class Step {
        public int type;
        public int position;
    }
}
