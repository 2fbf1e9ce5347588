/*
 * Decodes a Data Matrix symbol from an image into a ScanResult. Without the PURE_BARCODE hint,
 * decode locates four corners, picks the two edges with the fewest transitions, corrects the
 * remaining corner and grid size from transition counts, and samples the grid through a
 * perspective transform. With the hint, it samples module centres directly from an axis-aligned
 * symbol. Both paths pass the bit grid to the same StateCallback decoder and attach byte segments
 * and error-correction level as metadata when present.
 */
package barcode;

import tasks.ImageSource;

import numeric.StringUtils;

import crash.upload.CrashDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import linecount.GridLineCounter;

import scan.BarcodeType;
import scan.DataFormatException;
import scan.Decoder;
import scan.HintKey;
import scan.MaskException;
import scan.Point2;
import scan.ResultMetaKey;
import scan.ScanNotFoundException;
import scan.ScanResult;

import snapshot.StateCallback;

import imaging.DecodedData;
import imaging.PerspectiveTransform;
import imaging.PixelMask;

public final class DataMatrixReader implements Decoder {
    /**
     * Shared empty array, reported as the result points in the pure-barcode path.
     */
    public static final Point2[] NO_POINTS = new Point2[0];
    /**
     * One decoder instance is reused by every decode call on this reader.
     */
    public final StateCallback decoder = new StateCallback(4);

