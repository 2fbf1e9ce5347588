/*
 * Carries the parameters of a district search: keyword, city, paging, sub-district and boundary
 * options and level. The defaults are page 1, 20 per page, sub-districts included, no boundary and
 * level 1. clone copies all eight fields into a fresh instance. writeToParcel and CREATOR must
 * keep the same field order. equals and hashCode leave includeBoundary out, so queries that differ
 * only in it compare equal and hash alike.
 */
package district;

import android.os.Parcel;
import android.os.Parcelable;

import logging.Logger2;

/**
 * 行政区划查询的query类。
 *
 */
final public class DistrictSearchQuery implements Parcelable, Cloneable {
    public String keyword;
    public String city;
    public int page = 1;
    public int pageSize = 20;
    public boolean includeSubDistricts = true;
    public boolean includeBoundary = false;
    public boolean subDistrictOnly = false;
    public int level = 1;

    /**
     * super.clone() is called and its result discarded; the copy is built field by field, so both
     * strings are shared references, and String is immutable.
     */
    final public Object clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.logError("DistrictSearchQuery", "clone", e);
        }
        DistrictSearchQuery cloned = new DistrictSearchQuery();
        cloned.keyword = this.keyword;
        cloned.city = this.city;
        cloned.page = this.page;
        cloned.pageSize = this.pageSize;
        cloned.includeSubDistricts = this.includeSubDistricts;
        cloned.level = this.level;
        cloned.subDistrictOnly = this.subDistrictOnly;
        cloned.includeBoundary = this.includeBoundary;

        return cloned;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Compares subDistrictOnly, keyword, city, page, pageSize, includeSubDistricts and level; null
     * keywords count as equal to each other, and so do null cities.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            DistrictSearchQuery other = (DistrictSearchQuery) obj;
            if (this.subDistrictOnly != other.subDistrictOnly) {
                return false;
            }
            if (this.keyword == null) {
                if (other.keyword != null) {
                    return false;
                }
            } else if (!this.keyword.equals(other.keyword)) {
                return false;
            }
            if (this.city == null) {
                if (other.city != null) {
                    return false;
                }
            } else if (!this.city.equals(other.city)) {
                return false;
            }
            if(this.page != other.page)
                return false;
            if (this.pageSize != other.pageSize) {
                return false;
            }

            if (this.includeSubDistricts != other.includeSubDistricts) {
                return false;
            }
            return this.level == other.level;
        }
    }

    public final int hashCode() {
        // Starts from 31 plus 1231 or 1237 for subDistrictOnly, the same boolean constants
        // Boolean.hashCode uses. Each compared field is then folded in as 31 * result + value, in
        // the order equals checks them. A default query starts at 31 + 1237 = 1268.
        int result = 31 + (this.subDistrictOnly ? 1231 : 1237);
        result = 31 * result + (this.keyword == null ? 0 : this.keyword.hashCode());
        result = 31 * result + (this.city == null ? 0 : this.city.hashCode());
        result = 31 * result + this.page;
        result = 31 * result + this.pageSize;
        result = 31 * result + (this.includeSubDistricts ? 1231 : 1237);
        result = 31 * result + this.level;
        return result;
    }

    /**
     * Writes keyword, city, page, pageSize, three flag bytes (includeSubDistricts,
     * subDistrictOnly, includeBoundary) and level; createFromParcel reads in exactly this order,
     * so any reordering must be made on both sides.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.keyword);
        parcel.writeString(this.city);
        parcel.writeInt(this.page);
        parcel.writeInt(this.pageSize);
        parcel.writeByte((byte)(this.includeSubDistricts ? 1 : 0));
        parcel.writeByte((byte)(this.subDistrictOnly ? 1 : 0));
        parcel.writeByte((byte)(this.includeBoundary ? 1 : 0));
        parcel.writeInt(this.level);

    }

    public static final Parcelable.Creator<DistrictSearchQuery> CREATOR = new Parcelable.Creator<DistrictSearchQuery>() {
        public DistrictSearchQuery createFromParcel(Parcel parcel) {
            DistrictSearchQuery query = new DistrictSearchQuery();
            String text = parcel.readString();

            query.keyword = text;
            text = parcel.readString();

            query.city = text;
            int number = parcel.readInt();

            query.page = number;
            number = parcel.readInt();

            query.pageSize = number;
            // A flag is true only for a byte of exactly 1, matching the 1 or 0 bytes that
            // writeToParcel writes.
            query.includeSubDistricts = parcel.readByte() == 1;
            query.subDistrictOnly = parcel.readByte() == 1;
            query.includeBoundary = parcel.readByte() == 1;
            number = parcel.readInt();

            query.level = number;
            return query;
        }

        public DistrictSearchQuery[] newArray(int size) {
            return new DistrictSearchQuery[size];
        }
    };

}
