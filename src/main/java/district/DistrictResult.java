/*
 * Holds a district search result as a list of parcelables and moves it through a Parcel.
 * writeToParcel writes a null query slot and then the list, and CREATOR reads both back in that
 * order and keeps only the list. equals and hashCode compare only the list.
 */
package district;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 行政区划查询结果类。
 *
 */
final public class DistrictResult implements Parcelable {
    /**
     * Final and created eagerly, so the null branches in equals and hashCode are never taken for
     * instances built here; readList fills this same list.
     */
    public final ArrayList<Parcelable> mDistricts = new ArrayList<>();

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            DistrictResult other = (DistrictResult) obj;

            if (this.mDistricts == null) {
                if (other.mDistricts != null) {
                    return false;
                }
            } else if (!this.mDistricts.equals(other.mDistricts)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Yields 31 * 31 plus the list's hash; an empty ArrayList hashes to 1, so an empty result
     * gives 961 + 1 = 962.
     */
    public final int hashCode() {
        int result = 1;
        // 查询条件始终为空，按哈希值 0 计入
        result = 31 * result;
        result = 31 * result + (this.mDistricts == null ? 0 : this.mDistricts.hashCode());
        return result;
    }

    public final String toString() {
        return "DistrictResult [mDisQuery=" + null + ", mDistricts=" + this.mDistricts + "]";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcelable is written ahead of the list, so a reader must consume that slot
        // before the list.
        parcel.writeParcelable((Parcelable)null, flags);
        parcel.writeList(this.mDistricts);
    }

    public static final Parcelable.Creator<DistrictResult> CREATOR = new Parcelable.Creator<DistrictResult>() {
        public DistrictResult createFromParcel(Parcel parcel) {
            DistrictResult result = new DistrictResult();
            // Consumes the null slot that writeToParcel writes first; skipping it would make
            // readList start at the wrong position.
            parcel.readParcelable(DistrictSearchQuery.class.getClassLoader());
            parcel.readList(result.mDistricts, DistrictResult.class.getClassLoader());
            return result;
        }

        public DistrictResult[] newArray(int size) {
            return new DistrictResult[size];
        }
    };

}
