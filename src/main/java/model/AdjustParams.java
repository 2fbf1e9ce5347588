/*
 * Carries the options an editing screen is opened with (source path, category and product codes,
 * display and permission flags, result URL, cut-out type) plus a few outcome flags, and lets them
 * travel between components inside a Parcel. Callers build it through a constructor and then
 * change it in place with setters. writeToParcel fixes the slot order, and ImageInfoCreator
 * rebuilds an instance by reading those slots back in the same order. text, subText, hasBody and
 * keepAlpha exist only on the live instance, so they come back as their initial values after a
 * parcel round trip.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable value holder. equals, hashCode, toString and the parcel layout all cover the same
 * fifteen fields, so a new field has to be added to all four.
 */
public final class AdjustParams implements Parcelable {

    public static final int $stable = 8;

    @NonNull
    private String path;
    private boolean check;
    @NonNull
    private String categoryName;
    @NonNull
    private String numberingRule;
    @NonNull
    private String serialNumber;
    @NonNull
    private String productCode;
    @NonNull
    private String data;
    private boolean selected;
    @NonNull
    private String defaultShowType;
    private boolean addPermissions;
    private String resultUrl;
    @NonNull
    private String cutoutType;
    // The flow that opened the editor (e.g. "scene_graph_cutout_edit").
    @NonNull
    private String scene = "";
    // The feature code ("0205", "0405", ...) the editor was opened for.
    @NonNull
    private String categoryCode = "";
    // False: the editor hands the result back instead of saving it.
    private boolean isNeedSave = true;
    // Whether the saved picture keeps a subject (a cut-out body), set at saving.
    private boolean hasBody;
    // Whether the picture is saved with its transparency (PNG).
    private boolean keepAlpha;

