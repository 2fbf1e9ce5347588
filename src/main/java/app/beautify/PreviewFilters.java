/*
 * Bundles a title, three ints, an hdr flag, the ringArmCode string and three Filter lists that may
 * each be null, and moves them between Android components through a Parcel. writeToParcel and
 * PreviewFiltersCreator.createFromParcel share one layout that both must change together. The
 * layerMergeType int is mapped to LayerMergeMode by ordinal. equals and hashCode cover every
 * field, with a null list treated as its own value.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PreviewFilters implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android finds this public static CREATOR field by name when reading a PreviewFilters from a
     * Parcel.
     */
    public static final Parcelable.Creator<PreviewFilters> CREATOR = new PreviewFiltersCreator();

    /**
     * Must be non-null for equals and hashCode, which call methods on it; reading a Parcel gives
     * null here if null was written.
     */
    private String titleName;

    /**
     * Index into LayerMergeMode.values(): 0 Auto, 1 OnlyFg, 2 Original.
     */
    private int layerMergeType;

    private int editType;

    private int beautifyDegree;

    private boolean hdr;

    /**
     * Must also be non-null for equals, which calls equals on it directly.
     */
    private String ringArmCode;

    /**
     * The three lists may be null; null and empty stay distinct through hashing, equality and
     * parceling.
     */
    private ArrayList<Filter> fgFilters;

    private ArrayList<Filter> bgFilters;

    private ArrayList<Filter> finalFilters;

    @Override
    public final int hashCode() {
        // Follows equals field by field; each null list adds nothing before the next multiply by
        // 31, while an empty list adds 1, its List hash.
        int h = this.titleName.hashCode() * 31;
        h = HashCombiner.combineInt(this.layerMergeType, h, 31);
        h = HashCombiner.combineInt(this.editType, h, 31);
        h = HashCombiner.combineInt(this.beautifyDegree, h, 31);
        int i = this.hdr ? 1 : 0;
        if (i != 0) {
            i = 1;
        }

        h += i;
        h *= 31;
        h = HashCombiner.combineString(this.ringArmCode, h, 31);
        List filters = this.fgFilters;
        // i is reset to 0 here and only set again for finalFilters, so a null finalFilters adds 0
        // at the end.
        i = 0;
        if (filters != null) {
            h += filters.hashCode();
        }
        h *= 31;

        filters = this.bgFilters;
        if (filters != null) {
            h += filters.hashCode();
        }
        h *= 31;

        filters = this.finalFilters;
        if (filters != null) {
            i = filters.hashCode();
        }

        h += i;
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreviewFilters(");

        sb.append("titleName=");
        sb.append(this.titleName);
        sb.append(", layerMergeType=");
        sb.append(this.layerMergeType);
        sb.append(", editType=");
        sb.append(this.editType);
        sb.append(", beautifyDegree=");
        sb.append(this.beautifyDegree);
        sb.append(", hdr=");
        sb.append(this.hdr);
        sb.append(", ringArmCode=");
        sb.append(this.ringArmCode);
        sb.append(", fgFilters=");
        sb.append(this.fgFilters);
        sb.append(", bgFilters=");
        sb.append(this.bgFilters);
        sb.append(", finalFilters=");
        sb.append(this.finalFilters);
        sb.append(')');

        return sb.toString();
    }

    public PreviewFilters(String titleName, int layerMergeType, int editType, int beautifyDegree, boolean hdr, String ringArmCode, ArrayList<Filter> fgFilters, ArrayList<Filter> bgFilters, ArrayList<Filter> finalFilters) {
        this.titleName = titleName;
        this.layerMergeType = layerMergeType;
        this.editType = editType;
        this.beautifyDegree = beautifyDegree;
        this.hdr = hdr;
        this.ringArmCode = ringArmCode;
        this.fgFilters = fgFilters;
        this.bgFilters = bgFilters;
        this.finalFilters = finalFilters;
    }

    public final int getBeautifyDegree() {
        return this.beautifyDegree;
    }

    /**
     * The list getters return the stored list itself, so changes made through it change this
     * object's hash code and equality.
     */
    public final ArrayList<Filter> getBgFilters() {
        return this.bgFilters;
    }

    public final ArrayList<Filter> getFgFilters() {
        return this.fgFilters;
    }

    public final ArrayList<Filter> getFinalFilters() {
        return this.finalFilters;
    }

    /**
     * Returns 0: no file descriptors are written.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean isHdr() {
        return this.hdr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PreviewFilters == false) {
            return false;
        }
        PreviewFilters filters = (PreviewFilters) o;
        if (!titleName.equals(filters.titleName)) {
            return false;
        }
        if (this.getLayerMergeType() != filters.getLayerMergeType()) {
            return false;
        }
        if (this.editType != filters.editType) {
            return false;
        }
        if (this.beautifyDegree != filters.beautifyDegree) {
            return false;
        }
        if (this.hdr != filters.hdr) {
            return false;
        }
        if (!ringArmCode.equals(filters.ringArmCode)) {
            return false;
        }
        // areEqual is null-safe; two non-null lists are equal when they hold equal Filter elements
        // in the same order, per List.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(fgFilters, filters.fgFilters)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bgFilters, filters.bgFilters)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(finalFilters, filters.finalFilters)) {
            return false;
        }
        return true;
    }

    public final int getLayerMergeType() {
        return this.layerMergeType;
    }

    public final LayerMergeMode getLayerMergeMode() {
        // Maps the stored int by ordinal, e.g. 1 gives OnlyFg; values outside 0 to 2 throw
        // ArrayIndexOutOfBoundsException. Reordering the enum constants would change what stored
        // numbers mean.
        return LayerMergeMode.values()[this.layerMergeType];
    }

    public final String getRingArmCode() {
        return this.ringArmCode;
    }

    public final String getTitleName() {
        return this.titleName;
    }

    public final void setBeautifyDegree(int i) {
        this.beautifyDegree = i;
    }

    public final void setBgFilters(ArrayList<Filter> list) {
        this.bgFilters = list;
    }

    public final void setFgFilters(ArrayList<Filter> list) {
        this.fgFilters = list;
    }

    public final void setFinalFilters(ArrayList<Filter>  list) {
        this.finalFilters = list;
    }

    public final void setHdr(boolean z) {
        this.hdr = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Layout: titleName, layerMergeType, editType, beautifyDegree, hdr as 1 or 0, ringArmCode,
        // then for the fg, bg and final lists in turn an int flag, 0 for null, or 1 followed by
        // the size and each Filter's own payload. createFromParcel reads exactly this sequence, so
        // a change here needs the same change there.
        parcel.writeString(titleName);
        parcel.writeInt(this.layerMergeType);
        parcel.writeInt(this.editType);
        parcel.writeInt(this.beautifyDegree);
        parcel.writeInt(hdr ? 1 : 0);
        parcel.writeString(ringArmCode);

        ArrayList<Filter> fgFilters = this.fgFilters;
        if (fgFilters == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fgFilters.size());

            Iterator iterator = fgFilters.iterator();
            while(iterator.hasNext()) {
                // Each Filter writes itself with the same flags; Filter.CREATOR must read back
                // exactly what this writes, because only a count precedes the elements and the
                // next list follows directly.
                final Filter filter = (Filter) iterator.next();
                ((Filter)filter).writeToParcel(parcel, i);
            }
        }

        ArrayList<Filter> bgFilters = this.bgFilters;
        if (bgFilters == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bgFilters.size());

            Iterator iterator = bgFilters.iterator();
            while(iterator.hasNext()) {
                final Filter filter = (Filter) iterator.next();
                ((Filter)filter).writeToParcel(parcel, i);
            }
        }

        ArrayList<Filter> finalFilters = this.finalFilters;
        if (finalFilters == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(finalFilters.size());

            Iterator iterator = finalFilters.iterator();
            while(iterator.hasNext()) {
                final Filter filter = (Filter) iterator.next();
                ((Filter)filter).writeToParcel(parcel, i);
            }
        }
    }

    public final void setLayerMergeType(int i) {
        this.layerMergeType = i;
    }

    public final void setRingArmCode(String string) {
        this.ringArmCode = string;
    }

    public final void setTitleName(String string) {
        this.titleName = string;
    }

    public static final class PreviewFiltersCreator implements Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            String titleName = parcel.readString();
            int layerMergeType = parcel.readInt();
            int editType = parcel.readInt();
            int beautifyDegree = parcel.readInt();
            // Any non-zero int reads as true, matching the 1 or 0 written for hdr.
            boolean hdr = parcel.readInt() != 0;
            String ringArmCode = parcel.readString();
            ArrayList fgFilters;
            // Flag 0 gives null; otherwise a count follows and that many Filters are read.
            // Example: fgFilters null and bgFilters of two give ints 0, then 1, 2, and two Filter
            // payloads.
            if (parcel.readInt() == 0) {
                fgFilters = null;
            } else {
                int count = parcel.readInt();
                fgFilters = new ArrayList<>(count);
                // The check before the do-while keeps a count of 0 from reading a Filter, so an
                // empty list comes back empty, not null; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                if (count != 0) {
                    do {
                        fgFilters.add( Filter.CREATOR.createFromParcel(parcel));

                        count--;
                    } while(count != 0);
                }
            }

            ArrayList bgFilters;
            if (parcel.readInt() == 0) {
                bgFilters = null;
            } else {
                int count = parcel.readInt();
                bgFilters = new ArrayList<>(count);
                if (count != 0) {
                    do {
                        bgFilters.add( Filter.CREATOR.createFromParcel(parcel));
                        count --;
                    } while (count != 0);
                }
            }

            ArrayList finalFilters;
            if (parcel.readInt() == 0) {
                finalFilters = null;
            } else {
                int count = parcel.readInt();
                finalFilters = new ArrayList(count);
                // Counts up to count instead of down to 0; for any positive count it reads the
                // same number of Filters.
                int index = 0;
                if (count != 0) {
                    do {
                        finalFilters.add( Filter.CREATOR.createFromParcel(parcel));
                        ++index;
                    } while (index != count);
                }
            }

            // The lists passed in are the new ones built above, so the result shares no list with
            // the writer.
            return new PreviewFilters(titleName, layerMergeType, editType, beautifyDegree, hdr, ringArmCode, fgFilters, bgFilters, finalFilters);
        }

        public final Object[] newArray(int size) {
            return new PreviewFilters[size];
        }
    }
}
