/*
 * Holds the fields of one subject entry, with every constructor string null-checked, and gives it
 * value equality and hashing over 17 fields. Most fields are final; isFavorite, the bitmap and the
 * four meta strings change through setters. Because isFavorite is part of equals and hashCode,
 * calling setIsFavorite on an item held in a hash-based collection moves its hash.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder for one subject entry. Equality, hashing and toString cover the constructor fields
 * plus resVal, but never the bitmap, padding, src or the ixlaLor meta strings, so changing those
 * leaves an item equal to its former self.
 */
public final class SubjectsItem {
    public static final int $stable = 8;
    private String ixlaLorFavoriteRecordIdMeta;
    private String ixlaLorLocalIndexMeta;
    private String ixlaLorPayloadJsonMeta;
    private String ixlaLorSourceJsonMeta;
    /**
     * Java serialization skips transient fields, so a deserialized item has a null bitmap until
     * setBitmap runs.
     */
    private transient Bitmap bitmap;
    private final String bizField1;
    private final String bizField2;
    private final String bizField3;
    private final String code;
    private final String coverUrl;
    private final String ename;
    private final String id;
    /**
     * Unlike the other constructor values, isFavorite is not final; setIsFavorite updates it in
     * place, and equals and hashCode pick up the change.
     */
    private int isFavorite;
    private final String name;
    private int padding;
    private final String remark;
    private final String resUrl;
    private final String resourceId;
    private String resVal;
    private int src;
    private final String subjectCodes;
    private final String appCode;
    private final int hotFlag;
    private final int useTimes;

    /**
     * Delegates to the full constructor with name in the third slot and code in the seventh, every
     * other string empty, and hotFlag, useTimes and isFavorite at 0. Two items built this way from
     * the same name and code are therefore equal and hash alike.
     */
    public SubjectsItem(String name, String code) {
        this("", "", name, "", "", "", code, 0, 0, "", "", "", "", "", "", 0);
    }