    /**
     * Takes the twelve values that lead the parcel, in the order createFromParcel supplies them.
     * All null checks run before any assignment, so a null argument throws before a field is set.
     * scene, categoryCode, isNeedSave, text and subText get their initial values "", "", true, ""
     * and "" from their initializers, which run before this body even though text and subText are
     * declared further down.
     */
    public AdjustParams(@NonNull String path, boolean check,
                        @NonNull String categoryName,
                        @NonNull String numberingRule, @NonNull String serialNumber,
                        @NonNull String productCode, @NonNull String data, boolean selected,
                        @NonNull String defaultShowType, boolean addPermissions,
                        String resultUrl, @NonNull String cutoutType) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(numberingRule, "numberingRule");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(productCode, "productCode");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(defaultShowType, "defaultShowType");
        Intrinsics.checkNotNullParameter(resultUrl, "resultUrl");
        Intrinsics.checkNotNullParameter(cutoutType, "cutoutType");
        this.path = path;
        this.check = check;
        this.categoryName = categoryName;
        this.numberingRule = numberingRule;
        this.serialNumber = serialNumber;
        this.productCode = productCode;
        this.data = data;
        this.selected = selected;
        this.defaultShowType = defaultShowType;
        this.addPermissions = addPermissions;
        this.resultUrl = resultUrl;
        this.cutoutType = cutoutType;
    }

    public AdjustParams() {
        // 4095 is 0xFFF, one bit for each of the twelve arguments, so every string argument
        // becomes "" and the null path is never used.
        this(null, 4095);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public AdjustParams(String path, int defaultsMask) {
        // Bit 0x1 maps to path, and bits 0x4 through 0x800 map to the following arguments in
        // order. check is always false, so 0x2 has no effect. Boolean arguments take the bit test
        // itself: with 4095, (4095 & 0x80) != 0 passes true for selected.
        this((defaultsMask & 1) != 0 ? "" : path, false, (defaultsMask & 4) != 0 ? "" : null,
                (defaultsMask & 8) != 0 ? "" : null, (defaultsMask & 0x10) != 0 ? "" : null,
                (defaultsMask & 0x20) != 0 ? "" : null, (defaultsMask & 0x40) != 0 ? "" : null,
                (defaultsMask & 0x80) != 0, (defaultsMask & 0x100) != 0 ? "" : null,
                (defaultsMask & 0x200) != 0, (defaultsMask & 0x400) != 0 ? "" : null,
                (defaultsMask & 0x800) == 0 ? null : "");
    }

    // The edit's caption and subtitle (cleared when every edit is reset).
    private String text = "";
    private String subText = "";

    public final void setText(String text) {
        this.text = text;
    }

    public final void setSubText(String subText) {
        this.subText = subText;
    }

    @NonNull
    public final String getCutoutType() {
        return this.cutoutType;
    }

    public final void setCutoutType(@NonNull String paramString) {
        // As in every setter here that calls checkNotNullParameter, a null argument throws before
        // the field changes, and the exception message names the argument "<set-?>".
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.cutoutType = paramString;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final void setPath(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.path = paramString;
    }

    public final void setNumberingRule(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.numberingRule = paramString;
    }

    @NonNull
    public final String getProductCode() {
        return this.productCode;
    }

    public final void setProductCode(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.productCode = paramString;
    }

    @NonNull
    public final String getData() {
        return this.data;
    }

    public final void setData(@NonNull String paramString) {
        this.data = paramString;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean paramBoolean) {
        this.selected = paramBoolean;
    }

    @NonNull
    public final String getDefaultShowType() {
        return this.defaultShowType;
    }

    public final void setDefaultShowType(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.defaultShowType = paramString;
    }

    public final boolean getAddPermissions() {
        return this.addPermissions;
    }

    public final void setAddPermissions(boolean paramBoolean) {
        this.addPermissions = paramBoolean;
    }

    @NonNull
    public final String getResultUrl() {
        return this.resultUrl;
    }

    public final void setResultUrl(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.resultUrl = paramString;
    }

    public final void setCategoryName(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.categoryName = paramString;
    }

    @NonNull
    public final String getSerialNumber() {
        return this.serialNumber;
    }

    @NonNull
    public final String getScene() {
        return this.scene;
    }

    public final void setScene(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.scene = paramString;
    }

    @NonNull
    public final String getCategoryCode() {
        return this.categoryCode;
    }

    public final void setCategoryCode(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.categoryCode = paramString;
    }

    /** Whether the editor compresses the picture (kept in check, which is parcelled). */
    public final void setNeedCompress(boolean needCompress) {
        this.check = needCompress;
    }

    public final boolean isNeedSave() {
        return this.isNeedSave;
    }

    public final void setNeedSave(boolean paramBoolean) {
        this.isNeedSave = paramBoolean;
    }

    public final void setHasBody(boolean hasBody) {
        this.hasBody = hasBody;
    }

    public final boolean isKeepAlpha() {
        return this.keepAlpha;
    }

    public final void setSerialNumber(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.serialNumber = paramString;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    @NonNull
    public final String toString() {
        // Prints the fifteen compared fields in parcel order under the label ImageInfo, with
        // selected printed under a label other than its field name. text, subText, hasBody and
        // keepAlpha are left out.
        return "ImageInfo(path=" + this.path + ", check=" + this.check + ", categoryName=" + this.categoryName + ", numberingRule=" + this.numberingRule + ", serialNumber=" + this.serialNumber + ", productCode=" + this.productCode + ", data=" + this.data + ", color_000000_00=" + this.selected + ", defaultShowType=" + this.defaultShowType + ", addPermissions=" + this.addPermissions + ", resultUrl=" + this.resultUrl + ", cutoutType=" + this.cutoutType + ", scene=" + this.scene + ", categoryCode=" + this.categoryCode + ", isNeedSave=" + this.isNeedSave + ')';
    }

    public final int hashCode() {
        // Starts from path's hash, then for each later field in parcel order multiplies by 31 and
        // adds that field's hash, with booleans adding 1 or 0. Example: path "" (hash 0) and check
        // true give 0 * 31 + 1 = 1 after two steps. Int overflow wraps silently, so large or
        // negative results are normal.
        int result = this.path.hashCode();
        result = result * 31 + (this.check ? 1 : 0);
        result = result * 31 + this.categoryName.hashCode();
        result = result * 31 + this.numberingRule.hashCode();
        result = result * 31 + this.serialNumber.hashCode();
        result = result * 31 + this.productCode.hashCode();
        result = result * 31 + this.data.hashCode();
        result = result * 31 + (this.selected ? 1 : 0);
        result = result * 31 + this.defaultShowType.hashCode();
        result = result * 31 + (this.addPermissions ? 1 : 0);
        result = result * 31 + this.resultUrl.hashCode();
        result = result * 31 + this.cutoutType.hashCode();
        result = result * 31 + this.scene.hashCode();
        result = result * 31 + this.categoryCode.hashCode();
        result = result * 31 + (this.isNeedSave ? 1 : 0);
        return result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof AdjustParams)) {
            return false;
        }
        AdjustParams imageInfo = (AdjustParams) other;
        // Intrinsics.areEqual tolerates null: two nulls match, otherwise it calls equals on the
        // first value.
        if (!Intrinsics.areEqual(this.path, imageInfo.path)) {
            return false;
        }
        if (this.check != imageInfo.check) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, imageInfo.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberingRule, imageInfo.numberingRule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialNumber, imageInfo.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productCode, imageInfo.productCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, imageInfo.data)) {
            return false;
        }
        if (this.selected != imageInfo.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultShowType, imageInfo.defaultShowType)) {
            return false;
        }
        if (this.addPermissions != imageInfo.addPermissions) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultUrl, imageInfo.resultUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cutoutType, imageInfo.cutoutType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, imageInfo.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryCode, imageInfo.categoryCode)) {
            return false;
        }
        // Fields are checked in the same order and set as hashCode uses, so any two instances
        // found equal here also produce equal hash codes.
        return this.isNeedSave == imageInfo.isNeedSave;
    }

    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the parcel format. createFromParcel reads the slots back in this
        // order, so adding, removing or reordering a line here without changing the reader shifts
        // every later value into the wrong field.
        out.writeString(this.path);
        // Booleans travel as int 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(this.check ? 1 : 0);
        out.writeString(this.categoryName);
        out.writeString(this.numberingRule);
        out.writeString(this.serialNumber);
        out.writeString(this.productCode);
        out.writeString(this.data);
        out.writeInt(this.selected ? 1 : 0);
        out.writeString(this.defaultShowType);
        out.writeInt(this.addPermissions ? 1 : 0);
        out.writeString(this.resultUrl);
        out.writeString(this.cutoutType);
        // These three go last because the reader builds the object from the first twelve slots and
        // then assigns these fields directly.
        out.writeString(this.scene);
        out.writeString(this.categoryCode);
        out.writeInt(this.isNeedSave ? 1 : 0);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unmarshal the class, so its
     * name and modifiers must stay as they are.
     */
    @NonNull
    public final static Creator<AdjustParams> CREATOR = new ImageInfoCreator();

    public final static class ImageInfoCreator implements Creator<AdjustParams> {

        public final AdjustParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads inside this call consume the
            // parcel in exactly the order writeToParcel wrote the first twelve values.
            AdjustParams params = new AdjustParams(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            // The three fields the constructor does not take follow in write order.
            params.scene = parcel.readString();
            params.categoryCode = parcel.readString();
            params.isNeedSave = parcel.readInt() != 0;
            return params;
        }

        /**
         * Supplies an array of the requested size for reading arrays of this type; its slots stay
         * null until filled.
         */
        public final AdjustParams[] newArray(int paramInt) {
            return new AdjustParams[paramInt];
        }
    }
}
