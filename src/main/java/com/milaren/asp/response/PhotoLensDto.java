/*
 * Holds one lens entry: adjustment values such as color channels, temperature, contrast,
 * brightness, sharpening and saturation, all as strings, plus identifiers, image references,
 * category data and list flags. Twenty-nine of these form the core set that the full constructor
 * takes, writeToParcel writes in a fixed order and PhotoLensDtoCreator reads back in that order;
 * copy, equals, hashCode and toString cover the same set. Other fields, such as loading,
 * materialCode, the category names and codes, cacheLensValue and isNight, stay with the instance
 * and return to their initial values after a parcel round trip or copy. getItemType feeds a
 * multi-item list adapter.
 */
package com.milaren.asp.response;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PhotoLensDto implements Parcelable, MultiItemEntity {

    public static final int $stable = 8;
    /**
     * Android uses this creator to rebuild instances from a Parcel, so its reads must stay in step
     * with writeToParcel.
     */
    public static final Parcelable.Creator<PhotoLensDto> CREATOR = new PhotoLensDtoCreator();
    private String id;
    private String lensId;
    private String lensName;
    private String lensType;
    private String lensValue;
    /**
     * UI-only flag: it is not parceled, copied, compared or hashed, so toggling it never changes
     * equals or hashCode.
     */
    private boolean loading;
    private String lutImg;
    /**
     * Starts as "" and setMaterialCode rejects null, so it stays non-null; like the fields further
     * down outside the constructor, it is left out of the parcel and out of equals.
     */
    private String materialCode = "";
    private String saturation;
    private String scene;
    private String sharpening;

    public final boolean isLoading() {
        return this.loading;
    }

    public final String getLutImg() {
        return this.lutImg;
    }

    public final String getMaterialCode() {
        return this.materialCode;
    }

    public final String getSaturation() {
        return this.saturation;
    }

    public final String getScene() {
        return this.scene;
    }

    public final String getSharpening() {
        return this.sharpening;
    }

    public final void setMaterialCode(String materialCode) {
        // A null argument makes this call fail, which keeps the field's non-null start value
        // intact.
        Intrinsics.checkNotNullParameter(materialCode, "<set-?>");
        this.materialCode = materialCode;
    }

    public final void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public final void setSharpening(String sharpening) {
        Intrinsics.checkNotNullParameter(sharpening, "<set-?>");
        this.sharpening = sharpening;
    }

    /**
     * categoryName, lensCategoryName and categoryCode start as empty strings and their setters
     * reject null. None of them is parceled, copied, compared or hashed, so a rebuilt or copied
     * instance shows "" here.
     */
    private String categoryName = "";
    private String lensCategoryName = "";
    private boolean showSourceCategoryTag;
    private String categoryCode = "";
    /**
     * Sentinel start value read by getLensValueAsFloat; any other stored value is returned as is.
     * It is neither parceled nor copied, so a rebuilt instance goes back to parsing lensValue.
     */
    private float cacheLensValue = -9999.0f;


    public final boolean isShowSourceCategoryTag() {
        return this.showSourceCategoryTag;
    }

    public final void setShowSourceCategoryTag(boolean showSourceCategoryTag) {
        this.showSourceCategoryTag = showSourceCategoryTag;
    }

    public final String getCategoryCode() {
        return this.categoryCode;
    }

    public final void setCategoryCode(String categoryCode) {
        Intrinsics.checkNotNullParameter(categoryCode, "<set-?>");
        this.categoryCode = categoryCode;
    }

    // -9999 marks an unset cache; fall back to parsing lensValue.
    public final float getLensValueAsFloat() {
        // Exact float comparison against the sentinel. With lensValue "75" and no cache the result
        // is 75.0f; after setCacheLensValue(0.5f) it is 0.5f whatever lensValue holds. A
        // non-numeric lensValue, including the "" set by the no-argument constructor, makes
        // parseFloat throw NumberFormatException.
        return this.cacheLensValue == -9999.0f ? Float.parseFloat(this.lensValue) : this.cacheLensValue;
    }

    public final void setCacheLensValue(float cacheLensValue) {
        // Storing -9999.0f here switches getLensValueAsFloat back to parsing lensValue.
        this.cacheLensValue = cacheLensValue;
    }

    public final String getLensId() {
        return this.lensId;
    }

    public final String getLensName() {
        return this.lensName;
    }

    public final String getLensType() {
        return this.lensType;
    }

    public final String getLensValue() {
        return this.lensValue;
    }

    public final void setLensValue(String lensValue) {
        // Does not touch cacheLensValue, so once a cache value is set, getLensValueAsFloat keeps
        // returning it after this call.
        Intrinsics.checkNotNullParameter(lensValue, "<set-?>");
        this.lensValue = lensValue;
    }

    private String color;

    /**
     * isFavorite belongs to the core set, so favorite state survives parceling and copy and counts
     * in equals and hashCode.
     */
    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final String getLensCategoryName() {
        return this.lensCategoryName;
    }

    public final void setLensCategoryName(String lensCategoryName) {
        Intrinsics.checkNotNullParameter(lensCategoryName, "<set-?>");
        this.lensCategoryName = lensCategoryName;
    }

    private String url;
    private boolean check;
    private boolean showDelete;
    /**
     * transient only affects Java serialization; writeToParcel still writes the bitmap, and it is
     * the one core value the constructor lets be null.
     */
    private transient Bitmap bitmap;
    private String effThumbnail;
    private String lutBgImg;
    private boolean isFavorite;
    private String lensCategoryId;
    private int sort;
    private String displayMode;
    private int status;
    private String lensCode;

    private String colorRed;
    private String colorTemperature;
    private String contrast;
    private String brightness;
    private String colorBlue;
    private String colorGreen;
    /**
     * Like isNight, this flag sits outside the core set, so it resets to false after parceling or
     * copy.
     */
    private boolean isLutImgInCache;
    private String lensEname;


    public final String getCategoryName() {
        return this.categoryName;
    }

    /** Night-scene lenses are skipped when a pat screen picks its first lens. */
    private boolean isNight;

    public final boolean isNight() {
        return this.isNight;
    }

    public final void setCategoryName(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    public final boolean isLutImgInCache() {
        return this.isLutImgInCache;
    }

    public final void setLutImgInCache(boolean isLutImgInCache) {
        this.isLutImgInCache = isLutImgInCache;
    }

    /**
     * Changing loading leaves equals and hashCode results unchanged, since neither reads it.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Static rather than an instance method: rebuilds through the full constructor from the 29
     * core fields, so the result shares the same Bitmap object and String references. Meanwhile
     * loading, materialCode, the category fields, cacheLensValue, isLutImgInCache and isNight take
     * their initial values.
     */
    public static PhotoLensDto copy(PhotoLensDto photoLensDto) {

        String colorBlue = photoLensDto.colorBlue;
        String colorGreen = photoLensDto.colorGreen;
        String colorRed = photoLensDto.colorRed;
        String colorTemperature = photoLensDto.colorTemperature;
        String contrast = photoLensDto.contrast;
        String brightness = photoLensDto.brightness;
        String sharpening = photoLensDto.sharpening;

        String id = photoLensDto.id;
        String lensId = photoLensDto.lensId;
        String lensName = photoLensDto.lensName;
        String lensEname = photoLensDto.lensEname;
        String lensType = photoLensDto.lensType;
        String lensValue = photoLensDto.lensValue;
        String saturation = photoLensDto.saturation;
        String color = photoLensDto.color;
        String url = photoLensDto.url;
        boolean check = photoLensDto.check;
        boolean showDelete = photoLensDto.showDelete;
        Bitmap bitmap = photoLensDto.bitmap;
        String effThumbnail = photoLensDto.effThumbnail;
        String lutImg = photoLensDto.lutImg;
        String lutBgImg = photoLensDto.lutBgImg;
        String scene = photoLensDto.scene;
        boolean isFavorite = photoLensDto.isFavorite;
        String lensCategoryId = photoLensDto.lensCategoryId;
        int sort = photoLensDto.sort;
        String displayMode = photoLensDto.displayMode;
        int status = photoLensDto.status;
        String lensCode = photoLensDto.lensCode;
        return new PhotoLensDto(colorBlue, colorGreen, colorRed, colorTemperature, contrast, brightness, sharpening, id, lensId, lensName,
                lensEname, lensType, lensValue, saturation, color, url, check, showDelete, bitmap, effThumbnail, lutImg, lutBgImg, scene
                , isFavorite, lensCategoryId, sort, displayMode, status, lensCode);
    }

    public final String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Constant for every instance, so the adapter puts all of these entries into the same view
        // type.
        return 2;
    }

    public PhotoLensDto() {
        // Defaults are color channels "0"; temperature, contrast, brightness and saturation "50";
        // sharpening "25"; lensType "1"; status 1; lensCode "-1"; a null bitmap; false flags; and
        // empty strings elsewhere. lensValue is "" here, so getLensValueAsFloat throws until
        // lensValue or the cache is set.
        this("0", "0", "0", "50", "50", "50", "25", "", "", "", "", "1",
                "", "50", "", "", false, false, null, "", "", "", "", false, "", 0, "", 1, "-1");
    }

    public PhotoLensDto(
            String colorBlue,
            String colorGreen,
            String colorRed,
            String colorTemperature,
            String contrast,
            String brightness,
            String sharpening,
            String id,
            String lensId,
            String lensName,
            String lensEname,
            String lensType,
            String lensValue,
            String saturation,
            String color,
            String url,
            boolean check,
            boolean showDelete,
            Bitmap bitmap,
            String effThumbnail,
            String lutImg,
            String lutBgImg,
            String scene,
            boolean isFavorite,
            String lensCategoryId,
            int sort,
            String displayMode,
            int status,
            String lensCode) {
        // Every object argument except bitmap must be non-null. A null one, including a null
        // string read by PhotoLensDtoCreator, makes construction fail before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(colorBlue, "colorBlue");
        Intrinsics.checkNotNullParameter(colorGreen, "colorGreen");
        Intrinsics.checkNotNullParameter(colorRed, "colorRed");
        Intrinsics.checkNotNullParameter(colorTemperature, "colorTemperature");
        Intrinsics.checkNotNullParameter(contrast, "contrast");
        Intrinsics.checkNotNullParameter(brightness, "brightness");
        Intrinsics.checkNotNullParameter(sharpening, "sharpening");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(lensId, "lensId");
        Intrinsics.checkNotNullParameter(lensName, "lensName");
        Intrinsics.checkNotNullParameter(lensEname, "lensEname");
        Intrinsics.checkNotNullParameter(lensType, "lensType");
        Intrinsics.checkNotNullParameter(lensValue, "lensValue");
        Intrinsics.checkNotNullParameter(saturation, "saturation");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(effThumbnail, "effThumbnail");
        Intrinsics.checkNotNullParameter(lutImg, "lutImg");
        Intrinsics.checkNotNullParameter(lutBgImg, "lutBgImg");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(lensCategoryId, "lensCategoryId");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        Intrinsics.checkNotNullParameter(lensCode, "lensCode");
        this.colorBlue = colorBlue;
        this.colorGreen = colorGreen;
        this.colorRed = colorRed;
        this.colorTemperature = colorTemperature;
        this.contrast = contrast;
        this.brightness = brightness;
        this.sharpening = sharpening;
        this.id = id;
        this.lensId = lensId;
        this.lensName = lensName;
        this.lensEname = lensEname;
        this.lensType = lensType;
        this.lensValue = lensValue;
        this.saturation = saturation;
        this.color = color;
        this.url = url;
        this.check = check;
        this.showDelete = showDelete;
        this.bitmap = bitmap;
        this.effThumbnail = effThumbnail;
        this.lutImg = lutImg;
        this.lutBgImg = lutBgImg;
        this.scene = scene;
        this.isFavorite = isFavorite;
        this.lensCategoryId = lensCategoryId;
        this.sort = sort;
        this.displayMode = displayMode;
        this.status = status;
        this.lensCode = lensCode;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final String getLensCode() {
        return this.lensCode;
    }

    public final String getLensEname() {
        return this.lensEname;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        // The bitmap is a core value: replacing it changes what equals and hashCode see and what
        // writeToParcel writes.
        this.bitmap = bitmap;
    }

    public final void resetColorBlue() {
        // Sets the blue channel string to "50"; resetColorGreen and resetColorRed below do the
        // same for their channels.
        this.colorBlue = "50";
    }

    public final void resetColorGreen() {
        this.colorGreen = "50";
    }

    public final void resetColorRed() {
        this.colorRed = "50";
    }

    public final String getColorBlue() {
        return this.colorBlue;
    }

    public final String getColorGreen() {
        return this.colorGreen;
    }

    public final String getColorRed() {
        return this.colorRed;
    }

    public final String getColorTemperature() {
        return this.colorTemperature;
    }

    public final String getContrast() {
        return this.contrast;
    }

    public final String getBrightness() {
        return this.brightness;
    }

    public final void setColorTemperature(String string) {
        this.colorTemperature = string;
    }

    public final void setContrast(String string) {
        this.contrast = string;
    }

    public final void setBrightness(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.brightness = string;
    }

    public final void setCheck(boolean check) {
        // check is parceled and compared, so toggling it on an entry held in a hash-based
        // collection changes its hashCode.
        this.check = check;
    }

    public final String getEffThumbnail() {
        return this.effThumbnail;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no flagged contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of writes below is the parcel layout, and PhotoLensDtoCreator reads the same
        // 29 values in the same order. Any field added, removed or reordered must change in both
        // places, or every later value is read into the wrong parameter.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.colorBlue);
        parcel.writeString(this.colorGreen);
        parcel.writeString(this.colorRed);
        parcel.writeString(this.colorTemperature);
        parcel.writeString(this.contrast);
        parcel.writeString(this.brightness);
        parcel.writeString(this.sharpening);
        parcel.writeString(this.id);
        parcel.writeString(this.lensId);
        parcel.writeString(this.lensName);
        parcel.writeString(this.lensEname);
        parcel.writeString(this.lensType);
        parcel.writeString(this.lensValue);
        parcel.writeString(this.saturation);
        parcel.writeString(this.color);
        parcel.writeString(this.url);
        // Booleans go out as 1 or 0 and are read back as true for any nonzero int.
        parcel.writeInt(this.check ? 1 : 0);
        parcel.writeInt(this.showDelete ? 1 : 0);
        // Bitmap is itself Parcelable; a null bitmap is written as a null marker and read back as
        // null.
        parcel.writeParcelable(this.bitmap, flags);
        parcel.writeString(this.effThumbnail);
        parcel.writeString(this.lutImg);
        parcel.writeString(this.lutBgImg);
        parcel.writeString(this.scene);
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeString(this.lensCategoryId);
        parcel.writeInt(this.sort);
        parcel.writeString(this.displayMode);
        parcel.writeInt(this.status);
        parcel.writeString(this.lensCode);
    }

    public static final class PhotoLensDtoCreator implements Parcelable.Creator<PhotoLensDto> {
        public final PhotoLensDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, which is what keeps these
            // sequential reads aligned with the parameters: 16 strings, two booleans, the bitmap,
            // four strings, a boolean, then alternating string and int values ending with
            // lensCode.
            return new PhotoLensDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (Bitmap) parcel.readParcelable(PhotoLensDto.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator requires
         * for typed arrays.
         */
        public final PhotoLensDto[] newArray(int size) {
            return new PhotoLensDto[size];
        }
    }

    /**
     * Compares the 29 core values in constructor order, with areEqual treating two nulls as equal.
     * Fields outside that set, such as loading, cacheLensValue or categoryName, are ignored, so
     * entries differing only there are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhotoLensDto)) {
            return false;
        }
        PhotoLensDto photoLensDto = (PhotoLensDto) object;
        if (!Intrinsics.areEqual(this.colorBlue, photoLensDto.colorBlue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorGreen, photoLensDto.colorGreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorRed, photoLensDto.colorRed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorTemperature, photoLensDto.colorTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contrast, photoLensDto.contrast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brightness, photoLensDto.brightness)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharpening, photoLensDto.sharpening)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, photoLensDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensId, photoLensDto.lensId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensName, photoLensDto.lensName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensEname, photoLensDto.lensEname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensType, photoLensDto.lensType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensValue, photoLensDto.lensValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saturation, photoLensDto.saturation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, photoLensDto.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, photoLensDto.url)) {
            return false;
        }
        if (this.check != photoLensDto.check) {
            return false;
        }
        if (this.showDelete != photoLensDto.showDelete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitmap, photoLensDto.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effThumbnail, photoLensDto.effThumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lutImg, photoLensDto.lutImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lutBgImg, photoLensDto.lutBgImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, photoLensDto.scene)) {
            return false;
        }
        if (this.isFavorite != photoLensDto.isFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensCategoryId, photoLensDto.lensCategoryId)) {
            return false;
        }
        if (this.sort != photoLensDto.sort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMode, photoLensDto.displayMode)) {
            return false;
        }
        if (this.status != photoLensDto.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lensCode, photoLensDto.lensCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, and lensCode is added last
        // without a multiply; int overflow wraps silently. The fields match those in equals, which
        // keeps equal objects at equal hashes.
        int hash = 31 * this.colorBlue.hashCode();
        hash = 31 * (hash + this.colorGreen.hashCode());
        hash = 31 * (hash + this.colorRed.hashCode());
        hash = 31 * (hash + this.colorTemperature.hashCode());
        hash = 31 * (hash + this.contrast.hashCode());
        hash = 31 * (hash + this.brightness.hashCode());
        hash = 31 * (hash + this.sharpening.hashCode());
        hash = 31 * (hash + this.id.hashCode());
        hash = 31 * (hash + this.lensId.hashCode());
        hash = 31 * (hash + this.lensName.hashCode());
        hash = 31 * (hash + this.lensEname.hashCode());
        hash = 31 * (hash + this.lensType.hashCode());
        hash = 31 * (hash + this.lensValue.hashCode());
        hash = 31 * (hash + this.saturation.hashCode());
        hash = 31 * (hash + this.color.hashCode());
        hash = 31 * (hash + this.url.hashCode());
        hash = 31 * (hash + (this.check ? 1 : 0));
        hash = 31 * (hash + (this.showDelete ? 1 : 0));
        // bitmap is the only core value the constructor does not check for null, so a null maps to
        // 0.
        hash = 31 * (hash + (this.bitmap == null ? 0 : this.bitmap.hashCode()));
        hash = 31 * (hash + this.effThumbnail.hashCode());
        hash = 31 * (hash + this.lutImg.hashCode());
        hash = 31 * (hash + this.lutBgImg.hashCode());
        hash = 31 * (hash + this.scene.hashCode());
        hash = 31 * (hash + (this.isFavorite ? 1 : 0));
        hash = 31 * (hash + this.lensCategoryId.hashCode());
        hash = 31 * (hash + this.sort);
        hash = 31 * (hash + this.displayMode.hashCode());
        hash = 31 * (hash + this.status);
        return hash + this.lensCode.hashCode();
    }

    @Override
    public String toString() {
        // Lists the 29 core values in constructor order, including the bitmap's own text; fields
        // outside the core set do not appear.
        return "PhotoLensDto(colorBlue=" + this.colorBlue + ", colorGreen=" + this.colorGreen + ", colorRed=" + this.colorRed
                + ", colorTemperature=" + this.colorTemperature + ", contrast=" + this.contrast + ", brightness=" + this.brightness
                + ", sharpening=" + this.sharpening + ", id=" + this.id + ", lensId=" + this.lensId + ", lensName=" + this.lensName
                + ", lensEname=" + this.lensEname + ", lensType=" + this.lensType + ", lensValue=" + this.lensValue
                + ", saturation=" + this.saturation + ", color=" + this.color + ", url=" + this.url + ", check=" + this.check
                + ", showDelete=" + this.showDelete + ", bitmap=" + this.bitmap + ", effThumbnail=" + this.effThumbnail
                + ", lutImg=" + this.lutImg + ", lutBgImg=" + this.lutBgImg + ", scene=" + this.scene + ", isFavorite=" + this.isFavorite
                + ", lensCategoryId=" + this.lensCategoryId + ", sort=" + this.sort + ", displayMode=" + this.displayMode
                + ", status=" + this.status + ", lensCode=" + this.lensCode + ")";
    }

}