    /**
     * Each of the thirteen string parameters is null-checked before any field is written, so a
     * null argument throws and leaves no half-built item; the three int parameters need no check.
     * resVal and the four meta strings are not parameters and start empty.
     */
    public SubjectsItem(String id, String resourceId, String name, String ename, String coverUrl, String resUrl, String code, int hotFlag, int useTimes, String bizField1, String bizField2, String bizField3, String remark, String appCode, String subjectCodes, int isFavorite) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ename, "ename");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(resUrl, "resUrl");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(bizField1, "bizField1");
        Intrinsics.checkNotNullParameter(bizField2, "bizField2");
        Intrinsics.checkNotNullParameter(bizField3, "bizField3");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(appCode, "appCode");
        Intrinsics.checkNotNullParameter(subjectCodes, "subjectCodes");
        this.id = id;
        this.resourceId = resourceId;
        this.name = name;
        this.ename = ename;
        this.coverUrl = coverUrl;
        this.resUrl = resUrl;
        this.code = code;
        this.hotFlag = hotFlag;
        this.useTimes = useTimes;
        this.bizField1 = bizField1;
        this.bizField2 = bizField2;
        this.bizField3 = bizField3;
        this.remark = remark;
        this.appCode = appCode;
        this.subjectCodes = subjectCodes;
        this.isFavorite = isFavorite;
        this.resVal = "";
        this.ixlaLorLocalIndexMeta = "";
        this.ixlaLorFavoriteRecordIdMeta = "";
        this.ixlaLorPayloadJsonMeta = "";
        this.ixlaLorSourceJsonMeta = "";
    }

    public final String getIxlaLorFavoriteRecordIdMeta() {
        return this.ixlaLorFavoriteRecordIdMeta;
    }

    public final String getIxlaLorLocalIndexMeta() {
        return this.ixlaLorLocalIndexMeta;
    }

    public final String getIxlaLorPayloadJsonMeta() {
        return this.ixlaLorPayloadJsonMeta;
    }

    public final String getIxlaLorSourceJsonMeta() {
        return this.ixlaLorSourceJsonMeta;
    }

    /**
     * Returns null until setBitmap is called, since the constructors never assign the bitmap.
     */
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Compares the 17 fields in the same order hashCode folds them, with resVal between coverUrl
     * and resUrl rather than in declaration order. Strings go through null-safe areEqual and ints
     * through !=, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubjectsItem)) {
            return false;
        }
        SubjectsItem subjectsItem = (SubjectsItem) other;
        if (!Intrinsics.areEqual(this.id, subjectsItem.id) || !Intrinsics.areEqual(this.resourceId, subjectsItem.resourceId) || !Intrinsics.areEqual(this.name, subjectsItem.name) || !Intrinsics.areEqual(this.ename, subjectsItem.ename) || !Intrinsics.areEqual(this.coverUrl, subjectsItem.coverUrl) || !Intrinsics.areEqual(this.resVal, subjectsItem.resVal) || !Intrinsics.areEqual(this.resUrl, subjectsItem.resUrl) || !Intrinsics.areEqual(this.code, subjectsItem.code) || this.hotFlag != subjectsItem.hotFlag || this.useTimes != subjectsItem.useTimes || !Intrinsics.areEqual(this.bizField1, subjectsItem.bizField1) || !Intrinsics.areEqual(this.bizField2, subjectsItem.bizField2) || !Intrinsics.areEqual(this.bizField3, subjectsItem.bizField3) || !Intrinsics.areEqual(this.remark, subjectsItem.remark) || !Intrinsics.areEqual(this.appCode, subjectsItem.appCode) || !Intrinsics.areEqual(this.subjectCodes, subjectsItem.subjectCodes) || this.isFavorite != subjectsItem.isFavorite) {
            return false;
        }
        return true;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getEname() {
        return this.ename;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIsFavorite() {
        return this.isFavorite;
    }

    public final String getName() {
        return this.name;
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final String getResVal() {
        return this.resVal;
    }

    public final String getSubjectCodes() {
        return this.subjectCodes;
    }

    /**
     * Works inside out: id's hash times 31 is the seed, and each later string and int is folded in
     * by HashCombiner with multiplier 31, in the order equals uses. isFavorite is added last
     * without folding, and since Integer.hashCode returns its argument, switching isFavorite from
     * 0 to 1 raises the hash by exactly 1. id is dereferenced directly, and only the constructor's
     * null check keeps that from throwing.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.isFavorite) + HashCombiner.combineString(this.subjectCodes, HashCombiner.combineString(this.appCode, HashCombiner.combineString(this.remark, HashCombiner.combineString(this.bizField3, HashCombiner.combineString(this.bizField2, HashCombiner.combineString(this.bizField1, HashCombiner.combineInt(this.useTimes, HashCombiner.combineInt(this.hotFlag, HashCombiner.combineString(this.code, HashCombiner.combineString(this.resUrl, HashCombiner.combineString(this.resVal, HashCombiner.combineString(this.coverUrl, HashCombiner.combineString(this.ename, HashCombiner.combineString(this.name, HashCombiner.combineString(this.resourceId, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * This setter and the next two reject null through checkNotNullParameter, which throws before
     * the field is touched, so the previous value survives a failed call.
     */
    public final void setIxlaLorFavoriteRecordIdMeta(String ixlaLorFavoriteRecordIdMeta) {
        Intrinsics.checkNotNullParameter(ixlaLorFavoriteRecordIdMeta, "<set-?>");
        this.ixlaLorFavoriteRecordIdMeta = ixlaLorFavoriteRecordIdMeta;
    }

    public final void setIxlaLorLocalIndexMeta(String ixlaLorLocalIndexMeta) {
        Intrinsics.checkNotNullParameter(ixlaLorLocalIndexMeta, "<set-?>");
        this.ixlaLorLocalIndexMeta = ixlaLorLocalIndexMeta;
    }

    public final void setIxlaLorPayloadJsonMeta(String ixlaLorPayloadJsonMeta) {
        Intrinsics.checkNotNullParameter(ixlaLorPayloadJsonMeta, "<set-?>");
        this.ixlaLorPayloadJsonMeta = ixlaLorPayloadJsonMeta;
    }

    public final void setIxlaLorSourceJsonMeta(String ixlaLorSourceJsonMeta) {
        // Unlike the other meta setters, this one has no null check, so getIxlaLorSourceJsonMeta
        // can return null after this call.
        this.ixlaLorSourceJsonMeta = ixlaLorSourceJsonMeta;
    }

    /**
     * No null check: passing null clears the image.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Any int is stored without a range check, and since hashCode adds it unchanged, the hash
     * shifts by the same difference.
     */
    public final void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Prints the equality fields in the same order as equals, copying each into a local first;
     * resVal appears between coverUrl and resUrl.
     */
    @Override
    public final String toString() {
        String id = this.id;
        String resourceId = this.resourceId;
        String name = this.name;
        String ename = this.ename;
        String coverUrl = this.coverUrl;
        String resVal = this.resVal;
        String resUrl = this.resUrl;
        String code = this.code;
        int hotFlag = this.hotFlag;
        int useTimes = this.useTimes;
        String bizField1 = this.bizField1;
        String bizField2 = this.bizField2;
        String bizField3 = this.bizField3;
        String remark = this.remark;
        String appCode = this.appCode;
        String subjectCodes = this.subjectCodes;
        int isFavorite = this.isFavorite;
        StringBuilder sb = new StringBuilder("SubjectsItem(id=");
        sb.append(id);
        sb.append(", resourceId=");
        sb.append(resourceId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", ename=");
        sb.append(ename);
        sb.append(", coverUrl=");
        sb.append(coverUrl);
        sb.append(", resVal=");
        sb.append(resVal);
        sb.append(", resUrl=");
        sb.append(resUrl);
        sb.append(", code=");
        sb.append(code);
        sb.append(", hotFlag=");
        sb.append(hotFlag);
        sb.append(", useTimes=");
        sb.append(useTimes);
        sb.append(", bizField1=");
        sb.append(bizField1);
        sb.append(", bizField2=");
        sb.append(bizField2);
        sb.append(", bizField3=");
        sb.append(bizField3);
        sb.append(", remark=");
        sb.append(remark);
        sb.append(", appCode=");
        sb.append(appCode);
        sb.append(", subjectCodes=");
        sb.append(subjectCodes);
        sb.append(", isFavorite=");
        return sb.append(isFavorite).append(')').toString();
    }
}
