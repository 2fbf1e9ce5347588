package com.milaren.asp.puzzlelibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.PieceEdge;
import app.puzzle.PieceLine;
import app.puzzle.PuzzleLayoutBase;
import app.puzzle.PuzzlePiece;

/**
 * Shows a PuzzleLayout filled with images, one piece per area. A tap selects a piece (the
 * listener's onPieceSelected) or clears the selection (onPieceUnselected); dragging a piece pans
 * its image, or swaps it with the piece it is dropped on; two fingers zoom it; dragging an inner
 * line resizes the areas on both sides. A piece that no longer covers its area is animated back
 * over it. An optional foreground drawable (a poster template) is drawn over everything.
 */
public class PuzzleView extends View {
    /** Picks the listener up on taps on and off the pieces. */
    public interface OnPieceSelectedListener {
        void onPieceSelected();

        void onPieceUnselected();
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_LINE = 3;

    public final List<PuzzlePiece> pieces = new ArrayList<>();
    /** The line being dragged. */
    public PieceLine touchedLine;
    /** The selected piece (stays selected after the finger lifts). */
    public PuzzlePiece touchedPiece;
    /** The piece a dragged piece is over, swapped with it on release. */
    public PuzzlePiece swapPiece;
    /** The piece selected before the current one. */
    public PuzzlePiece previousPiece;

    private PuzzleLayout puzzleLayout;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean needDrawHandleBar = true;
    private boolean transparentBackground = true;
    private int lineSize = 4;
    private int animateDuration = 300;
    private float viewPadding;
    private float pieceMargin;
    private float pieceRadian;
    private Drawable foregroundDrawable;
    private OnPieceSelectedListener onPieceSelectedListener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handleBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int touchSlop;

    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float lastSpacing;
    private boolean moved;
    private ValueAnimator fillAnimator;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setColor(Color.parseColor("#99BBFB"));
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(lineSize);
        handleBarPaint.setColor(Color.parseColor("#99BBFB"));
        handleBarPaint.setStyle(Paint.Style.FILL);
        handleBarPaint.setStrokeCap(Paint.Cap.ROUND);
        handleBarPaint.setStrokeWidth(lineSize * 3);
    }

    // ---- layout and pieces ----

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.puzzleLayout = layout;
        pieces.clear();
        clearHandling();
        buildLayout();
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    /** The image paths of the pieces, in area order. */
    public ArrayList<String> getPathList() {
        ArrayList<String> paths = new ArrayList<>();
        for (PuzzlePiece piece : pieces) {
            paths.add(piece.getPath());
        }
        return paths;
    }

    /** Puts the image into the next empty area; ignored once every area has a piece. */
    public void addPiece(Bitmap bitmap, String path) {
        if (puzzleLayout == null || bitmap == null || pieces.size() >= puzzleLayout.getPieceCount()) {
            return;
        }
        pieces.add(new PuzzlePiece(bitmap, path, puzzleLayout.getPiece(pieces.size())));
        invalidate();
    }

    /** Replaces the image of the selected piece. */
    public void replacePiece(Bitmap bitmap, String path) {
        if (touchedPiece == null) {
            return;
        }
        replacePiece(touchedPiece, bitmap, path);
    }

    /** Replaces the image of the given piece. */
    public void replacePiece(PuzzlePiece piece, Bitmap bitmap, String path) {
        if (piece == null || bitmap == null) {
            return;
        }
        piece.set(bitmap, path);
        invalidate();
    }

    /** Drops the pieces and the selection and lays the areas out anew. */
    public void reset() {
        pieces.clear();
        clearHandling();
        buildLayout();
        invalidate();
    }

    private void clearHandling() {
        touchedLine = null;
        touchedPiece = null;
        swapPiece = null;
        previousPiece = null;
    }

