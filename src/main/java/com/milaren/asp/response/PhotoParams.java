/*
 * Holds photo and watermark settings, each field starting from a fixed default. getRatio derives
 * an aspect ratio from the "W*H" photoSize string. Setters exist only for photoSize,
 * watermarkConcentration and the watermark and wordsmark fields, and every String setter except
 * setWatermarkPosition rejects null. toString, equals and hashCode cover the sixteen fields from
 * id through serviceUrls.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhotoParams {
    /**
     * String fields default to the empty string rather than null, so a fresh instance gives equals
     * and the hash chain non-null values.
     */
    private String id = "";
    private String addTime = "";
    private String deleteStatus = "";
    /**
     * Of the int fields only watermarkConcentration has a setter here, and the others are exposed
     * only through getters.
     */
    private int frontSize = 35;
    private int maxMemory = 8192;
    /**
     * The default size is in the "W*H" form that getRatio parses, and it gives a ratio of 3000 /
     * 3000 = 1.0.
     */
    private String photoSize = "3000*3000";
    private int reflectionConcentration = 5;
    private int reflectionInterval = 10;
    private int reflectionSize = 100;
    private String updatedTime = "";
    private String userId = "";
    private String watermarkImageId = "";
    private String watermarkImageUrl = "";
    private String watermarkPosition = "";
    private int watermarkConcentration = 10;
    /**
     * The only field that starts as null. hashCode maps null to 0, and equals treats two nulls as
     * equal.
     */
    private ArrayList<Object> serviceUrls = null;
    /**
     * The five wordsmark strings have getters and null-checked setters but are left out of
     * toString, equals and hashCode, so instances differing only in these stay equal.
     */
    private String wordsmarkContent = "";
    private String wordsmarkFontSize = "";
    private String wordsmarkFontColor = "";
    private String wordsmarkFontOpacity = "";
    private String wordsmarkFontBold = "";

    public final int getFrontSize() {
        return frontSize;
    }

    public final String getId() {
        return id;
    }

    public final int getMaxMemory() {
        return maxMemory;
    }

    /** Width / height of photoSize ("W*H"), or null when it is not such a size. */
    public final Float getRatio() {
        if (photoSize == null) return null;
        // The regex escapes * because it is otherwise a quantifier. split drops trailing empty
        // pieces, so "3000*" yields one piece and returns null, while "*3000" yields two and fails
        // to parse below.
        String[] wh = photoSize.split("\\*");
        if (wh.length != 2) return null;
        try {
            float w = Float.parseFloat(wh[0].trim());
            float h = Float.parseFloat(wh[1].trim());
            // Only a positive height gives a ratio. "1920*1080" returns about 1.778, while a zero
            // or negative height returns null instead of infinity or a sign-flipped value.
            return h > 0f ? w / h : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public final String getPhotoSize() {
        return photoSize;
    }

    public final int getReflectionConcentration() {
        return reflectionConcentration;
    }

    public final int getReflectionInterval() {
        return reflectionInterval;
    }

    public final int getReflectionSize() {
        return reflectionSize;
    }

    public final int getWatermarkConcentration() {
        return watermarkConcentration;
    }

    public final String getWatermarkImageId() {
        return watermarkImageId;
    }

    public final String getWatermarkImageUrl() {
        return watermarkImageUrl;
    }

    public final String getWatermarkPosition() {
        return watermarkPosition;
    }

    public final String getWordsmarkContent() {
        return wordsmarkContent;
    }

    public final String getWordsmarkFontBold() {
        return wordsmarkFontBold;
    }

    public final String getWordsmarkFontColor() {
        return wordsmarkFontColor;
    }

    public final String getWordsmarkFontOpacity() {
        return wordsmarkFontOpacity;
    }

    public final String getWordsmarkFontSize() {
        return wordsmarkFontSize;
    }

    public final void setPhotoSize(String photoSize) {
        // Throws on null, so this setter can never hand getRatio a null size.
        Intrinsics.checkNotNullParameter(photoSize, "<set-?>");
        this.photoSize = photoSize;
    }

    public final void setWatermarkConcentration(int watermarkConcentration) {
        this.watermarkConcentration = watermarkConcentration;
    }

    public final void setWatermarkImageId(String watermarkImageId) {
        Intrinsics.checkNotNullParameter(watermarkImageId, "<set-?>");
        this.watermarkImageId = watermarkImageId;
    }

    public final void setWatermarkImageUrl(String watermarkImageUrl) {
        Intrinsics.checkNotNullParameter(watermarkImageUrl, "<set-?>");
        this.watermarkImageUrl = watermarkImageUrl;
    }

    public final void setWatermarkPosition(String watermarkPosition) {
        // Unlike the other String setters, this one has no null check, so null can be stored here,
        // and equals handles it through Intrinsics.areEqual.
        this.watermarkPosition = watermarkPosition;
    }

    public final void setWordsmarkContent(String wordsmarkContent) {
        Intrinsics.checkNotNullParameter(wordsmarkContent, "<set-?>");
        this.wordsmarkContent = wordsmarkContent;
    }

    public final void setWordsmarkFontBold(String wordsmarkFontBold) {
        Intrinsics.checkNotNullParameter(wordsmarkFontBold, "<set-?>");
        this.wordsmarkFontBold = wordsmarkFontBold;
    }

    public final void setWordsmarkFontColor(String wordsmarkFontColor) {
        Intrinsics.checkNotNullParameter(wordsmarkFontColor, "<set-?>");
        this.wordsmarkFontColor = wordsmarkFontColor;
    }

    public final void setWordsmarkFontOpacity(String wordsmarkFontOpacity) {
        Intrinsics.checkNotNullParameter(wordsmarkFontOpacity, "<set-?>");
        this.wordsmarkFontOpacity = wordsmarkFontOpacity;
    }

    public final void setWordsmarkFontSize(String wordsmarkFontSize) {
        Intrinsics.checkNotNullParameter(wordsmarkFontSize, "<set-?>");
        this.wordsmarkFontSize = wordsmarkFontSize;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoParams(id=");
        sb.append(this.id);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", deleteStatus=");
        sb.append(this.deleteStatus);
        sb.append(", frontSize=");
        sb.append(this.frontSize);
        sb.append(", maxMemory=");
        sb.append(this.maxMemory);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", reflectionConcentration=");
        sb.append(this.reflectionConcentration);
        sb.append(", reflectionInterval=");
        sb.append(this.reflectionInterval);
        sb.append(", reflectionSize=");
        sb.append(this.reflectionSize);
        sb.append(", updatedTime=");
        sb.append(this.updatedTime);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", watermarkImageId=");
        sb.append(this.watermarkImageId);
        sb.append(", watermarkImageUrl=");
        sb.append(this.watermarkImageUrl);
        sb.append(", watermarkPosition=");
        sb.append(this.watermarkPosition);
        sb.append(", watermarkConcentration=");
        sb.append(this.watermarkConcentration);
        // serviceUrls prints as "null" while unset.
        sb.append(", serviceUrls=");
        return sb.append(this.serviceUrls).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoParams)) {
            return false;
        }
        PhotoParams photoParams = (PhotoParams) obj;
        // Ints are compared with != and the other fields with the null-safe Intrinsics.areEqual,
        // and the first mismatch short-circuits to false.
        if (!Intrinsics.areEqual(this.id, photoParams.id) || !Intrinsics.areEqual(this.addTime, photoParams.addTime) || !Intrinsics.areEqual(this.deleteStatus, photoParams.deleteStatus) || this.frontSize != photoParams.frontSize || this.maxMemory != photoParams.maxMemory || !Intrinsics.areEqual(this.photoSize, photoParams.photoSize) || this.reflectionConcentration != photoParams.reflectionConcentration || this.reflectionInterval != photoParams.reflectionInterval || this.reflectionSize != photoParams.reflectionSize || !Intrinsics.areEqual(this.updatedTime, photoParams.updatedTime) || !Intrinsics.areEqual(this.userId, photoParams.userId) || !Intrinsics.areEqual(this.watermarkImageId, photoParams.watermarkImageId) || !Intrinsics.areEqual(this.watermarkImageUrl, photoParams.watermarkImageUrl) || !Intrinsics.areEqual(this.watermarkPosition, photoParams.watermarkPosition) || this.watermarkConcentration != photoParams.watermarkConcentration || !Intrinsics.areEqual(this.serviceUrls, photoParams.serviceUrls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly as the seed, and each later field is folded in by
        // HashCombiner with multiplier 31 in declaration order. Any field folded in here must also
        // be compared in equals, or equal instances could hash differently.
        int hc = this.id.hashCode() * 31;
        hc = HashCombiner.combineString(this.addTime, hc, 31);
        hc = HashCombiner.combineString(this.deleteStatus, hc, 31);
        hc = HashCombiner.combineInt(this.frontSize, hc, 31);
        hc = HashCombiner.combineInt(this.maxMemory, hc, 31);
        hc = HashCombiner.combineString(this.photoSize, hc, 31);
        hc = HashCombiner.combineInt(this.reflectionConcentration, hc, 31);
        hc = HashCombiner.combineInt(this.reflectionInterval, hc, 31);
        hc = HashCombiner.combineInt(this.reflectionSize, hc, 31);
        hc = HashCombiner.combineString(this.updatedTime, hc, 31);
        hc = HashCombiner.combineString(this.userId, hc, 31);
        hc = HashCombiner.combineString(this.watermarkImageId, hc, 31);
        hc = HashCombiner.combineString(this.watermarkImageUrl, hc, 31);
        hc = HashCombiner.combineString(this.watermarkPosition, hc, 31);
        hc = HashCombiner.combineInt(this.watermarkConcentration, hc, 31);
        // serviceUrls is added last rather than folded, and a null list contributes 0.
        return hc + (this.serviceUrls != null ? this.serviceUrls.hashCode() : 0);
    }
}
