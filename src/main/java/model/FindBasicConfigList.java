/*
 * Represents one basic configuration entry identified by code and name, with an int src, a checked
 * flag, three business string fields and a data version, and serializes it through Android Parcel.
 * A convenience constructor fills chosen arguments with defaults from a bit mask and forwards to
 * the full constructor, which rejects null strings. writeToParcel and the nested creator agree on
 * one fixed field order, and equals, hashCode and toString cover the same eight fields. The
 * padding value lives outside all of these.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FindBasicConfigList implements Parcelable {

    public static final Parcelable.Creator<FindBasicConfigList> CREATOR = new FindBasicConfigListCreator();
    public static final int $stable = 8;
    private final String bizField1;
    private final String bizField2;
    private final String bizField3;
    private final String code;
    private final String dataVersion;
    private boolean isChecked;
    private final String name;
    /**
     * Padding is not written to the parcel and is not part of equals, hashCode or toString. It
     * therefore reads back as 0 after a parcel round trip, and two entries that differ only in
     * padding are equal.
     */
    private int padding;
    private int src;

    // defaultsMask 中置位的参数使用默认值；bizField1、bizField3、dataVersion 仅在对应位置位时取 ""
    public FindBasicConfigList(String code, String name, int src, boolean isChecked, String bizField2, int defaultsMask) {
        // With mask 0xFE every argument but code is replaced: name, bizField2, bizField1,
        // bizField3 and dataVersion become "", src becomes 0 and isChecked becomes false. Bit 0x1
        // is never tested, so code always comes from the caller.
        this(code, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? 0 : src,
                (defaultsMask & 8) != 0 ? false : isChecked, (defaultsMask & 0x10) != 0 ? "" : bizField2,
                (defaultsMask & 0x20) != 0 ? "" : null, (defaultsMask & 0x40) != 0 ? "" : null,
                (defaultsMask & 0x80) != 0 ? "" : null);
    }

    /**
     * The parameter order differs from the field declaration order: bizField2 comes before
     * bizField1 and bizField3. The parcel creator relies on this parameter order.
     */
    public FindBasicConfigList(String code, String name, int src, boolean isChecked, String bizField2, String bizField1, String bizField3, String dataVersion) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bizField2, "bizField2");
        Intrinsics.checkNotNullParameter(bizField1, "bizField1");
        Intrinsics.checkNotNullParameter(bizField3, "bizField3");
        Intrinsics.checkNotNullParameter(dataVersion, "dataVersion");
        this.code = code;
        this.name = name;
        this.src = src;
        this.isChecked = isChecked;
        this.bizField2 = bizField2;
        this.bizField1 = bizField1;
        this.bizField3 = bizField3;
        this.dataVersion = dataVersion;
    }


    public String getBizField1() {
        return bizField1;
    }

    public String getBizField2() {
        return bizField2;
    }


    public String getCode() {
        return code;
    }

    public int getPadding() {
        return padding;
    }


    public String getName() {
        return name;
    }


    public int getSrc() {
        return src;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FindBasicConfigList)) return false;
        FindBasicConfigList other = (FindBasicConfigList) obj;
        if (!Intrinsics.areEqual(code, other.code)) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (src != other.src) return false;
        if (isChecked != other.isChecked) return false;
        if (!Intrinsics.areEqual(bizField2, other.bizField2)) return false;
        if (!Intrinsics.areEqual(bizField1, other.bizField1)) return false;
        if (!Intrinsics.areEqual(bizField3, other.bizField3)) return false;
        if (Intrinsics.areEqual(dataVersion, other.dataVersion)) return true;
        else return false;
    }

    public String toString() {
        return "FindBasicConfigList(code=" + code + ", name=" + name + ", src=" + src + ", isChecked=" + isChecked + ", bizField2=" + bizField2 + ", bizField1=" + bizField1 + ", bizField3=" + bizField3 + ", dataVersion=" + dataVersion + ")";
    }
    public static final class FindBasicConfigListCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order writeToParcel writes: code, name, src, flag, bizField2,
            // bizField1, bizField3, dataVersion. Any null string read back triggers the
            // constructor's null check.
            return new FindBasicConfigList(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        public Object[] newArray(int size) {
            return new FindBasicConfigList[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // Combines all eight compared fields with multiplier 31, adding src as its raw int and
        // isChecked as 1 or 0. This matches equals, so equal entries hash alike.
        int result = code.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + src;
        result = 31 * result + (isChecked ? 1 : 0);
        result = 31 * result + bizField2.hashCode();
        result = 31 * result + bizField1.hashCode();
        result = 31 * result + bizField3.hashCode();
        result = 31 * result + dataVersion.hashCode();
        return result;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeInt(src);
        // The boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(isChecked ? 1 : 0);
        parcel.writeString(bizField2);
        parcel.writeString(bizField1);
        parcel.writeString(bizField3);
        parcel.writeString(dataVersion);
    }
}
