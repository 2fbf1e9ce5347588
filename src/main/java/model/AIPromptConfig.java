/*
 * Describes one selectable prompt option by code, name, description and thumbnail text plus a
 * checked flag, and carries it through Android Parcel. writeToParcel writes the four strings and
 * then the flag as 1 or 0. The nested creator reads them back in that exact order into the
 * constructor, which throws if any of the strings comes back null. Every field, including the
 * checked flag, takes part in equals and hashCode.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AIPromptConfig implements Parcelable {
    public static final Parcelable.Creator<AIPromptConfig> CREATOR = new AIPromptConfigCreator();
    public static final int $stable = 8;
    private String code;
    private String desc;
    /**
     * This is the only mutable field, changed through setChecked. Because it is part of equals and
     * hashCode, toggling it makes the object unequal to an earlier copy.
     */
    private boolean isChecked;
    private String name;
    private String thumbnail;

    public final boolean isChecked() {
        return isChecked;
    }


    public final int hashCode() {
        // Folds the fields in the order code, name, desc, thumbnail, checked with multiplier 31.
        // The constructor checks keep the strings non-null, so no null guard is needed here.
        int result = code.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + thumbnail.hashCode();
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }

    public final String toString() {
        return "AIPromptConfig(code=" + code + ", name=" + name + ", desc=" + desc + ", thumbnail=" + thumbnail + ", isChecked=" + isChecked + ")";
    }

    public AIPromptConfig(String code, String name, String desc, String thumbnail, boolean isChecked) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.code = code;
        this.name = name;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.isChecked = isChecked;
    }


    public final String getDesc() {
        return desc;
    }

    public final String getName() {
        return name;
    }

    public final String getThumbnail() {
        return thumbnail;
    }


    public final int describeContents() {
        return 0;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AIPromptConfig)) return false;
        AIPromptConfig other = (AIPromptConfig) obj;
        if (!Intrinsics.areEqual(code, other.code)) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(desc, other.desc)) return false;
        if (!Intrinsics.areEqual(thumbnail, other.thumbnail)) return false;
        return isChecked == other.isChecked;
    }


    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeString(thumbnail);
        parcel.writeInt(isChecked ? 1 : 0);
    }

    public static final class AIPromptConfigCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read by position, so any reordering in writeToParcel must be mirrored
            // here. For example, swapping name and desc on one side would silently swap them after
            // a round trip.
            return new AIPromptConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        public final Object[] newArray(int size) {
            return new AIPromptConfig[size];
        }
    }
}
