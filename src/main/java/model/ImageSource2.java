/*
 * Models a node in a tree of media entries: each holds a path, total and num counters, three id
 * strings, a check flag, a duration, and a list of child nodes of the same type in dtos.
 * Parcelling is recursive: writeToParcel writes the child count and then each child's full record
 * inline, and MediaGroupCreator reads the count and calls CREATOR once per child, so a tree of any
 * depth round-trips. equals and hashCode include dtos, so two nodes match only when their whole
 * subtrees match.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSource2 implements Parcelable {

    @NonNull
    private String path;
    private int total;
    @NonNull
    private String id;
    @NonNull
    private String accessoryId;
    @NonNull
    private String styleId;
    @NonNull
    private ArrayList<ImageSource2> dtos;
    private boolean check;
    private int num;
    private long duration;

    public ImageSource2() {
        // Uses empty strings, zeros and a fresh empty list, so no field starts out null.
        this("", 0, "", "", "", new ArrayList<ImageSource2>(), false, 0, 0L);
    }

    // The mask is ignored; every field takes its default value.
    public ImageSource2(int defaultsMask) {
        this("", 0, "", "", "", new ArrayList<ImageSource2>(), false, 0, 0L);
    }

    public ImageSource2(@NonNull String path, int total, @NonNull String id,
                        @NonNull String accessoryId, @NonNull String styleId,
                        @NonNull ArrayList<ImageSource2> dtos, boolean check,
                        int num, long duration) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(accessoryId, "accessoryId");
        Intrinsics.checkNotNullParameter(styleId, "styleId");
        Intrinsics.checkNotNullParameter(dtos, "dtos");
        this.path = path;
        this.total = total;
        this.id = id;
        this.accessoryId = accessoryId;
        this.styleId = styleId;
        // Stores the given list itself, so later changes the caller makes to it show up in dtos
        // and in equals, hashCode and the parcel.
        this.dtos = dtos;
        this.check = check;
        this.num = num;
        this.duration = duration;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final int getNum() {
        return this.num;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final void setNum(int paramInt) {
        this.num = paramInt;
    }

    public final void setPath(@NonNull String paramString) {
        this.path = paramString;
    }

    public final void setTotal(int paramInt) {
        this.total = paramInt;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int describeContents() {
        return 0;
    }

    public final void setCheck(boolean paramBoolean) {
        this.check = paramBoolean;
    }

    @NonNull
    public final String toString() {
        return "lists(path=" + this.path + ", total=" + this.total + ", id=" + this.id + ", accessoryId=" + this.accessoryId + ", styleId=" + this.styleId + ", dtos=" + this.dtos + ", check=" + this.check + ", num=" + this.num + ", duration=" + this.duration + ')';
    }

    public final int hashCode() {
        int result = this.path.hashCode();
        result = result * 31 + this.total;
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.accessoryId.hashCode();
        result = result * 31 + this.styleId.hashCode();
        // ArrayList's hashCode folds in each child's hashCode in order, so this recurses over the
        // whole subtree and takes time in proportion to its size.
        result = result * 31 + this.dtos.hashCode();
        result = result * 31 + (this.check ? 1 : 0);
        result = result * 31 + this.num;
        // Long.hashCode XORs the high and low 32 bits. Example: a duration of 2^32 gives (2^32 ^
        // 1) cut to int, which is 1.
        result = result * 31 + Long.hashCode(this.duration);
        return result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSource2)) {
            return false;
        }
        ImageSource2 imageSource = (ImageSource2) other;
        if (!Intrinsics.areEqual(this.path, imageSource.path)) {
            return false;
        }
        if (this.total != imageSource.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, imageSource.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessoryId, imageSource.accessoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styleId, imageSource.styleId)) {
            return false;
        }
        // List equality compares children pairwise in order, so the same children in a different
        // order do not match.
        if (!Intrinsics.areEqual(this.dtos, imageSource.dtos)) {
            return false;
        }
        if (this.check != imageSource.check) {
            return false;
        }
        if (this.num != imageSource.num) {
            return false;
        }
        return this.duration == imageSource.duration;
    }

    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
        out.writeInt(this.total);
        out.writeString(this.id);
        out.writeString(this.accessoryId);
        out.writeString(this.styleId);
        ArrayList<ImageSource2> arrayList = dtos;
        // The count goes first so the reader knows how many nested records follow before check,
        // num and duration.
        out.writeInt(arrayList.size());
        Iterator<ImageSource2> it = arrayList.iterator();
        while (it.hasNext()) {
            // Each child writes its whole record, including its own children, straight into the
            // same parcel with no separator.
            it.next().writeToParcel(out, parcelableFlags);
        }
        out.writeInt(this.check ? 1 : 0);
        out.writeInt(this.num);
        out.writeLong(this.duration);
    }

    @NonNull
    public final static Parcelable.Creator<ImageSource2> CREATOR = new MediaGroupCreator();
    public static final int $stable = 8;

    public final static class MediaGroupCreator implements Parcelable.Creator<ImageSource2> {

        public final ImageSource2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            int readInt = parcel.readInt();
            String id = parcel.readString();
            String accessoryId = parcel.readString();
            String styleId = parcel.readString();
            int size = parcel.readInt();
            // size comes from the parcel. A size of 0 gives an empty list, and a negative size
            // makes the ArrayList constructor throw IllegalArgumentException.
            ArrayList arrayList = new ArrayList(size);
            int i = 0;
            while (i != size) {
                i++;
                // CREATOR is ImageSource2's own creator, so each child is read by this same
                // method, recursively.
                arrayList.add(CREATOR.createFromParcel(parcel));
            }
            boolean check = parcel.readInt() != 0;
            // Arguments are evaluated left to right, so num is read before duration, matching the
            // write order.
            return new ImageSource2(string, readInt, id, accessoryId, styleId, arrayList, check, parcel.readInt(), parcel.readLong());
        }

        public final ImageSource2[] newArray(int paramInt) {
            return new ImageSource2[paramInt];
        }
    }
}
