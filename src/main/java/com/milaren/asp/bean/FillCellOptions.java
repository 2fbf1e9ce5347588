/*
 * Carries a cell's width and height as floats, plus an int rotation and an x, y position, and can
 * move between Android components as a Parcelable. writeToParcel writes the order r, w, x, h, y,
 * and the nested creator reads it back in that order before calling a constructor whose parameters
 * run w, h, r, x, y. A Parcel stores no field names, so changing one order without the other
 * silently swaps values between fields. equals, hashCode and toString all follow r, w, x, h, y.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FillCellOptions implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<FillCellOptions> CREATOR = new FillCellOptionsCreator();
    private float h;
    private int r;
    private float w;
    private int x;
    private int y;

    /**
     * The arguments run w, h, r, x, y, unlike the r, w, x, h, y order used everywhere else in the
     * class.
     */
    public FillCellOptions(float w, float h, int r, int x, int y) {
        this.r = r;
        this.w = w;
        this.x = x;
        this.h = h;
        this.y = y;
    }

    public final float getHeight() {
        return this.h;
    }

    public final int getRotation() {
        return this.r;
    }

    public final float getWidth() {
        return this.w;
    }

    public final int getX() {
        return this.x;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final int getY() {
        return this.y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        FillCellOptions that = other instanceof FillCellOptions ? (FillCellOptions) other : null;
        if (that == null) {
            return false;
        }

        if (this.r != that.r) {
            return false;
        }

        // Float.compare is used instead of ==. It treats NaN as equal to itself and keeps 0.0f and
        // -0.0f apart, which matches Float.hashCode.
        if (Float.compare(this.w, that.w) != 0) {
            return false;
        }

        if (this.x != that.x) {
            return false;
        }

        if (Float.compare(this.h, that.h) != 0) {
            return false;
        }

        if (this.y != that.y) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.r);
        result = result * 31 + Float.hashCode(this.w);
        result = result * 31 + Integer.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.h);
        result = result * 31 + Integer.hashCode(this.y);
        return result;
    }

    @Override
    public String toString() {
        return "FillCellOptionsFree(" + "r=" + this.r + ", w=" + this.w + ", x=" + this.x + ", h=" + this.h + ", y=" + this.y + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.r);
        out.writeFloat(this.w);
        out.writeInt(this.x);
        out.writeFloat(this.h);
        out.writeInt(this.y);
    }

    public static final class FillCellOptionsCreator implements Creator<FillCellOptions> {
        @Override
        public FillCellOptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read in the same order as writeToParcel
            int r = parcel.readInt();
            float w = parcel.readFloat();
            int x = parcel.readInt();
            float h = parcel.readFloat();
            int y = parcel.readInt();
            // Maps the parcel order to the constructor order: a parcel holding r=90, w=1.5, x=10,
            // h=2.0, y=20 becomes new FillCellOptions(1.5f, 2.0f, 90, 10, 20).
            return new FillCellOptions(w, h, r, x, y);
        }

        @Override
        public FillCellOptions[] newArray(int size) {
            // Parcel calls this when it reads typed arrays; it returns an array of nulls of the
            // requested size.
            return new FillCellOptions[size];
        }
    }
}
