/*
 * Holds a beautify scheme and carries it across Android Parcels: an id and title, three optional
 * lists (preview filters, preprocessing steps, prior effects), image width, height and content
 * mode, optional background and prompt settings, authority and version strings, and an exposure
 * value. writeToParcel and FormulaCreator.createFromParcel must walk the fields in exactly the
 * same order. Each nullable list or nested object is framed by a 0/1 presence int. equals and
 * hashCode cover all fourteen fields, so a new field has to be added to both, to toString, and to
 * both parcel methods at matching positions.
 */
package app.beautify;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BeautifyFormula implements Parcelable {
    public static final int $stable = 8;
    private String authorityCode;
    private String authorityName;
    private BgConfig bgConfig;
    private int contentMode;
    private int exposure;
    private int imageHeight;
    private int imageWidth;
    private FilterInfo promptInfo;
    private String schemeId;
    private String schemeTitle;
    private String versionCode;
    /**
     * Declared as List, unlike the other two lists; after a parcel round trip a non-null value is
     * always an ArrayList.
     */
    private List<FilterStepParams> priorEffects;
    private ArrayList<PreviewFilters> previewFilters;
    private ArrayList<Filter> preprocessSteps;

    /**
     * The Parcelable framework looks this field up by the name CREATOR to rebuild instances, so it
     * has to stay public, static and final.
     */
    public static final Parcelable.Creator<BeautifyFormula> CREATOR = new FormulaCreator();

    /**
     * Only schemeId and schemeTitle are rejected when null; every list, nested object and later
     * string may be null. The lists are stored as passed, not copied, so a caller's later edits to
     * them show up here.
     */
    public BeautifyFormula(String schemeId, String schemeTitle, ArrayList previewFilters, ArrayList preprocessSteps, int imageWidth, int imageHeight, int contentMode, ArrayList priorEffects, BgConfig bgConfig, FilterInfo promptInfo, String authorityName, String authorityCode, String versionCode, int exposure) {
        Intrinsics.checkNotNullParameter(schemeId, "schemeId");
        Intrinsics.checkNotNullParameter(schemeTitle, "schemeTitle");
        this.schemeId = schemeId;
        this.schemeTitle = schemeTitle;
        this.previewFilters = previewFilters;
        this.preprocessSteps = preprocessSteps;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.contentMode = contentMode;
        this.priorEffects = priorEffects;
        this.bgConfig = bgConfig;
        this.promptInfo = promptInfo;
        this.authorityName = authorityName;
        this.authorityCode = authorityCode;
        this.versionCode = versionCode;
        this.exposure = exposure;
    }

    /**
     * Rebuilds a formula by reading back exactly what writeToParcel wrote, field by field; a
     * single read out of order shifts every read after it.
     */
    public static final class FormulaCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ArrayList previewFilters;
            ArrayList preprocessSteps;
            ArrayList priorEffects;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String schemeId = parcel.readString();
            String schemeTitle = parcel.readString();
            // A zero presence int means the list was null; any other value means a count follows,
            // then that many elements. An empty list is written as flag 1 and count 0, so it comes
            // back as an empty ArrayList, not as null.
            if (parcel.readInt() == 0) {
                previewFilters = null;
            } else {
                // A negative count makes new ArrayList throw IllegalArgumentException before any
                // element is read.
                int count = parcel.readInt();
                previewFilters = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    previewFilters.add(PreviewFilters.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                preprocessSteps = null;
            } else {
                int count = parcel.readInt();
                preprocessSteps = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    preprocessSteps.add(Filter.CREATOR.createFromParcel(parcel));
                }
            }
            // These three ints sit between the preprocessing list and the prior-effects list,
            // matching where writeToParcel puts them.
            int imageWidth = parcel.readInt();
            int imageHeight = parcel.readInt();
            int contentMode = parcel.readInt();
            if (parcel.readInt() == 0) {
                priorEffects = null;
            } else {
                int count = parcel.readInt();
                priorEffects = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    priorEffects.add(FilterStepParams.CREATOR.createFromParcel(parcel));
                }
            }
            // Java evaluates arguments left to right, so the remaining reads happen in write
            // order: bgConfig flag and body, promptInfo flag and body, authorityName,
            // authorityCode, versionCode, then exposure. Reordering these arguments or the
            // constructor's parameters would break decoding. A null schemeId or schemeTitle read
            // from the parcel is rejected by the constructor.
            return new BeautifyFormula(schemeId, schemeTitle, previewFilters, preprocessSteps, imageWidth, imageHeight, contentMode, priorEffects, parcel.readInt() == 0 ? null : BgConfig.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : FilterInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            // Supplies a typed array for Parcel calls that read Parcelable arrays; every slot
            // starts as null.
            return new BeautifyFormula[size];
        }
    }

    public final String getAuthorityCode() {
        return this.authorityCode;
    }

    public final String getAuthorityName() {
        return this.authorityName;
    }

    public final BgConfig getBgConfig() {
        return this.bgConfig;
    }

    /**
     * Returns the stored list itself, so edits made through it change this formula's equals and
     * hashCode results.
     */
    public final ArrayList<PreviewFilters> getPreviewFilters() {
        return this.previewFilters;
    }

    /**
     * May be null, meaning no prior effects were set, which differs from an empty list in equals
     * and in the parcel encoding.
     */
    public final List<FilterStepParams> getPriorEffects() {
        return this.priorEffects;
    }

    public final String getSchemeTitle() {
        return this.schemeTitle;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final void setAuthorityCode(String authorityCode) {
        this.authorityCode = authorityCode;
    }

    public final void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public final void setBgConfig(BgConfig bgConfig) {
        this.bgConfig = bgConfig;
    }

    public final void setExposure(int exposure) {
        this.exposure = exposure;
    }

    /**
     * Stores the reference as given; null is accepted and is parcelled as a 0 flag.
     */
    public final void setPreprocessSteps(ArrayList<Filter> preprocessSteps) {
        this.preprocessSteps = preprocessSteps;
    }

    public final void setPreviewFilters(ArrayList<PreviewFilters> previewFilters) {
        this.previewFilters = previewFilters;
    }

    public final void setPromptInfo(FilterInfo promptInfo) {
        this.promptInfo = promptInfo;
    }

    public final void setSchemeTitle(String schemeTitle) {
        // Unlike the other setters this one rejects null, keeping the constructor's non-null rule
        // for schemeTitle.
        Intrinsics.checkNotNullParameter(schemeTitle, "<set-?>");
        this.schemeTitle = schemeTitle;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public final int describeContents() {
        // Zero tells the framework that no file descriptors are written into the parcel.
        return 0;
    }

    public final int hashCode() {
        // Starts from schemeId's hash times 31, then folds in schemeTitle through HashCombiner.
        // schemeId is hashed directly because the constructor keeps it non-null.
        int titleHash = HashCombiner.combineString(this.schemeTitle, this.schemeId.hashCode() * 31, 31);
        ArrayList<PreviewFilters> previewFilters = this.previewFilters;
        int versionCodeHash = 0;
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 before
        // the next field, so the order of fields affects the result.
        int previewHash = (titleHash + (previewFilters == null ? 0 : previewFilters.hashCode())) * 31;
        ArrayList<Filter> preprocessSteps = this.preprocessSteps;
        // Folds in width, height, then content mode, after the preprocessing list's contribution.
        int sizeHash = HashCombiner.combineInt(this.contentMode, HashCombiner.combineInt(this.imageHeight, HashCombiner.combineInt(this.imageWidth, (previewHash + (preprocessSteps == null ? 0 : preprocessSteps.hashCode())) * 31, 31), 31), 31);
        List<FilterStepParams> priorEffects = this.priorEffects;
        int effectsHash = (sizeHash + (priorEffects == null ? 0 : priorEffects.hashCode())) * 31;
        BgConfig bgConfig = this.bgConfig;
        int bgHash = (effectsHash + (bgConfig == null ? 0 : bgConfig.hashCode())) * 31;
        FilterInfo promptInfo = this.promptInfo;
        int promptHash = (bgHash + (promptInfo == null ? 0 : promptInfo.hashCode())) * 31;
        String authorityName = this.authorityName;
        int nameHash = (promptHash + (authorityName == null ? 0 : authorityName.hashCode())) * 31;
        String authorityCode = this.authorityCode;
        int codeHash = (nameHash + (authorityCode == null ? 0 : authorityCode.hashCode())) * 31;
        String versionCode = this.versionCode;
        if (versionCode != null) {
            versionCodeHash = versionCode.hashCode();
        }
        // Exposure is added last without a further multiply. Every field equals compares is
        // hashed, so equal formulas always give equal hashes.
        return Integer.hashCode(this.exposure) + ((codeHash + versionCodeHash) * 31);
    }

    public final String toString() {
        // Lists every field in constructor order. Nested objects and lists print through their own
        // toString, and null fields print as "null".
        StringBuilder sb = new StringBuilder("BeautifyFormula(schemeId=");
        sb.append(this.schemeId);
        sb.append(", schemeTitle=");
        sb.append(this.schemeTitle);
        sb.append(", previewFilters=");
        sb.append(this.previewFilters);
        sb.append(", preprocessSteps=");
        sb.append(this.preprocessSteps);
        sb.append(", imageWidth=");
        sb.append(this.imageWidth);
        sb.append(", imageHeight=");
        sb.append(this.imageHeight);
        sb.append(", contentMode=");
        sb.append(this.contentMode);
        sb.append(", priorEffects=");
        sb.append(this.priorEffects);
        sb.append(", bgConfig=");
        sb.append(this.bgConfig);
        sb.append(", promptInfo=");
        sb.append(this.promptInfo);
        sb.append(", authorityName=");
        sb.append(this.authorityName);
        sb.append(", authorityCode=");
        sb.append(this.authorityCode);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", exposure=");
        return sb.append(this.exposure).append(')').toString();
    }

    /**
     * Two formulas are equal only when all fourteen fields match. Lists compare element by element
     * in order and nested objects by their own equals, with two nulls counting as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeautifyFormula)) {
            return false;
        }
        BeautifyFormula beautifyFormula = (BeautifyFormula) obj;
        if (!Intrinsics.areEqual(this.schemeId, beautifyFormula.schemeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schemeTitle, beautifyFormula.schemeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewFilters, beautifyFormula.previewFilters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessSteps, beautifyFormula.preprocessSteps)) {
            return false;
        }
        if (this.imageWidth != beautifyFormula.imageWidth) {
            return false;
        }
        if (this.imageHeight != beautifyFormula.imageHeight) {
            return false;
        }
        if (this.contentMode != beautifyFormula.contentMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priorEffects, beautifyFormula.priorEffects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgConfig, beautifyFormula.bgConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptInfo, beautifyFormula.promptInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorityName, beautifyFormula.authorityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorityCode, beautifyFormula.authorityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionCode, beautifyFormula.versionCode)) {
            return false;
        }
        return this.exposure == beautifyFormula.exposure;
    }

    /**
     * Writes fields in the order createFromParcel reads them and passes flags unchanged to every
     * nested writeToParcel.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.schemeId);
        parcel.writeString(this.schemeTitle);
        ArrayList<PreviewFilters> previewFilters = this.previewFilters;
        // A null list writes only a 0; a non-null list writes 1, its size, then each element in
        // iteration order, which is the order it is rebuilt in.
        if (previewFilters == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(previewFilters.size());
            Iterator<PreviewFilters> previewIterator = previewFilters.iterator();
            while (previewIterator.hasNext()) {
                previewIterator.next().writeToParcel(parcel, flags);
            }
        }
        ArrayList<Filter> preprocessSteps = this.preprocessSteps;
        if (preprocessSteps == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(preprocessSteps.size());
            Iterator<Filter> stepIterator = preprocessSteps.iterator();
            while (stepIterator.hasNext()) {
                stepIterator.next().writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.imageWidth);
        parcel.writeInt(this.imageHeight);
        parcel.writeInt(this.contentMode);
        List<FilterStepParams> priorEffects = this.priorEffects;
        if (priorEffects == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(priorEffects.size());
            Iterator<FilterStepParams> effectIterator = priorEffects.iterator();
            while (effectIterator.hasNext()) {
                effectIterator.next().writeToParcel(parcel, flags);
            }
        }
        BgConfig bgConfig = this.bgConfig;
        // Nested single objects use the same 0/1 flag as the lists but no size.
        if (bgConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bgConfig.writeToParcel(parcel, flags);
        }
        FilterInfo promptInfo = this.promptInfo;
        if (promptInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            promptInfo.writeToParcel(parcel, flags);
        }
        // Plain strings need no presence flag, because writeString records null itself and
        // readString returns it.
        parcel.writeString(this.authorityName);
        parcel.writeString(this.authorityCode);
        parcel.writeString(this.versionCode);
        parcel.writeInt(this.exposure);
    }
}