    /**
     * Nothing is kept between scans, so there is nothing to clear.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final ScanResult decode(ImageSource image, Map<HintKey, ?> hints) throws ScanNotFoundException, DataFormatException, MaskException {
        Point2[] points;
        DecodedData decoderResult;
        // Only the presence of the PURE_BARCODE key matters; its value is never read.
        if (hints == null || !hints.containsKey(HintKey.PURE_BARCODE)) {
            PixelMask matrix = image.getMatrix();
            GridLineCounter monochromeDetector = new GridLineCounter(matrix);
            Point2[] topLeftBottomRight = monochromeDetector.maskIndex.findCorners();
            Point2 p0 = topLeftBottomRight[0];
            Point2 p1 = topLeftBottomRight[1];
            Point2 p2 = topLeftBottomRight[2];
            Point2 p3 = topLeftBottomRight[3];
            // The four pairs are the quadrilateral's sides, which makes p0 opposite p3 and p1
            // opposite p2.
            List<GridLineCounter.CrossingResult> arrayList = new ArrayList<>(4);
            arrayList.add(monochromeDetector.countTransitions(p0, p1));
            arrayList.add(monochromeDetector.countTransitions(p0, p2));
            arrayList.add(monochromeDetector.countTransitions(p1, p3));
            arrayList.add(monochromeDetector.countTransitions(p2, p3));
            Collections.sort(arrayList, new GridLineCounter.CrossingComparator());
            GridLineCounter.CrossingResult crossingResult = arrayList.get(0);
            GridLineCounter.CrossingResult crossingResult2 = arrayList.get(1);
            // Tallies how often each endpoint appears in the two first edges after sorting.
            // Adjacent edges share one corner, which counts 2. If those edges are opposite sides,
            // all four corners count 1, sharedCorner stays null and NOT_FOUND is thrown below.
            Map<Point2, Integer> pointCountTable = new HashMap<>();
            GridLineCounter.incrementCount(pointCountTable, crossingResult.start);
            GridLineCounter.incrementCount(pointCountTable, crossingResult.end);
            GridLineCounter.incrementCount(pointCountTable, crossingResult2.start);
            GridLineCounter.incrementCount(pointCountTable, crossingResult2.end);
            // The corner shared by the two edges with the fewest transitions is counted twice
            Point2 firstEnd = null;
            Point2 sharedCorner = null;
            Point2 secondEnd = null;
            for (Map.Entry<Point2, Integer> entry : pointCountTable.entrySet()) {
                Point2 point22 = entry.getKey();
                if (entry.getValue().intValue() == 2) {
                    sharedCorner = point22;
                } else if (firstEnd == null) {
                    firstEnd = point22;
                } else {
                    secondEnd = point22;
                }
            }
            if (firstEnd == null || sharedCorner == null || secondEnd == null) {
                throw MaskException.NOT_FOUND;
            }
            Point2[] pointArr = new Point2[]{firstEnd, sharedCorner, secondEnd};
            // After reordering, indices 0, 1 and 2 are read as start, middle and end. Middle-start
            // and middle-end are then used as the known side lengths.
            Point2.orderPatterns(pointArr);
            Point2 startCorner = pointArr[0];
            Point2 middleCorner = pointArr[1];
            Point2 endCorner = pointArr[2];
            // p0 becomes the corner that lies on neither of the two edges
            if (pointCountTable.containsKey(p0)) {
                if (!pointCountTable.containsKey(p1)) {
                    p0 = p1;
                } else if (!pointCountTable.containsKey(p2)) {
                    p0 = p2;
                } else {
                    p0 = p3;
                }
            }
            GridLineCounter.CrossingResult transitions = monochromeDetector.countTransitions(endCorner, p0);
            GridLineCounter.CrossingResult transitions2 = monochromeDetector.countTransitions(startCorner, p0);
            // Crossings are rounded up to even and then increased by 2. For example, 15 becomes 18
            // and 14 becomes 16.
            int dimension = transitions.crossings;
            if ((dimension & 1) == 1) {
                dimension++;
            }
            dimension += 2;
            int dimension2 = transitions2.crossings;
            if ((dimension2 & 1) == 1) {
                dimension2++;
            }
            dimension2 += 2;
            int gridWidth;
            int gridHeight;
            // Each dimension must be under 1.75 times the other. For example, 18 and 26 pass (72 <
            // 182 and 104 < 126), while 18 and 32 fail because 128 is not below 126.
            if (dimension * 4 < dimension2 * 7 && dimension2 * 4 < dimension * 7) {
                // Nearly equal sides: one even dimension is used for both
                float minDimension = Math.min(dimension2, dimension);
                // Side length is the square root of Point2.distance. Dividing by the smaller
                // dimension gives one module's size in pixels.
                float moduleSize = StringUtils.sqrt(Point2.distance(middleCorner, startCorner)) / minDimension;
                float endDistance = StringUtils.sqrt(Point2.distance(endCorner, p0));
                // Moves p0 one module further out along the direction from endCorner to p0.
                // candidate2 does the same along startCorner to p0.
                Point2 candidate = new Point2((p0.x - endCorner.x) / endDistance * moduleSize + p0.x, moduleSize * ((p0.y - endCorner.y) / endDistance) + p0.y);
                float moduleSize2 = StringUtils.sqrt(Point2.distance(middleCorner, endCorner)) / minDimension;
                float startDistance = StringUtils.sqrt(Point2.distance(startCorner, p0));
                Point2 candidate2 = new Point2((p0.x - startCorner.x) / startDistance * moduleSize2 + p0.x, moduleSize2 * ((p0.y - startCorner.y) / startDistance) + p0.y);
                // If neither candidate is in bounds, p0 is kept; if one is, it is used. If both
                // are, the one whose crossing counts to the two corners differ less is used, and a
                // tie favours candidate.
                if (!monochromeDetector.isInBounds(candidate)) {
                    if (!monochromeDetector.isInBounds(candidate2)) {
                        candidate2 = null;
                    }
                } else if (monochromeDetector.isInBounds(candidate2)) {
                    int difference = Math.abs(monochromeDetector.countTransitions(endCorner, candidate).crossings - monochromeDetector.countTransitions(startCorner, candidate).crossings);
                    if (difference <= Math.abs(monochromeDetector.countTransitions(endCorner, candidate2).crossings - monochromeDetector.countTransitions(startCorner, candidate2).crossings)) {
                        candidate2 = candidate;
                    }
                } else {
                    candidate2 = candidate;
                }
                if (candidate2 != null) {
                    p0 = candidate2;
                }
                transitions = monochromeDetector.countTransitions(endCorner, p0);
                transitions2 = monochromeDetector.countTransitions(startCorner, p0);
                // For example, crossings of 15 and 16 give 17, which rounds up to 18 for both
                // sides.
                gridWidth = Math.max(transitions.crossings, transitions2.crossings) + 1;
                if ((gridWidth & 1) == 1) {
                    gridWidth++;
                }
                gridHeight = gridWidth;
            } else {
                // Here each side is divided by its own dimension, because width and height differ.
                float moduleSize = (float) StringUtils.sqrt(Point2.distance(middleCorner, startCorner)) / dimension;
                float endDistance = StringUtils.sqrt(Point2.distance(endCorner, p0));
                Point2 candidate = new Point2((p0.x - endCorner.x) / endDistance * moduleSize + p0.x, moduleSize * ((p0.y - endCorner.y) / endDistance) + p0.y);
                float moduleSize2 = (float) StringUtils.sqrt(Point2.distance(middleCorner, endCorner)) / dimension2;
                float startDistance = StringUtils.sqrt(Point2.distance(startCorner, p0));
                Point2 candidate2 = new Point2((p0.x - startCorner.x) / startDistance * moduleSize2 + p0.x, moduleSize2 * ((p0.y - startCorner.y) / startDistance) + p0.y);
                if (!monochromeDetector.isInBounds(candidate)) {
                    if (!monochromeDetector.isInBounds(candidate2)) {
                        candidate = null;
                    } else {
                        candidate = candidate2;
                    }
                } else if (monochromeDetector.isInBounds(candidate2)) {
                    // With both candidates in bounds, the one whose new crossing counts are closer
                    // in total to the estimated dimensions wins; a tie keeps candidate. If only
                    // candidate2 is in bounds, it is used.
                    int mismatch = Math.abs(dimension - monochromeDetector.countTransitions(endCorner, candidate).crossings);
                    int totalMismatch = Math.abs(dimension2 - monochromeDetector.countTransitions(startCorner, candidate).crossings) + mismatch;
                    int mismatch2 = Math.abs(dimension - monochromeDetector.countTransitions(endCorner, candidate2).crossings);
                    if (totalMismatch > Math.abs(dimension2 - monochromeDetector.countTransitions(startCorner, candidate2).crossings) + mismatch2) {
                        candidate = candidate2;
                    }
                }
                if (candidate != null) {
                    p0 = candidate;
                }
                transitions = monochromeDetector.countTransitions(endCorner, p0);
                transitions2 = monochromeDetector.countTransitions(startCorner, p0);
                // Each side is rounded up to even without adding 2, so for example 21 becomes 22.
                gridWidth = transitions.crossings;
                if ((gridWidth & 1) == 1) {
                    gridWidth++;
                }
                gridHeight = transitions2.crossings;
                if ((gridHeight & 1) == 1) {
                    gridHeight++;
                }
            }
            // Maps module centres 0.5 through n-0.5 onto the image. (0.5,0.5) goes to endCorner,
            // (right,0.5) to p0, (right,bottom) to startCorner and (0.5,bottom) to middleCorner.
            float right = gridWidth - 0.5F;
            float bottom = gridHeight - 0.5F;
            PixelMask pixelMask = CrashDatabase.sampleGrid(matrix, gridWidth, gridHeight, PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, right, 0.5F, right, bottom, 0.5F, bottom, endCorner.x, endCorner.y, p0.x, p0.y, startCorner.x, startCorner.y, middleCorner.x, middleCorner.y));
            // Result points follow the same corner order as the transform.
            points = new Point2[]{endCorner, middleCorner, startCorner, p0};
            decoderResult = decoder.decodeMatrix(pixelMask);
        } else {
            // Assumes the image holds only the symbol, unrotated and unskewed, with its first
            // module dark.
            PixelMask image2 = image.getMatrix();
            int[] topLeft = image2.getTopLeft();
            int[] bottomRight = image2.getBottomRight();
            if (topLeft == null || bottomRight == null) {
                throw MaskException.NOT_FOUND;
            }
            // The module size is the length of the dark run starting at the top-left corner
            int x = topLeft[0];
            int y = topLeft[1];
            // Walks right along the top row while pixels are dark. For example, dark pixels from x
            // 10 through 13 stop at 14, giving a module size of 4. A row that is dark to the edge
            // is rejected.
            while (x < image2.width && image2.get(x, y)) {
                x++;
            }
            if (x == image2.width) {
                throw MaskException.NOT_FOUND;
            }
            int moduleSize = x - topLeft[0];
            if (moduleSize == 0) {
                throw MaskException.NOT_FOUND;
            }
            int top = topLeft[1];
            // Integer division drops partial modules. For example, x from 10 to 49 is 40 pixels,
            // which at size 4 gives 10 columns.
            int columns = (bottomRight[0] - topLeft[0] + 1) / moduleSize;
            int rows = (bottomRight[1] - top + 1) / moduleSize;
            if (columns <= 0 || rows <= 0) {
                throw MaskException.NOT_FOUND;
            }
            // Samples each module at its centre. With size 4, columnStart is 12 and column j is
            // read at 12 + 4j.
            int halfModule = moduleSize / 2;
            int rowStart = top + halfModule;
            int columnStart = topLeft[0] + halfModule;
            PixelMask bits = new PixelMask(columns, rows);
            for (y = 0; y < rows; y++) {
                int iOff = (y * moduleSize) + rowStart;
                for (int j = 0; j < columns; j++) {
                    // Only dark pixels set bits; the new grid starts all light.
                    if (image2.get((j * moduleSize) + columnStart, iOff)) {
                        bits.set(j, y);
                    }
                }
            }
            decoderResult = decoder.decodeMatrix(bits);
            points = NO_POINTS;
        }
        ScanResult result = new ScanResult(decoderResult.text, decoderResult.rawBytes, points, BarcodeType.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Byte segments and error-correction level are attached only when the decoder supplied
        // them.
        if (byteSegments != null) {
            result.putMetadata(ResultMetaKey.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetaKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
