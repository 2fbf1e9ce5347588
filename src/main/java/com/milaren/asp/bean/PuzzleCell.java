/*
 * Describes one puzzle cell by its column and row span, an int r, floats x, y, w and h, and a mask
 * string, and can travel through an Android Parcel. writeToParcel and the nested creator handle
 * the ten fields in one fixed order, which both sides must keep. Equality and hashing cover every
 * field, so two cells match only when all ten agree.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

/**
 * 拼图单元格数据
 *
 * @param startCol  开始列
 * @param endCol    结束列
 * @param startRow  开始行
 * @param endRow    结束行
 */
public final class PuzzleCell implements Parcelable {
    public static final int $stable = 8;
    /**
     * Only mask is null-checked; spans and floats are stored as given with no range checks, so an
     * endCol below startCol is accepted.
     */
    public PuzzleCell(int startCol, int endCol, int startRow, int endRow, int r, float x, float y, float w, float h, String mask) {
        Intrinsics.checkNotNullParameter(mask, "mask");
        this.startCol = startCol;
        this.endCol = endCol;
        this.startRow = startRow;
        this.endRow = endRow;
        this.r = r;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.mask = mask;
    }
    public final int getEndCol() { return this.endCol; }

    public final int getEndRow() { return this.endRow; }

    public final float getH() { return this.h; }

    public final String getMask() { return this.mask; }

    public final int getStartCol() { return this.startCol; }

    public final int getStartRow() { return this.startRow; }

    public final float getW() { return this.w; }

    public final float getX() { return this.x; }

    public final float getY() { return this.y; }

    private int startCol;
    private int endCol;
    private int startRow;
    private int endRow;
    /**
     * r has no getter; it is read only by equals, hashCode, toString and writeToParcel.
     */
    private int r;
    private float x;
    private float y;
    private float w;
    private float h;
    private String mask;


    @Override
    public final int describeContents() { return 0; }


    @Override
    public final int hashCode() { return this.mask.hashCode() + HashCombiner.combine(this.h, HashCombiner.combine(this.w, HashCombiner.combine(this.y, HashCombiner.combine(this.x, HashCombiner.combineInt(this.r, HashCombiner.combineInt(this.endRow, HashCombiner.combineInt(this.startRow, HashCombiner.combineInt(this.endCol, Integer.hashCode(this.startCol) * 31, 31), 31), 31), 31), 31), 31), 31), 31); }

    @Override
    public final String toString() { return new StringBuilder("PuzzleCell(startCol=").append(this.startCol).append(", endCol=").append(this.endCol).append(", startRow=").append(this.startRow).append(", endRow=").append(this.endRow).append(", r=").append(this.r).append(", x=").append(this.x).append(", y=").append(this.y).append(", w=").append(this.w).append(", h=").append(this.h).append(", mask=").append(this.mask).append(')').toString(); }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PuzzleCell)) return false;
        PuzzleCell other = (PuzzleCell) o;
        if (startCol != other.startCol) return false;
        if (endCol != other.endCol) return false;
        if (startRow != other.startRow) return false;
        if (endRow != other.endRow) return false;
        if (r != other.r) return false;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching how boxed floats
        // compare.
        if (Float.compare(x, other.x) != 0) return false;
        if (Float.compare(y, other.y) != 0) return false;
        if (Float.compare(w, other.w) != 0) return false;
        if (Float.compare(h, other.h) != 0) return false;
        if (!Intrinsics.areEqual(mask, other.mask)) return false;
        return true;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        // Writes the ten fields in declaration order; createFromParcel reads them back in the same
        // order, so adding or moving a field needs both changed together.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(startCol);
        parcel.writeInt(endCol);
        parcel.writeInt(startRow);
        parcel.writeInt(endRow);
        parcel.writeInt(r);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
        parcel.writeFloat(w);
        parcel.writeFloat(h);
        parcel.writeString(mask);
    }

    public static final Parcelable.Creator<PuzzleCell> CREATOR = new PuzzleCellCreator();
    public static final class PuzzleCellCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the written order; a
            // null mask string from the parcel fails the constructor check.
            return new PuzzleCell(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readString());
        }
        @Override
        public final Object[] newArray(int size) { return new PuzzleCell[size]; }
    }
}
