/*
 * Splits the first area of a puzzle layout into pieces placed on a grid described by a
 * PuzzleTemplateItem. buildPieces turns each template cell into a GridCell and sizes the grid from
 * the largest end column and row. It computes each cell's four edges inside the area and merges
 * shared edges in two LineUtils passes. It then links each cell's edges to the merged lines, to
 * the area border and to each other. The new lines and PieceEdge areas take the original area's
 * place in the base class lists, then refreshLines and refreshAreas run and one step is recorded.
 */
package puzzle;

import android.graphics.PointF;
import android.util.Pair;

import com.milaren.asp.bean.PuzzleCell;
import com.milaren.asp.bean.PuzzleTemplateItem;
import com.milaren.asp.puzzlelibrary.PuzzleLayout;

import java.util.ArrayList;

import app.puzzle.PieceEdge;
import app.puzzle.PieceLine;
import app.puzzle.PuzzleLayoutBase;
import geometry.LineUtils;
import layout.GridCell;

public final class PuzzleLayoutBuilder extends PuzzleLayoutBase {
    /**
     * Template whose fill cells define the grid; it is read only in buildPieces.
     */
    public final PuzzleTemplateItem puzzleItem;

    public PuzzleLayoutBuilder(PuzzleTemplateItem puzzleItem) {
        super();
        this.puzzleItem = puzzleItem;
    }

