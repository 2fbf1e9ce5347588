package geometry;

import app.puzzle.PieceLine;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Line helpers for building grid puzzle layouts: merging the collinear cell borders into whole
 * lines and finding the merged line a cell border lies on.
 */
public final class LineUtils {
    private LineUtils() {
    }

    /**
     * Merges lines of the same direction and position whose ranges overlap or touch into one line;
     * the result holds each merged line once.
     */
    public static ArrayList<PieceLine> mergeSharedLines(List<PieceLine> lines, float width, float height) {
        ArrayList<PieceLine> result = new ArrayList<>();
        for (PieceLine line : lines) {
            float from = rangeStart(line);
            float to = rangeEnd(line);
            // swallow every result line this one overlaps, widening the range
            boolean merged = true;
            while (merged) {
                merged = false;
                for (int i = 0; i < result.size(); i++) {
                    PieceLine other = result.get(i);
                    if (other.direction == line.direction && other.position() == line.position()
                            && rangeStart(other) <= to && rangeEnd(other) >= from) {
                        from = Math.min(from, rangeStart(other));
                        to = Math.max(to, rangeEnd(other));
                        result.remove(i);
                        merged = true;
                        break;
                    }
                }
            }
            result.add(make(line.direction, line.position(), from, to));
        }
        return result;
    }

    /** The line of lines that covers the given segment (same direction and position), or null. */
    public static PieceLine findLine(List<PieceLine> lines, PieceLine segment) {
        for (PieceLine line : lines) {
            if (line.direction == segment.direction && line.position() == segment.position()
                    && rangeStart(line) <= rangeStart(segment) && rangeEnd(line) >= rangeEnd(segment)) {
                return line;
            }
        }
        return null;
    }

    /** True when lines holds a line with the same direction, position and range. */
    public static boolean containsLine(List<PieceLine> lines, PieceLine line) {
        return findExisting(lines, line) != null;
    }

    /** The line of lines equal to the given one (same direction, position and range), or null. */
    public static PieceLine findExisting(List<PieceLine> lines, PieceLine line) {
        for (PieceLine l : lines) {
            if (l == line || (l.direction == line.direction && l.position() == line.position()
                    && rangeStart(l) == rangeStart(line) && rangeEnd(l) == rangeEnd(line))) {
                return l;
            }
        }
        return null;
    }

    private static float rangeStart(PieceLine line) {
        return line.direction == PieceLine.VERTICAL ? Math.min(line.start.y, line.end.y) : Math.min(line.start.x, line.end.x);
    }

    private static float rangeEnd(PieceLine line) {
        return line.direction == PieceLine.VERTICAL ? Math.max(line.start.y, line.end.y) : Math.max(line.start.x, line.end.x);
    }

    private static PieceLine make(int direction, float position, float from, float to) {
        if (direction == PieceLine.VERTICAL) {
            return new PieceLine(new PointF(position, from), new PointF(position, to));
        }
        return new PieceLine(new PointF(from, position), new PointF(to, position));
    }
}
