/*
 * Bundles the inputs for a puzzle poster: a template, image file paths, the pieceMargin,
 * pieceRadian and viewPadding ints, a background colour string, a scale and an edit flag. It
 * passes between Android components as a Parcelable. writeToParcel writes it, and
 * PuzzlePosterConfigCreator rebuilds it by reading the same fields in the same order. After
 * construction, scale can be set freely, while editing can only be switched off.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PuzzlePosterConfig implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android uses this to rebuild instances, so its reads must mirror writeToParcel exactly.
     */
    public static final Parcelable.Creator<PuzzlePosterConfig> CREATOR = new PuzzlePosterConfigCreator();

    private String bgColor;

    private ArrayList<String> filePathList;
    private boolean isEditEnabled;
    private int pieceMargin;
    private int pieceRadian;
    private float scale;
    private int viewPadding;

    private PuzzleTemplateItem templateItem;

    public static final class PuzzlePosterConfigCreator implements Parcelable.Creator<PuzzlePosterConfig> {
        @Override
        public final PuzzlePosterConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are read in the order writeToParcel wrote them: the template first
            // through its own creator, then the list, three ints, the colour and the scale. Last
            // comes the flag, stored as an int where any nonzero value means true. A null bgColor
            // read back would fail the constructor's null check.
            return new PuzzlePosterConfig(PuzzleTemplateItem.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readInt() != 0);
        }

        @Override
        public final PuzzlePosterConfig[] newArray(int size) {
            return new PuzzlePosterConfig[size];
        }
    }

    /**
     * templateItem, filePathList and bgColor must be non-null. The list is stored as given, so
     * later changes the caller makes to it show through getFilePathList.
     */
    public PuzzlePosterConfig(PuzzleTemplateItem templateItem, ArrayList<String> filePathList, int pieceMargin, int pieceRadian, int viewPadding, String bgColor, float scale, boolean isEditEnabled) {
        Intrinsics.checkNotNullParameter(templateItem, "templateItem");
        Intrinsics.checkNotNullParameter(filePathList, "filePathList");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.templateItem = templateItem;
        this.filePathList = filePathList;
        this.pieceMargin = pieceMargin;
        this.pieceRadian = pieceRadian;
        this.viewPadding = viewPadding;
        this.bgColor = bgColor;
        this.scale = scale;
        this.isEditEnabled = isEditEnabled;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final void disableEditing() {
        // This is one-way, because no shown method sets the flag back to true.
        this.isEditEnabled = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzlePosterConfig)) {
            return false;
        }
        PuzzlePosterConfig puzzlePosterConfig = (PuzzlePosterConfig) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==, and the
        // Float.hashCode used in hashCode agrees with it.
        return Intrinsics.areEqual(this.templateItem, puzzlePosterConfig.templateItem) && Intrinsics.areEqual(this.filePathList, puzzlePosterConfig.filePathList) && this.pieceMargin == puzzlePosterConfig.pieceMargin && this.pieceRadian == puzzlePosterConfig.pieceRadian && this.viewPadding == puzzlePosterConfig.viewPadding && Intrinsics.areEqual(this.bgColor, puzzlePosterConfig.bgColor) && Float.compare(this.scale, puzzlePosterConfig.scale) == 0 && this.isEditEnabled == puzzlePosterConfig.isEditEnabled;
    }

    public final ArrayList<String> getFilePathList() {
        return this.filePathList;
    }

    public final float getScale() {
        return this.scale;
    }

    public final PuzzleTemplateItem getTemplateItem() {
        return this.templateItem;
    }

    public final boolean isEditEnabled() {
        return this.isEditEnabled;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The template is written inline with no null marker, so the reader must call the
        // template's creator at exactly this point.
        this.templateItem.writeToParcel(out, flags);
        out.writeStringList(this.filePathList);
        out.writeInt(this.pieceMargin);
        out.writeInt(this.pieceRadian);
        out.writeInt(this.viewPadding);
        out.writeString(this.bgColor);
        out.writeFloat(this.scale);
        // The boolean is written as 1 or 0 because the read side tests the int for nonzero.
        out.writeInt(this.isEditEnabled ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        int result = this.templateItem.hashCode();
        result = result * 31 + this.filePathList.hashCode();
        result = result * 31 + this.pieceMargin;
        result = result * 31 + this.pieceRadian;
        result = result * 31 + this.viewPadding;
        result = result * 31 + this.bgColor.hashCode();
        result = result * 31 + Float.hashCode(this.scale);
        // The flag contributes 1 or 0 after the scale term, matching equals field for field.
        return result * 31 + (this.isEditEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PuzzlePosterConfig(templateItem=" + this.templateItem + ", filePathList=" + this.filePathList + ", pieceMargin=" + this.pieceMargin + ", pieceRadian=" + this.pieceRadian + ", viewPadding=" + this.viewPadding + ", bgColor=" + this.bgColor + ", scale=" + this.scale + ", isEditEnabled=" + this.isEditEnabled + ")";
    }
}