    /**
     * Cell indices are inclusive, so a cell with startCol 0 and endCol 1 spans two columns. If the
     * template has no cells, the first area is still removed and nothing is added in its place.
     */
    @Override
    public final void buildPieces() {
        ArrayList<GridCell> gridCells = new ArrayList<>();
        // Start at 1 so the grid has at least one column and one row; each cell raises them to its
        // end index plus one. For example, cells ending at column 2 and row 0 give a 3 by 1 grid.
        int maxCol = 1;
        int maxRow = 1;
        for (PuzzleCell puzzleCell : puzzleItem.getFillCellOptions()) {
            GridCell gridCell = new GridCell();
            gridCell.startCol = puzzleCell.getStartCol();
            gridCell.endCol = puzzleCell.getEndCol();
            gridCell.startRow = puzzleCell.getStartRow();
            gridCell.endRow = puzzleCell.getEndRow();
            if (gridCell.endCol + 1 > maxCol) {
                maxCol = gridCell.endCol + 1;
            }
            if (gridCell.endRow + 1 > maxRow) {
                maxRow = gridCell.endRow + 1;
            }

            gridCells.add(gridCell);
        }

        // 只取第一个区域进行划分
        PieceEdge edge = areas.get(0);
        // The first area is removed and replaced by the pieces built from it; areas must hold at
        // least one entry before this runs.
        areas.remove(edge);
        // lines collects each distinct interior line found in step 2, and resultEdges collects one
        // new area per cell; both are later appended to this layout's own lists.
        ArrayList<PieceLine> lines = new ArrayList<>();
        ArrayList<PieceEdge> resultEdges = new ArrayList<>();

        Pair<ArrayList<PieceLine>, ArrayList<PieceEdge>> result;

// 如果没有格子，结果为空
        if (gridCells.size() < 1) {
            result = new Pair<>(lines, resultEdges);
        } else {
            // 提取边界信息
            float width = edge.getWidth();
            float height = edge.getHeight();
            // The offsets shift every corner into the area's own coordinates, so cell lines sit in
            // the same space as the area border.
            float offsetX = edge.getOffsetX();
            float offsetY = edge.getOffsetY();

            ArrayList<PieceLine> combinedLines = new ArrayList<>();

            // 步骤1：将格子划分为线段
            ArrayList<PieceLine> splitLines = new ArrayList<>();

            for (GridCell gridCell : gridCells) {
                // 计算单元格尺寸
                float cellWidth = width / (float) maxCol;
                float cellHeight = height / (float) maxRow;

                // 计算四个角点
                PointF topLeft = new PointF(gridCell.startCol * cellWidth + offsetX, gridCell.startRow * cellHeight + offsetY);
                PointF topRight = new PointF((gridCell.endCol + 1) * cellWidth + offsetX, gridCell.startRow * cellHeight + offsetY);
                PointF bottomLeft = new PointF(gridCell.startCol * cellWidth + offsetX, (gridCell.endRow + 1) * cellHeight + offsetY);
                PointF bottomRight = new PointF((gridCell.endCol + 1) * cellWidth + offsetX, (gridCell.endRow + 1) * cellHeight + offsetY);

                // 创建四条边线
                PieceLine top = new PieceLine(topLeft, topRight);
                // Top and bottom run left to right, and left and right run top to bottom, so each
                // line starts at its smaller coordinate.
                PieceLine right = new PieceLine(topRight, bottomRight);
                PieceLine bottom = new PieceLine(bottomLeft, bottomRight);
                PieceLine left = new PieceLine(topLeft, bottomLeft);

                // 添加所有线段到初始集合中
                splitLines.add(top);
                splitLines.add(right);
                splitLines.add(bottom);
                splitLines.add(left);
            }
            // 合并完所有线段后，再次合并一次
            ArrayList<PieceLine> horizontalCombinedLines = LineUtils.mergeSharedLines(splitLines, width, height);
            // The second pass runs on the first pass's output; the first-pass lines that a
            // second-pass line spans are then dropped, and all second-pass lines are appended.
            ArrayList<PieceLine> verticalCombinedLines = LineUtils.mergeSharedLines(horizontalCombinedLines, width, height);

            // 去掉被第二次合并结果覆盖的线段
            ArrayList<PieceLine> lineStayInBorder = new ArrayList<>();

            // For direction 1, a first-pass line is dropped when a second-pass line has an equal
            // posA and its posB..posC range encloses the line's. For other lines, posB must be
            // equal and the posA..posD range must enclose the line's. A line enclosed by several
            // second-pass lines is listed several times, which removeAll handles.
            for (PieceLine line :horizontalCombinedLines){
                for (PieceLine verticalLine: verticalCombinedLines){
                    if (line.direction == 1){
                        if (line.getPosA() == verticalLine.getPosA()
                                && line.getPosB() >= verticalLine.getPosB()
                                && line.getPosC() <= verticalLine.getPosC()
                        ){
                            lineStayInBorder.add(line);
                        }
                    }else {
                        if (line.getPosB() == verticalLine.getPosB()
                                && line.getPosA() >= verticalLine.getPosA()
                                && line.getPosD() <= verticalLine.getPosD()
                        ){
                            lineStayInBorder.add(line);
                        }
                    }
                }

            }
            horizontalCombinedLines.removeAll(lineStayInBorder);

            horizontalCombinedLines.addAll(verticalCombinedLines);

            // combinedLines now holds the surviving first-pass lines followed by every second-pass
            // line; findLine searches this list.
            combinedLines = horizontalCombinedLines;

            // 步骤2：为原始格子创建边缘对象并链接线段
            for (GridCell gridCell : gridCells) {
                // Same corner calculation as step 1, repeated so each cell's own edges can be
                // matched against combinedLines.
                float boxWidth = width / (float) maxCol;
                float boxHeight = height / (float) maxRow;

                // 重新计算格子的四个边界点
                PointF topLeft = new PointF(gridCell.startCol * boxWidth + offsetX, gridCell.startRow * boxHeight + offsetY);
                PointF topRight = new PointF((gridCell.endCol + 1) * boxWidth + offsetX, gridCell.startRow * boxHeight + offsetY);
                PointF bottomLeft = new PointF(gridCell.startCol * boxWidth + offsetX, (gridCell.endRow + 1) * boxHeight + offsetY);
                PointF bottomRight = new PointF((gridCell.endCol + 1) * boxWidth + offsetX, (gridCell.endRow + 1) * boxHeight + offsetY);

                // 重新构造四条边线
                PieceLine top = new PieceLine(topLeft, topRight);
                PieceLine right = new PieceLine(topRight, bottomRight);
                PieceLine bottom = new PieceLine(bottomLeft, bottomRight);
                PieceLine left = new PieceLine(topLeft, bottomLeft);

                // 找出与每个边界线重叠的合并后线段
                PieceLine topLine = LineUtils.findLine(combinedLines, top);
                PieceLine rightLine = LineUtils.findLine(combinedLines, right);
                PieceLine bottomLine = LineUtils.findLine(combinedLines, bottom);
                PieceLine leftLine = LineUtils.findLine(combinedLines, left);

                // 为找到的线段设置邻居关系

                // 为顶部线段设置邻居
                if (topLine.start.x == 0) {
                    topLine.attachLineStart = edge.left; // 与左边界线关联
                } else {
                    topLine.attachLineStart = leftLine; // 与左侧线段关联
                }

                if (topLine.end.x == width) {
                    topLine.attachLineEnd = edge.right; // 与右边界线关联
                } else {
                    topLine.attachLineEnd = rightLine; // 与右侧线段关联
                }

                // upperLine、lowerLine 取区域的下边和上边
                topLine.upperLine = edge.bottom;
                topLine.lowerLine = edge.top;

                // 为右侧线段设置邻居
                if (rightLine.start.y == 0) {
                    rightLine.attachLineStart = edge.top; // 与顶边界线关联
                } else {
                    rightLine.attachLineStart = topLine; // 与顶部线段关联
                }

                if (rightLine.end.y == height) {
                    rightLine.attachLineEnd = edge.bottom; // 与底边界线关联
                } else {
                    rightLine.attachLineEnd = bottomLine; // 与底部线段关联
                }

                // upperLine、lowerLine 取区域的右边和左边
                rightLine.upperLine = edge.right;
                rightLine.lowerLine = edge.left;

                // 为底部线段设置邻居
                if (bottomLine.start.x == 0) {
                    bottomLine.attachLineStart = edge.left; // 与左边界线关联
                } else {
                    bottomLine.attachLineStart = leftLine; // 与左侧线段关联
                }

                if (bottomLine.end.x == width) {
                    bottomLine.attachLineEnd = edge.right; // 与右边界线关联
                } else {
                    bottomLine.attachLineEnd = rightLine; // 与右侧线段关联
                }

                // upperLine、lowerLine 取区域的下边和上边
                bottomLine.upperLine = edge.bottom;
                bottomLine.lowerLine = edge.top;

                // 为左侧线段设置邻居
                if (leftLine.start.y == 0) {
                    leftLine.attachLineStart = edge.top; // 与顶边界线关联
                } else {
                    leftLine.attachLineStart = topLine; // 与顶部线段关联
                }

                if (leftLine.end.y == height) {
                    leftLine.attachLineEnd = edge.bottom; // 与底边界线关联
                } else {
                    leftLine.attachLineEnd = bottomLine; // 与底部线段关联
                }

                // upperLine、lowerLine 取区域的右边和左边
                leftLine.upperLine = edge.right;
                leftLine.lowerLine = edge.left;

                // 创建新边缘并将它链接到线段
                PieceEdge newEdge = new PieceEdge(edge);

                // 链接边缘到线段，跳过位于边界上的线段
                if (!topLine.isOnBorder(width, height, 0f)) {
                    // 检查是否已存在相同的线段
                    if (!LineUtils.containsLine(lines, topLine)) {
                        lines.add(topLine);
                    } else {
                        topLine = LineUtils.findExisting(lines, topLine); // 获取已存在的线段
                    }
                    // When an equal line was stored earlier, the stored instance is used, so
                    // neighbouring pieces that share an edge point to the same PieceLine object in
                    // lines.
                    newEdge.top = topLine;
                }

                if (!rightLine.isOnBorder(width, height, 0f)) {
                    if (!LineUtils.containsLine(lines, rightLine)) {
                        lines.add(rightLine);
                    } else {
                        rightLine = LineUtils.findExisting(lines, rightLine);
                    }
                    newEdge.right = rightLine;
                }

                if (!bottomLine.isOnBorder(width, height, 0f)) {
                    if (!LineUtils.containsLine(lines, bottomLine)) {
                        lines.add(bottomLine);
                    } else {
                        bottomLine = LineUtils.findExisting(lines, bottomLine);
                    }
                    newEdge.bottom = bottomLine;
                }

                if (!leftLine.isOnBorder(width, height, 0f)) {
                    if (!LineUtils.containsLine(lines, leftLine)) {
                        lines.add(leftLine);
                    } else {
                        leftLine = LineUtils.findExisting(lines, leftLine);
                    }
                    newEdge.left = leftLine;
                }

                // One area per grid cell, in the template's cell order.
                resultEdges.add(newEdge);
            }

            // 为所有线段设置互相邻居关系
            for (PieceLine lineA : lines) {
                for (PieceLine lineB : lines) {
                    if (lineA.direction == lineB.direction) {
                        continue; // 跳过相同方向的线段
                    }

                    // A direction-1 line takes as its start neighbour a crossing line whose posB
                    // and posC both equal its own posB, and as its end neighbour one whose posB
                    // and posC both equal its posC. Other lines match on posA and posD in the same
                    // way. A match overwrites the link set in step 2, and a later match in the
                    // list wins.
                    if (lineA.direction == 1) {
                        if (lineA.getPosB() == lineB.getPosB() && lineA.getPosB() == lineB.getPosC()) {
                            lineA.attachLineStart = lineB;
                        }

                        if (lineA.getPosC() == lineB.getPosB() && lineA.getPosC() == lineB.getPosC()) {
                            lineA.attachLineEnd = lineB;
                        }
                    } else {
                        if (lineA.getPosA() == lineB.getPosA() && lineA.getPosA() == lineB.getPosD()) {
                            lineA.attachLineStart = lineB;
                        }

                        if (lineA.getPosD() == lineB.getPosA() && lineA.getPosD() == lineB.getPosD()) {
                            lineA.attachLineEnd = lineB;
                        }
                    }
                }
            }

            result = new Pair<>(lines, resultEdges);
        }

        // 添加结果到当前布局
        this.lines.addAll(result.first);
        this.areas.addAll(result.second);
        // Called only after both lists have been extended, so the refresh covers the new lines and
        // areas together.
        this.refreshLines();
        this.refreshAreas();

        // Records a single step of type 0 at position 0, whatever the number of grid cells.
        PuzzleLayout.Step step = new PuzzleLayout.Step();
        // One step with type 0 and position 0 is recorded, whatever the number of grid cells.
        step.type = 0;
        step.position = 0;
        this.steps.add(step);



    }
}
