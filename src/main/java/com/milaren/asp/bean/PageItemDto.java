/*
 * Flat record for one page item, with 24 final fields that the sole constructor sets to empty
 * strings and zeros. equals, hashCode and toString each walk all the fields in declaration order.
 * toItemInfo is the conversion path. It copies a subset of the fields into a SubjectsItem and
 * fills that item's metadata, choosing between fallbacks and adding a Gson JSON copy of this
 * record. It then hands the item to CameraController and returns the converted model item, or null
 * when the item is not convertible.
 */
package com.milaren.asp.bean;

import com.google.gson.Gson;

import camera.CameraController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final /* data */ class PageItemDto {
    public static final int $stable = 0;
    private final String itemId;
    private final String id;
    private final String resourceId;
    private final String localIndex;
    private final String code;
    private final String name;
    private final String ename;
    private final String coverUrl;
    private final String resUrl;
    private final String imageUrl;
    private final String url;
    private final String nurl;
    private final String origUrl;
    private final int hotFlag;
    private final int useTimes;
    private final String appCode;
    private final String subjectCodes;
    private final int isFavorite;
    private final String payload;
    private final String payloadJson;
    private final String bizField1;
    private final String bizField2;
    private final String bizField3;
    private final String remark;

    /**
     * Every String field starts as an empty string rather than null. That lets hashCode
     * dereference them, and for an instance built here both blank checks in toItemInfo take their
     * fallback branch.
     */
    public PageItemDto() {
        this.itemId = "";
        this.id = "";
        this.resourceId = "";
        this.localIndex = "";
        this.code = "";
        this.name = "";
        this.ename = "";
        this.coverUrl = "";
        this.resUrl = "";
        this.imageUrl = "";
        this.url = "";
        this.nurl = "";
        this.origUrl = "";
        this.hotFlag = 0;
        this.useTimes = 0;
        this.appCode = "";
        this.subjectCodes = "";
        this.isFavorite = 0;
        this.payload = "";
        this.payloadJson = "";
        this.bizField1 = "";
        this.bizField2 = "";
        this.bizField3 = "";
        this.remark = "";
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as the other beans over all 24 fields. The three int
        // fields enter through Integer.hashCode, which is the value itself, so hotFlag 1 adds 1 at
        // its step.
        int result = this.itemId.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.resourceId.hashCode();
        result = result * 31 + this.localIndex.hashCode();
        result = result * 31 + this.code.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.ename.hashCode();
        result = result * 31 + this.coverUrl.hashCode();
        result = result * 31 + this.resUrl.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.nurl.hashCode();
        result = result * 31 + this.origUrl.hashCode();
        result = result * 31 + Integer.hashCode(this.hotFlag);
        result = result * 31 + Integer.hashCode(this.useTimes);
        result = result * 31 + this.appCode.hashCode();
        result = result * 31 + this.subjectCodes.hashCode();
        result = result * 31 + Integer.hashCode(this.isFavorite);
        result = result * 31 + this.payload.hashCode();
        result = result * 31 + this.payloadJson.hashCode();
        result = result * 31 + this.bizField1.hashCode();
        result = result * 31 + this.bizField2.hashCode();
        result = result * 31 + this.bizField3.hashCode();
        return result * 31 + this.remark.hashCode();
    }

    @Override
    public final String toString() {
        return "IxlaLorPageItemDto(itemId=" + this.itemId + ", id=" + this.id + ", resourceId=" + this.resourceId + ", localIndex=" + this.localIndex + ", code=" + this.code + ", name=" + this.name + ", ename=" + this.ename + ", coverUrl=" + this.coverUrl + ", resUrl=" + this.resUrl + ", imageUrl=" + this.imageUrl + ", url=" + this.url + ", nurl=" + this.nurl + ", origUrl=" + this.origUrl + ", hotFlag=" + this.hotFlag + ", useTimes=" + this.useTimes + ", appCode=" + this.appCode + ", subjectCodes=" + this.subjectCodes + ", isFavorite=" + this.isFavorite + ", payload=" + this.payload + ", payloadJson=" + this.payloadJson + ", bizField1=" + this.bizField1 + ", bizField2=" + this.bizField2 + ", bizField3=" + this.bizField3 + ", remark=" + this.remark + ')';
    }

    /**
     * Returns null instead of throwing when CameraController rejects the built SubjectsItem, so
     * callers must check the result.
     */
    public final IxlaLorModelItem toItemInfo() {
        // The constructor takes 16 fields in a fixed positional order. itemId, localIndex, payload
        // and payloadJson are left out here and go into metadata below. imageUrl, url, nurl and
        // origUrl reach the item only through the JSON copy.
        SubjectsItem subjectsItem = new SubjectsItem(this.id, this.resourceId, this.name, this.ename, this.coverUrl, this.resUrl, this.code, this.hotFlag, this.useTimes, this.bizField1, this.bizField2, this.bizField3, this.remark, this.appCode, this.subjectCodes, this.isFavorite);
        // isBlank is true for empty or whitespace-only text. A localIndex of "" or "  " therefore
        // falls back to the id the SubjectsItem reports, while "7" is kept as is.
        subjectsItem.setIxlaLorLocalIndexMeta(StringsKt.isBlank(this.localIndex) ? subjectsItem.getId() : this.localIndex);
        // The itemId is stored through setIxlaLorFavoriteRecordIdMeta and is also passed as the
        // last argument to toModelItem below.
        subjectsItem.setIxlaLorFavoriteRecordIdMeta(this.itemId);
        // A non-blank payload wins; otherwise payloadJson is used even when it is blank too. For
        // example, payload "" with payloadJson "{}" stores "{}".
        subjectsItem.setIxlaLorPayloadJsonMeta(StringsKt.isBlank(this.payload) ? this.payloadJson : this.payload);
        // Gson serializes the whole record, so the JSON keeps the URL fields the SubjectsItem
        // constructor does not take. Gson's defaults leave out static fields such as $stable.
        String jsonStr = new Gson().toJson(this);
        // Throws at once if Gson returns null instead of a string.
        Intrinsics.checkNotNullExpressionValue(jsonStr, "toJson(...)");
        subjectsItem.setIxlaLorSourceJsonMeta(jsonStr);
        // toModelItem receives the payload and source JSON through subjectsItem's getters, so the
        // setter calls above must run first. An empty string and isFavorite are passed alongside
        // them.
        if (CameraController.isConvertible(subjectsItem)) {
            return CameraController.toModelItem(subjectsItem, "", this.isFavorite, subjectsItem.getIxlaLorPayloadJsonMeta(), subjectsItem.getIxlaLorSourceJsonMeta(), this.itemId);
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageItemDto)) {
            return false;
        }
        PageItemDto other = (PageItemDto) o;
        // Compares fields in declaration order and returns false at the first difference; two
        // default instances are equal because every field matches.
        if (!Intrinsics.areEqual(this.itemId, other.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceId, other.resourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localIndex, other.localIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ename, other.ename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resUrl, other.resUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nurl, other.nurl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origUrl, other.origUrl)) {
            return false;
        }
        if (this.hotFlag != other.hotFlag) {
            return false;
        }
        if (this.useTimes != other.useTimes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appCode, other.appCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectCodes, other.subjectCodes)) {
            return false;
        }
        if (this.isFavorite != other.isFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, other.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadJson, other.payloadJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizField1, other.bizField1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizField2, other.bizField2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizField3, other.bizField3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, other.remark)) {
            return false;
        }
        return true;
    }
}
