/*
 * Bundles the settings for laying out a puzzle: a template item, a list of file paths, margin,
 * radian and padding values, a background colour string and an edit flag. Margin, radian, padding,
 * colour and the edit flag can change after creation through setters and disableEdit, while the
 * template and path list stay fixed references. The object round-trips through a Parcel, writing
 * the template inline and reading it back with PuzzleTemplateItem.CREATOR. Equality and hashing
 * span all seven fields, so mutating one changes both.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

/**
 * 拼图布局配置
 *
 * @param templateItem   拼图模板
 * @param filePathList   路径集合
 * @param pieceMargin    间距
 * @param pieceRadian    弧度
 * @param viewPadding    padding
 * @param bgColor        背景颜色
 * @param isEditEnabled  可编辑
 */
public final class PuzzleLayoutConfig implements Parcelable {
    public static final int $stable = 8;
    public PuzzleLayoutConfig(PuzzleTemplateItem templateItem, ArrayList<String> filePathList,
                              int pieceMargin, int pieceRadian, int viewPadding, String bgColor, boolean isEditEnabled) {
        Intrinsics.checkNotNullParameter(templateItem, "templateItem");
        Intrinsics.checkNotNullParameter(filePathList, "filePathList");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.templateItem = templateItem;
        this.filePathList = filePathList;
        this.pieceMargin = pieceMargin;
        this.pieceRadian = pieceRadian;
        this.viewPadding = viewPadding;
        this.bgColor = bgColor;
        this.isEditEnabled = isEditEnabled;
    }
    /**
     * Defaults the rest: given a template and two paths, margin, radian and padding become 0,
     * bgColor the empty string, and editing stays enabled.
     */
    public PuzzleLayoutConfig(PuzzleTemplateItem puzzleTemplateItem, ArrayList arrayList) { this(puzzleTemplateItem, arrayList, 0, 0, 0, "", true); }

    private PuzzleTemplateItem templateItem;
    private ArrayList<String> filePathList;
    private int pieceMargin;
    private int pieceRadian;
    private int viewPadding;
    private String bgColor;
    public final String getBgColor() { return this.bgColor; }

    /**
     * Returns the stored list itself, so changes made through it show up in equals, hashCode and
     * the parcel.
     */
    public final ArrayList<String> getFilePathList() { return this.filePathList; }

    public final int getPieceMargin() { return this.pieceMargin; }

    public final int getPieceRadian() { return this.pieceRadian; }

    public final PuzzleTemplateItem getTemplateItem() { return this.templateItem; }
    private boolean isEditEnabled;

    public final int getViewPadding() { return this.viewPadding; }
    public final boolean isEditEnabled() { return this.isEditEnabled; }
    public final void setBgColor(String bgColor) {
        Intrinsics.checkNotNullParameter(bgColor, "<set-?>");
        this.bgColor = bgColor;
    }

    @Override
    public final int describeContents() { return 0; }

    /**
     * No method in this class sets the flag back to true, so once called the config stays
     * non-editable for its lifetime.
     */
    public final void disableEdit() { isEditEnabled = false; }

    @Override
    public final int hashCode() { return HashCombiner.combineString(this.bgColor, HashCombiner.combineInt(this.viewPadding, HashCombiner.combineInt(this.pieceRadian, HashCombiner.combineInt(this.pieceMargin, (this.filePathList.hashCode() + (this.templateItem.hashCode() * 31)) * 31, 31), 31), 31), 31) + (this.isEditEnabled ? 1 : 0); }

    public final void setPieceMargin(int pieceMargin) { this.pieceMargin = pieceMargin; }

    public final void setPieceRadian(int pieceRadian) { this.pieceRadian = pieceRadian; }

    public final void setViewPadding(int viewPadding) { this.viewPadding = viewPadding; }

    @Override
    public final String toString() { return new StringBuilder("PuzzleLayoutConfig(templateItem=").append(this.templateItem).append(", filePathList=").append(this.filePathList).append(", pieceMargin=").append(this.pieceMargin).append(", pieceRadian=").append(this.pieceRadian).append(", viewPadding=").append(this.viewPadding).append(", bgColor=").append(this.bgColor).append(", isEditEnabled=").append(this.isEditEnabled).append(')').toString(); }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PuzzleLayoutConfig)) return false;
        PuzzleLayoutConfig other = (PuzzleLayoutConfig) o;
        if (!Intrinsics.areEqual(templateItem, other.templateItem)) return false;
        if (!Intrinsics.areEqual(filePathList, other.filePathList)) return false;
        if (pieceMargin != other.pieceMargin) return false;
        if (pieceRadian != other.pieceRadian) return false;
        if (viewPadding != other.viewPadding) return false;
        if (!Intrinsics.areEqual(bgColor, other.bgColor)) return false;
        if (isEditEnabled != other.isEditEnabled) return false;
        return true;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The template is written with no type marker or null flag, which is why the creator must
        // read it first through PuzzleTemplateItem.CREATOR.
        templateItem.writeToParcel(parcel, flags);
        parcel.writeStringList(filePathList);
        parcel.writeInt(pieceMargin);
        parcel.writeInt(pieceRadian);
        parcel.writeInt(viewPadding);
        parcel.writeString(bgColor);
        // The flag goes out as 1 or 0 and is read back with any nonzero int meaning true.
        parcel.writeInt(isEditEnabled ? 1 : 0);
    }

    public static final Parcelable.Creator<PuzzleLayoutConfig> CREATOR = new PuzzleLayoutConfigCreator();
    public static final class PuzzleLayoutConfigCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null bgColor or path list read from the parcel fails the constructor checks.
            return new PuzzleLayoutConfig(PuzzleTemplateItem.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }
        @Override
        public final Object[] newArray(int size) { return new PuzzleLayoutConfig[size]; }
    }
}