    private void buildLayout() {
        if (puzzleLayout == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        bounds.set(viewPadding, viewPadding, getWidth() - viewPadding, getHeight() - viewPadding);
        puzzleLayout.setOuterBounds(bounds);
        puzzleLayout.layout();
        // pieces keep their images and take the rebuilt areas in order
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece old = pieces.get(i);
            if (i < puzzleLayout.getPieceCount()) {
                pieces.set(i, new PuzzlePiece(old.getBitmap(), old.getPath(), puzzleLayout.getPiece(i)));
            }
        }
        while (pieces.size() > puzzleLayout.getPieceCount()) {
            pieces.remove(pieces.size() - 1);
        }
        clearHandling();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayout();
    }

    // ---- settings ----

    public void setTouchEnable(boolean enable) {
        this.touchEnable = enable;
    }

    public void setNeedDrawLine(boolean need) {
        this.needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        this.needDrawOuterLine = need;
        invalidate();
    }

    public void setNeedDrawHandleBar(boolean need) {
        this.needDrawHandleBar = need;
        invalidate();
    }

    public void setLineSize(int size) {
        this.lineSize = size;
        linePaint.setStrokeWidth(size);
        selectedPaint.setStrokeWidth(size);
        handleBarPaint.setStrokeWidth(size * 3);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setHandleBarColor(int color) {
        handleBarPaint.setColor(color);
        invalidate();
    }

    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    /** Space between the view edge and the outer areas; the areas are laid out anew. */
    public void setViewPadding(float padding) {
        this.viewPadding = padding;
        buildLayout();
        invalidate();
    }

    /** Space each piece keeps from its area's lines. */
    public void setPieceMargin(int margin) {
        this.pieceMargin = margin;
        invalidate();
    }

    /** Corner radius of the pieces. */
    public void setPieceRadian(int radian) {
        this.pieceRadian = radian;
        invalidate();
    }

    /** Drawn over the pieces across the whole view (a poster template), or nothing when null. */
    public void setForegroundDrawable(Drawable drawable) {
        this.foregroundDrawable = drawable;
        invalidate();
    }

    /** Whether a transparent background is shown as a tiled pattern. */
    public boolean getTransparentBackground() {
        return transparentBackground;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        for (PuzzlePiece piece : pieces) {
            piece.draw(canvas, pieceMargin, pieceRadian);
        }
        // area masks (posters) over their pieces
        for (int i = 0; i < puzzleLayout.getPieceCount(); i++) {
            PieceEdge area = puzzleLayout.getPiece(i);
            Drawable mask = area.getDrawable();
            if (mask != null) {
                RectF r = area.getRect(0f);
                mask.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                mask.draw(canvas);
            }
        }
        if (puzzleLayout instanceof PuzzleLayoutBase) {
            PuzzleLayoutBase base = (PuzzleLayoutBase) puzzleLayout;
            if (needDrawLine) {
                for (PieceLine line : base.lines) {
                    canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
                }
            }
            if (needDrawOuterLine) {
                for (PieceLine line : base.getOuterLines()) {
                    canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
                }
            }
        }
        if (touchedPiece != null && pieces.contains(touchedPiece)) {
            RectF r = touchedPiece.getArea().getRect(pieceMargin);
            canvas.drawRoundRect(r, pieceRadian, pieceRadian, selectedPaint);
        }
        if (needDrawHandleBar && touchedLine != null) {
            float cx = (touchedLine.start.x + touchedLine.end.x) / 2f;
            float cy = (touchedLine.start.y + touchedLine.end.y) / 2f;
            float half = lineSize * 6f;
            if (touchedLine.direction == PieceLine.VERTICAL) {
                canvas.drawLine(cx, cy - half, cx, cy + half, handleBarPaint);
            } else {
                canvas.drawLine(cx - half, cy, cx + half, cy, handleBarPaint);
            }
        }
        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            foregroundDrawable.draw(canvas);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                swapPiece = null;
                touchedLine = findLineAt(x, y);
                if (touchedLine != null) {
                    mode = MODE_LINE;
                } else {
                    PuzzlePiece hit = findPieceAt(x, y);
                    if (hit != touchedPiece) {
                        previousPiece = touchedPiece;
                    }
                    touchedPiece = hit;
                    mode = hit != null ? MODE_DRAG : MODE_NONE;
                }
                if (fillAnimator != null) {
                    fillAnimator.cancel();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (touchedPiece != null && event.getPointerCount() == 2) {
                    lastSpacing = spacing(event);
                    mode = MODE_ZOOM;
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                }
                if (!moved) {
                    return true;
                }
                if (mode == MODE_LINE && touchedLine != null) {
                    moveLine(touchedLine, touchedLine.direction == PieceLine.VERTICAL ? x : y);
                } else if (mode == MODE_DRAG && touchedPiece != null) {
                    touchedPiece.postTranslate(x - lastX, y - lastY);
                    PuzzlePiece under = findPieceAt(x, y);
                    swapPiece = under != touchedPiece ? under : null;
                } else if (mode == MODE_ZOOM && touchedPiece != null && event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    if (lastSpacing > 0f && spacing > 0f) {
                        float px = (event.getX(0) + event.getX(1)) / 2f;
                        float py = (event.getY(0) + event.getY(1)) / 2f;
                        touchedPiece.postScale(spacing / lastSpacing, px, py);
                    }
                    lastSpacing = spacing;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM) {
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean tap = !moved && event.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode == MODE_DRAG && touchedPiece != null && swapPiece != null) {
                    swap(touchedPiece, swapPiece);
                    touchedPiece = swapPiece;
                } else if (touchedPiece != null && !touchedPiece.isFilledArea()) {
                    animateFill(touchedPiece);
                }
                swapPiece = null;
                touchedLine = null;
                mode = MODE_NONE;
                if (tap && onPieceSelectedListener != null) {
                    if (touchedPiece != null) {
                        onPieceSelectedListener.onPieceSelected();
                    } else {
                        onPieceSelectedListener.onPieceUnselected();
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private PieceLine findLineAt(float x, float y) {
        if (!(puzzleLayout instanceof PuzzleLayoutBase)) {
            return null;
        }
        float tolerance = lineSize + 20f;
        for (PieceLine line : ((PuzzleLayoutBase) puzzleLayout).lines) {
            if (line.contains(x, y, tolerance)) {
                return line;
            }
        }
        return null;
    }

    private PuzzlePiece findPieceAt(float x, float y) {
        for (PuzzlePiece piece : pieces) {
            if (piece.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    private void moveLine(PieceLine line, float position) {
        if (!line.moveTo(position)) {
            return;
        }
        ((PuzzleLayoutBase) puzzleLayout).refreshLines();
        for (PuzzlePiece piece : pieces) {
            PieceEdge area = piece.getArea();
            if (area.left == line || area.right == line || area.top == line || area.bottom == line) {
                piece.fitArea();
            }
        }
    }

    /** Exchanges the images of two pieces; each is centre-cropped into its own area. */
    private void swap(PuzzlePiece a, PuzzlePiece b) {
        Bitmap bitmapA = a.getBitmap();
        String pathA = a.getPath();
        a.set(b.getBitmap(), b.getPath());
        b.set(bitmapA, pathA);
    }

    /** Animates the piece from where it is to centre-cropped over its area. */
    private void animateFill(final PuzzlePiece piece) {
        final float[] from = new float[9];
        final float[] to = new float[9];
        piece.getMatrix().getValues(from);
        Matrix start = new Matrix(piece.getMatrix());
        piece.fitArea();
        piece.getMatrix().getValues(to);
        piece.getMatrix().set(start);
        final float[] now = new float[9];
        fillAnimator = ValueAnimator.ofFloat(0f, 1f);
        fillAnimator.setDuration(animateDuration);
        fillAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            piece.getMatrix().setValues(now);
            invalidate();
        });
        fillAnimator.start();
    }

    private static float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
