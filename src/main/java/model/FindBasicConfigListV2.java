/*
 * Wraps a list of FindBasicConfigList entries with a data version string and a force flag, and
 * parcels the whole set. writeToParcel writes the flag, the version, the element count and then
 * each element through its own writeToParcel. The nested creator reads them in the same order,
 * calling FindBasicConfigList.CREATOR once per counted element. Equality and hashing include the
 * list contents.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FindBasicConfigListV2 implements Parcelable {

    public static final Parcelable.Creator<FindBasicConfigListV2> CREATOR = new FindBasicConfigListV2Creator();
    public static final int $stable = 8;
    private final String dataVersion;
    private final boolean forceUp;
    private ArrayList<FindBasicConfigList> list;


    public FindBasicConfigListV2() {
        // Default instance: an empty version, a fresh empty list and forceUp false.
        this("", new ArrayList(), false);
    }

    public final int hashCode() {
        int result = forceUp ? 1 : 0;
        result = 31 * result + dataVersion.hashCode();
        result = 31 * result + list.hashCode();
        return result;
    }

    public final String toString() {
        return "FindBasicConfigListV2(forceUp=" + forceUp + ", dataVersion=" + dataVersion + ", list=" + list + ")";
    }

    public FindBasicConfigListV2(String dataVersion, ArrayList<FindBasicConfigList> list, boolean forceUp) {
        Intrinsics.checkNotNullParameter(dataVersion, "dataVersion");
        Intrinsics.checkNotNullParameter(list, "list");
        this.forceUp = forceUp;
        this.dataVersion = dataVersion;
        this.list = list;
    }


    /**
     * Returns the stored list itself, so edits made by the caller change this object's contents,
     * equality and hash.
     */
    public final ArrayList<FindBasicConfigList> getList() {
        return list;
    }


    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FindBasicConfigListV2)) return false;
        FindBasicConfigListV2 other = (FindBasicConfigListV2) obj;
        if (forceUp != other.forceUp) return false;
        if (!Intrinsics.areEqual(dataVersion, other.dataVersion)) return false;
        return Intrinsics.areEqual(list, other.list);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(forceUp ? 1 : 0);
        parcel.writeString(dataVersion);
        ArrayList<FindBasicConfigList> arrayList = list;
        // The count goes before the elements so the reader knows how many nested entries to read.
        // Elements are written inline with no type marker, so the reader must call the element
        // creator directly.
        parcel.writeInt(arrayList.size());
        Iterator<FindBasicConfigList> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }

    public static final class FindBasicConfigListV2Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean forceUp = parcel.readInt() != 0;
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            // Presizes the list with the count. A negative count makes the ArrayList constructor
            // throw IllegalArgumentException, and a count of 0 skips the loop and yields an empty
            // list.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(FindBasicConfigList.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new FindBasicConfigListV2(readString, arrayList, forceUp);
        }

        public Object[] newArray(int size) {
            return new FindBasicConfigListV2[size];
        }
    }
}
