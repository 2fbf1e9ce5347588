/*
 * Parcelable description of a puzzle template: identifiers, picture URLs, output size, grid
 * layout, colours, a sequence number, a loading flag and a PuzzleType. writeToParcel and
 * PuzzleTemplateItemCreator.createFromParcel must read and write the same fields in the same
 * order. The two fill-cell lists are left out of the parcel and out of equals and hashCode, so
 * they start empty after unparcelling.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class PuzzleTemplateItem implements Parcelable {
    private String id;
    private String type;
    private String samplePicture;
    private int outW;
    private int outH;
    private int gridCols;
    private int gridRows;
    private int fillCellSize;
    private String bgColor;
    private String bgPicture;
    private String fgPicture;
    private int seq;
    /**
     * UI state flag that can be flipped via setLoading; it takes part in equals and hashCode, so
     * changing it changes the item's hash.
     */
    private boolean loading;
    private PuzzleType puzzleType;
    /**
     * Created empty in the constructor and returned by reference from getFillCellOptions, so
     * callers fill it in place.
     */
    private ArrayList<PuzzleCell> fillCellOptions;
    /**
     * A list of lists; like fillCellOptions it is neither parcelled nor compared in equals.
     */
    private ArrayList<ArrayList<FillCellOptions>> fillCellOptionsFree;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PuzzleTemplateItem> CREATOR = new PuzzleTemplateItemCreator();

    public PuzzleTemplateItem(String id, String type, String samplePicture, int outW, int outH, int gridCols, int gridRows, int fillCellSize, String bgColor, String bgPicture, String fgPicture, int seq, boolean loading, PuzzleType puzzleType) {
        this.id = id;
        this.type = type;
        this.samplePicture = samplePicture;
        this.outW = outW;
        this.outH = outH;
        this.gridCols = gridCols;
        this.gridRows = gridRows;
        this.fillCellSize = fillCellSize;
        this.bgColor = bgColor;
        this.bgPicture = bgPicture;
        this.fgPicture = fgPicture;
        this.seq = seq;
        this.loading = loading;
        this.puzzleType = puzzleType;
        // Both lists are created fresh per instance, so no two items share them, including ones
        // made by the Creator.
        this.fillCellOptions = new ArrayList<PuzzleCell>();
        this.fillCellOptionsFree = new ArrayList<ArrayList<FillCellOptions>>();
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getBgPicture() {
        return this.bgPicture;
    }

    public final String getFgPicture() {
        return this.fgPicture;
    }

    public final ArrayList<PuzzleCell> getFillCellOptions() {
        return this.fillCellOptions;
    }

    public final ArrayList<ArrayList<FillCellOptions>> getFillCellOptionsFree() {
        return this.fillCellOptionsFree;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final int getOutH() {
        return this.outH;
    }

    public final int getOutW() {
        return this.outW;
    }

    public final PuzzleType getPuzzleType() {
        return this.puzzleType;
    }

    public final String getSamplePicture() {
        return this.samplePicture;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPuzzleType(PuzzleType puzzleType) {
        this.puzzleType = puzzleType;
    }

    @Override
    public final String toString() {
        return "PuzzleTemplateItem(id=" + this.id + ", type=" + this.type + ", samplePicture=" + this.samplePicture + ", outW=" + this.outW + ", outH=" + this.outH + ", gridCols=" + this.gridCols + ", gridRows=" + this.gridRows + ", fillCellSize=" + this.fillCellSize + ", bgColor=" + this.bgColor + ", bgPicture=" + this.bgPicture + ", fgPicture=" + this.fgPicture + ", seq=" + this.seq + ", loading=" + this.loading + ", puzzleType=" + this.puzzleType + ")";
    }

    /**
     * Every String field is hashed null-safely via Objects.hashCode, matching equals, which
     * accepts nulls via Objects.equals.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.type);
        result = result * 31 + Objects.hashCode(this.samplePicture);
        result = result * 31 + Integer.hashCode(this.outW);
        result = result * 31 + Integer.hashCode(this.outH);
        result = result * 31 + Integer.hashCode(this.gridCols);
        result = result * 31 + Integer.hashCode(this.gridRows);
        result = result * 31 + Integer.hashCode(this.fillCellSize);
        result = result * 31 + Objects.hashCode(this.bgColor);
        result = result * 31 + Objects.hashCode(this.bgPicture);
        result = result * 31 + Objects.hashCode(this.fgPicture);
        result = result * 31 + Integer.hashCode(this.seq);
        // The boolean is hashed as 1 or 0.
        result = result * 31 + (this.loading ? 1 : 0);
        // puzzleType may be null (a parcel can restore it as null), so it too is hashed
        // null-safely, as 0.
        PuzzleType puzzleType = this.puzzleType;
        result = result * 31 + (puzzleType == null ? 0 : puzzleType.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PuzzleTemplateItem)) {
            return false;
        }
        PuzzleTemplateItem puzzleTemplateItem = (PuzzleTemplateItem) other;
        if (!Objects.equals(this.id, puzzleTemplateItem.id)) {
            return false;
        }
        if (!Objects.equals(this.type, puzzleTemplateItem.type)) {
            return false;
        }
        if (!Objects.equals(this.samplePicture, puzzleTemplateItem.samplePicture)) {
            return false;
        }
        if (this.outW != puzzleTemplateItem.outW) {
            return false;
        }
        if (this.outH != puzzleTemplateItem.outH) {
            return false;
        }
        if (this.gridCols != puzzleTemplateItem.gridCols) {
            return false;
        }
        if (this.gridRows != puzzleTemplateItem.gridRows) {
            return false;
        }
        if (this.fillCellSize != puzzleTemplateItem.fillCellSize) {
            return false;
        }
        if (!Objects.equals(this.bgColor, puzzleTemplateItem.bgColor)) {
            return false;
        }
        if (!Objects.equals(this.bgPicture, puzzleTemplateItem.bgPicture)) {
            return false;
        }
        if (!Objects.equals(this.fgPicture, puzzleTemplateItem.fgPicture)) {
            return false;
        }
        if (this.seq != puzzleTemplateItem.seq) {
            return false;
        }
        if (this.loading != puzzleTemplateItem.loading) {
            return false;
        }
        // Enum constants are singletons, so reference comparison here is value comparison and
        // handles null on both sides.
        if (this.puzzleType != puzzleTemplateItem.puzzleType) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Write order: three strings, five ints, three strings, seq, the loading flag, then the
        // optional type. The Creator reads in exactly this order.
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.samplePicture);
        out.writeInt(this.outW);
        out.writeInt(this.outH);
        out.writeInt(this.gridCols);
        out.writeInt(this.gridRows);
        out.writeInt(this.fillCellSize);
        out.writeString(this.bgColor);
        out.writeString(this.bgPicture);
        out.writeString(this.fgPicture);
        out.writeInt(this.seq);
        // The boolean goes out as an int, 1 for true and 0 for false, and is read back as nonzero
        // for true.
        out.writeInt(this.loading ? 1 : 0);
        PuzzleType puzzleType = this.puzzleType;
        // A leading 0/1 marks whether a puzzle type name follows
        if (puzzleType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(puzzleType.name());
        }
    }

    /**
     * Rebuilds items from a Parcel and makes typed arrays for Parcelable arrays.
     */
    public static final class PuzzleTemplateItemCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads run in the same
            // order as the writes in writeToParcel. For a poster item the tail reads seq, then 1
            // as loading true, then the marker 1 and the string "poster" into PuzzleType.poster. A
            // marker of 0 gives a null type and reads no string. An unknown name makes valueOf
            // throw IllegalArgumentException.
            PuzzleTemplateItem item = new PuzzleTemplateItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : PuzzleType.valueOf(parcel.readString()));
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives a typed array so Android can hold unparcelled items.
            return new PuzzleTemplateItem[size];
        }
    }
}
