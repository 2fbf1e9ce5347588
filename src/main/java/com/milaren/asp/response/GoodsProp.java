/*
 * Holds an immutable name/value property pair that can pass between Android components as a
 * Parcelable. writeToParcel writes propName then propValue, and GoodsPropCreator reads them back
 * in that same order, so the two must change together; equals and hashCode compare both fields.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsProp implements Parcelable {
    public static final int $stable = 8;

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public final static Creator<GoodsProp> CREATOR = new GoodsPropCreator();

    private final String propName;
    private final String propValue;

    public GoodsProp(String propName, String propValue) {
        this.propName = propName;
        this.propValue = propValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // propName's hash times 31 plus propValue's hash, e.g. hashes 2 and 5 give 62 + 5 = 67;
        // both fields must be non-null.
        return this.propValue.hashCode() + this.propName.hashCode() * 31;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodsProp)) {
            return false;
        }
        GoodsProp other = (GoodsProp) o;
        return Intrinsics.areEqual(this.propName, other.propName) && Intrinsics.areEqual(this.propValue, other.propValue);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoodsProps(propName=");
        sb.append(this.propName);
        sb.append(", propValue=");
        return sb.append(this.propValue).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.propName);
        out.writeString(this.propValue);
    }

    public static final class GoodsPropCreator implements Creator<GoodsProp> {
        @Override
        public GoodsProp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills propName and
            // the second fills propValue, matching the write order.
            return new GoodsProp(parcel.readString(), parcel.readString());
        }

        @Override
        public GoodsProp[] newArray(int size) {
            return new GoodsProp[size];
        }
    }
}
