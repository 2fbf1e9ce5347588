/*
 * Describes one filter step and carries it across Parcels. It holds a numeric type, edit type and
 * scene, an id and value, and six adjustment strings (brightness, temperature, saturation,
 * contrast, sharpen, definition). It also holds an optional list of HslFilter entries, a LUT image
 * URL, a code and a name. Nine strings must be non-null under the constructor and their setters,
 * while filterId, filterValue and hslList may be null. writeToParcel and
 * FilterCreator.createFromParcel share one field order, with the HSL list framed by a presence
 * flag and count. getFilterKind maps the stored type number to a FilterType by position.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class Filter implements Parcelable {
    public static final int $stable = 8;
    private String brightness;
    private String contrast;
    private String definition;
    private int editType;
    private String filterCode;
    private String filterId;
    private String filterName;
    private int filterScene;
    private int filterType;
    private String filterValue;
    private ArrayList<HslFilter> hslList;
    private String lutImageUrl;
    private String saturation;
    private String sharpen;
    private String temperature;

    public static final Parcelable.Creator<Filter> CREATOR = new FilterCreator();

    /**
     * Reads fields back in writeToParcel's order: three ints, eight strings, the HSL list, then
     * three strings.
     */
    public static final class FilterCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ArrayList hslList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int filterType = parcel.readInt();
            int editType = parcel.readInt();
            int filterScene = parcel.readInt();
            String filterId = parcel.readString();
            String filterValue = parcel.readString();
            String brightness = parcel.readString();
            String temperature = parcel.readString();
            String saturation = parcel.readString();
            String contrast = parcel.readString();
            String sharpen = parcel.readString();
            String definition = parcel.readString();
            // A zero flag restores a null list; otherwise a count and that many HslFilter entries
            // follow. An empty list returns as an empty ArrayList.
            if (parcel.readInt() == 0) {
                hslList = null;
            } else {
                int count = parcel.readInt();
                hslList = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    hslList.add(HslFilter.CREATOR.createFromParcel(parcel));
                }
            }
            // The last three readString calls run left to right as lutImageUrl, filterCode and
            // filterName, matching the write order. If any of these or the six adjustment strings
            // reads back null, the constructor rejects it, so the parcel must carry non-null
            // values for all nine.
            return new Filter(filterType, editType, filterScene, filterId, filterValue, brightness, temperature, saturation, contrast, sharpen, definition, hslList, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new Filter[size];
        }
    }

    /**
     * Rejects null for the six adjustment strings, lutImageUrl, filterCode and filterName.
     * filterId, filterValue and hslList may be null, and hslList is stored as passed, not copied.
     */
    public Filter(int filterType, int editType, int filterScene, String filterId, String filterValue, String brightness, String temperature, String saturation, String contrast, String sharpen, String definition, ArrayList<HslFilter> hslList, String lutImageUrl, String filterCode, String filterName) {
        Intrinsics.checkNotNullParameter(brightness, "brightness");
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(saturation, "saturation");
        Intrinsics.checkNotNullParameter(contrast, "contrast");
        Intrinsics.checkNotNullParameter(sharpen, "sharpen");
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(lutImageUrl, "lutImageUrl");
        Intrinsics.checkNotNullParameter(filterCode, "filterCode");
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        this.filterType = filterType;
        this.editType = editType;
        this.filterScene = filterScene;
        this.filterId = filterId;
        this.filterValue = filterValue;
        this.brightness = brightness;
        this.temperature = temperature;
        this.saturation = saturation;
        this.contrast = contrast;
        this.sharpen = sharpen;
        this.definition = definition;
        this.hslList = hslList;
        this.lutImageUrl = lutImageUrl;
        this.filterCode = filterCode;
        this.filterName = filterName;
    }

    /**
     * Setters for the non-null strings reject null so the constructor's rule keeps holding.
     * setFilterId, setFilterValue and setHslList accept null.
     */
    public final void setBrightness(String brightness) {
        Intrinsics.checkNotNullParameter(brightness, "<set-?>");
        this.brightness = brightness;
    }

    public final void setContrast(String contrast) {
        Intrinsics.checkNotNullParameter(contrast, "<set-?>");
        this.contrast = contrast;
    }

    public final void setDefinition(String definition) {
        Intrinsics.checkNotNullParameter(definition, "<set-?>");
        this.definition = definition;
    }

    public final void setFilterCode(String filterCode) {
        Intrinsics.checkNotNullParameter(filterCode, "<set-?>");
        this.filterCode = filterCode;
    }

    public final void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public final void setFilterName(String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "<set-?>");
        this.filterName = filterName;
    }

    /**
     * No range check here; a value outside 0 to 3 only fails later, in getFilterKind.
     */
    public final void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final void setHslList(ArrayList<HslFilter> hslList) {
        this.hslList = hslList;
    }

    public final void setLutImageUrl(String lutImageUrl) {
        Intrinsics.checkNotNullParameter(lutImageUrl, "<set-?>");
        this.lutImageUrl = lutImageUrl;
    }

    public final void setSaturation(String saturation) {
        Intrinsics.checkNotNullParameter(saturation, "<set-?>");
        this.saturation = saturation;
    }

    public final void setSharpen(String sharpen) {
        Intrinsics.checkNotNullParameter(sharpen, "<set-?>");
        this.sharpen = sharpen;
    }

    public final void setTemperature(String temperature) {
        Intrinsics.checkNotNullParameter(temperature, "<set-?>");
        this.temperature = temperature;
    }

    public final String getBrightness() {
        return this.brightness;
    }

    public final String getContrast() {
        return this.contrast;
    }

    public final String getDefinition() {
        return this.definition;
    }

    public final String getFilterCode() {
        return this.filterCode;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getFilterId() {
        return this.filterId;
    }

    public final int hashCode() {
        // Begins with filterType's hash times 31, then threads the running value through
        // HashCombiner for editType and filterScene, following the order equals uses.
        int editTypeHash = HashCombiner.combineInt(this.editType, Integer.hashCode(this.filterType) * 31, 31);
        int sceneHash = HashCombiner.combineInt(this.filterScene, editTypeHash, 31);
        String filterId = this.filterId;
        int hslHash = 0;
        // filterId and filterValue may be null and then add 0; each contribution is multiplied by
        // 31 before the next field is added.
        int idHash = (sceneHash + (filterId == null ? 0 : filterId.hashCode())) * 31;
        String filterValue = this.filterValue;
        int valueHash = (idHash + (filterValue == null ? 0 : filterValue.hashCode())) * 31;
        // The calls nest innermost first, so brightness is folded in before temperature,
        // saturation, contrast, sharpen and definition.
        int adjustmentHash = HashCombiner.combineString(this.definition, HashCombiner.combineString(this.sharpen, HashCombiner.combineString(this.contrast, HashCombiner.combineString(this.saturation, HashCombiner.combineString(this.temperature, HashCombiner.combineString(this.brightness, valueHash, 31), 31), 31), 31), 31), 31);
        ArrayList<HslFilter> hslList = this.hslList;
        if (hslList != null) {
            hslHash = hslList.hashCode();
        }
        // filterName is hashed directly, because the constructor and its setter keep it non-null,
        // and its hash is added last without a further multiply.
        return this.filterName.hashCode() + HashCombiner.combineString(this.filterCode, HashCombiner.combineString(this.lutImageUrl, (adjustmentHash + hslHash) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Filter(filterType=");
        sb.append(this.filterType);
        sb.append(", editType=");
        sb.append(this.editType);
        sb.append(", filterScene=");
        sb.append(this.filterScene);
        sb.append(", filterId=");
        sb.append(this.filterId);
        sb.append(", filterValue=");
        sb.append(this.filterValue);
        sb.append(", brightness=");
        sb.append(this.brightness);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", saturation=");
        sb.append(this.saturation);
        sb.append(", contrast=");
        sb.append(this.contrast);
        sb.append(", sharpen=");
        sb.append(this.sharpen);
        sb.append(", definition=");
        sb.append(this.definition);
        sb.append(", hslList=");
        sb.append(this.hslList);
        sb.append(", lutImageUrl=");
        sb.append(this.lutImageUrl);
        sb.append(", filterCode=");
        sb.append(this.filterCode);
        sb.append(", filterName=");
        return sb.append(this.filterName).append(')').toString();
    }

    /**
     * Compares all fifteen fields: the ints first, then the strings, with the HSL list compared
     * element by element in order. Two nulls count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filter)) {
            return false;
        }
        Filter filter = (Filter) obj;
        if (this.filterType != filter.filterType) {
            return false;
        }
        if (this.editType != filter.editType) {
            return false;
        }
        if (this.filterScene != filter.filterScene) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterId, filter.filterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterValue, filter.filterValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brightness, filter.brightness)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temperature, filter.temperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saturation, filter.saturation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contrast, filter.contrast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharpen, filter.sharpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.definition, filter.definition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hslList, filter.hslList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lutImageUrl, filter.lutImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterCode, filter.filterCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterName, filter.filterName)) {
            return false;
        }
        return true;
    }

    public final int getFilterScene() {
        return this.filterScene;
    }

    public final int getFilterType() {
        return this.filterType;
    }

    /**
     * Uses filterType as a position in FilterType's declaration order, so 0 gives System, 1 Lut, 2
     * Group and 3 Hsl. Any other value, negative included, throws ArrayIndexOutOfBoundsException.
     * Reordering or inserting enum constants changes which kind every stored number maps to.
     */
    public final FilterType getFilterKind() {
        return FilterType.values()[this.filterType];
    }

    public final String getFilterValue() {
        return this.filterValue;
    }

    /**
     * Returns the stored list itself; edits made through it change this filter's equals and
     * hashCode results.
     */
    public final ArrayList<HslFilter> getHslList() {
        return this.hslList;
    }

    public final String getLutImageUrl() {
        return this.lutImageUrl;
    }

    public final String getSaturation() {
        return this.saturation;
    }

    public final String getSharpen() {
        return this.sharpen;
    }

    public final String getTemperature() {
        return this.temperature;
    }

    /**
     * Writes the three ints, then the eight strings, then the HSL list, then lutImageUrl,
     * filterCode and filterName, in the order FilterCreator reads them.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.filterType);
        parcel.writeInt(this.editType);
        parcel.writeInt(this.filterScene);
        parcel.writeString(this.filterId);
        parcel.writeString(this.filterValue);
        parcel.writeString(this.brightness);
        parcel.writeString(this.temperature);
        parcel.writeString(this.saturation);
        parcel.writeString(this.contrast);
        parcel.writeString(this.sharpen);
        parcel.writeString(this.definition);
        ArrayList<HslFilter> hslList = this.hslList;
        // The same 0 flag, or 1 plus a size, framing as the lists in BeautifyFormula; flags pass
        // unchanged to each HslFilter.
        if (hslList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hslList.size());
            Iterator<HslFilter> hslIterator = hslList.iterator();
            while (hslIterator.hasNext()) {
                hslIterator.next().writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.lutImageUrl);
        parcel.writeString(this.filterCode);
        parcel.writeString(this.filterName);
    }
}
