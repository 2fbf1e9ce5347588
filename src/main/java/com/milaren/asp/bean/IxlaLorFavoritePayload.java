/*
 * Holds one favorite entry as twenty immutable strings: identifiers, category and subject codes,
 * several names and titles, several URL fields, and payload and raw JSON text. The no-argument
 * constructor fills every field with an empty string, and the full constructor takes them in
 * declaration order. Getters expose every field except payloadJson and rawJson. Equality and
 * hashing cover all twenty fields. getRawJsonOrSerialized returns the stored raw text when it has
 * content, and otherwise a Gson serialization of the whole object.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class IxlaLorFavoritePayload {
    public static final int $stable = 0;

    /**
     * All fields are final and set only by the constructors, so an instance never changes after
     * construction.
     */
    private final String itemId;
    private final String id;
    private final String localIndex;
    private final String code;
    private final String category;
    private final String categoryCode;
    private final String subjectCodes;
    private final String name;
    private final String modelName;
    private final String itemName;
    private final String title;
    private final String ename;
    private final String coverUrl;
    private final String resUrl;
    private final String imageUrl;
    private final String url;
    private final String nurl;
    private final String origUrl;
    /**
     * payloadJson and rawJson have no getter; rawJson is read by getRawJsonOrSerialized, and
     * payloadJson only by equals, hashCode, toString and Gson.
     */
    private final String payloadJson;
    private final String rawJson;

    /**
     * Delegates to the full constructor with an empty string for each of the twenty fields, which
     * keeps every field non-null so hashCode works on a default instance, and leaves rawJson blank
     * so getRawJsonOrSerialized falls back to Gson.
     */
    public IxlaLorFavoritePayload() {
        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Arguments are stored as given, in the same order as the field declarations; none is checked,
     * so a null argument becomes a null field.
     */
    public IxlaLorFavoritePayload(String itemId,
                                 String id,
                                 String localIndex,
                                 String code,
                                 String category,
                                 String categoryCode,
                                 String subjectCodes,
                                 String name,
                                 String modelName,
                                 String itemName,
                                 String title,
                                 String ename,
                                 String coverUrl,
                                 String resUrl,
                                 String imageUrl,
                                 String url,
                                 String nurl,
                                 String origUrl,
                                 String payloadJson,
                                 String rawJson) {
        this.itemId = itemId;
        this.id = id;
        this.localIndex = localIndex;
        this.code = code;
        this.category = category;
        this.categoryCode = categoryCode;
        this.subjectCodes = subjectCodes;
        this.name = name;
        this.modelName = modelName;
        this.itemName = itemName;
        this.title = title;
        this.ename = ename;
        this.coverUrl = coverUrl;
        this.resUrl = resUrl;
        this.imageUrl = imageUrl;
        this.url = url;
        this.nurl = nurl;
        this.origUrl = origUrl;
        this.payloadJson = payloadJson;
        this.rawJson = rawJson;
    }

    /**
     * Getters return the stored references; strings are immutable, so callers can't alter the
     * payload through them.
     */
    public final String getCategory() {
        return category;
    }

    public final String getCategoryCode() {
        return categoryCode;
    }

    public final String getCode() {
        return code;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getEname() {
        return ename;
    }

    public final String getId() {
        return id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getItemName() {
        return itemName;
    }

    public final String getLocalIndex() {
        return localIndex;
    }

    public final String getModelName() {
        return modelName;
    }

    public final String getName() {
        return name;
    }

    public final String getNurl() {
        return nurl;
    }

    public final String getOrigUrl() {
        return origUrl;
    }

    public final String getResUrl() {
        return resUrl;
    }

    public final String getSubjectCodes() {
        return subjectCodes;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IxlaLorFavoritePayload)) return false;

        IxlaLorFavoritePayload that = (IxlaLorFavoritePayload) o;

        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal, and the first mismatch returns false.
        if (!Intrinsics.areEqual(itemId, that.itemId)) return false;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(localIndex, that.localIndex)) return false;
        if (!Intrinsics.areEqual(code, that.code)) return false;
        if (!Intrinsics.areEqual(category, that.category)) return false;
        if (!Intrinsics.areEqual(categoryCode, that.categoryCode)) return false;
        if (!Intrinsics.areEqual(subjectCodes, that.subjectCodes)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(modelName, that.modelName)) return false;
        if (!Intrinsics.areEqual(itemName, that.itemName)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(ename, that.ename)) return false;
        if (!Intrinsics.areEqual(coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.areEqual(resUrl, that.resUrl)) return false;
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(nurl, that.nurl)) return false;
        if (!Intrinsics.areEqual(origUrl, that.origUrl)) return false;
        if (!Intrinsics.areEqual(payloadJson, that.payloadJson)) return false;
        return Intrinsics.areEqual(rawJson, that.rawJson);
    }

    @Override
    public int hashCode() {
        // Every field is dereferenced, so any null field makes this throw NullPointerException;
        // the default constructor avoids that. Each step multiplies by 31 and adds the next hash,
        // wrapping silently on int overflow; with itemId "a" and id "b", the first two steps give
        // 97, then 31*97+98 = 3105.
        int result = itemId.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + localIndex.hashCode();
        result = 31 * result + code.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + categoryCode.hashCode();
        result = 31 * result + subjectCodes.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + modelName.hashCode();
        result = 31 * result + itemName.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + ename.hashCode();
        result = 31 * result + coverUrl.hashCode();
        result = 31 * result + resUrl.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + nurl.hashCode();
        result = 31 * result + origUrl.hashCode();
        result = 31 * result + payloadJson.hashCode();
        result = 31 * result + rawJson.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is IxlaLorFavoritePayloadDto rather than the class name, so log
        // searches must use that prefix; all twenty fields follow in declaration order.
        return "IxlaLorFavoritePayloadDto(" +
                "itemId=" + itemId +
                ", id=" + id +
                ", localIndex=" + localIndex +
                ", code=" + code +
                ", category=" + category +
                ", categoryCode=" + categoryCode +
                ", subjectCodes=" + subjectCodes +
                ", name=" + name +
                ", modelName=" + modelName +
                ", itemName=" + itemName +
                ", title=" + title +
                ", ename=" + ename +
                ", coverUrl=" + coverUrl +
                ", resUrl=" + resUrl +
                ", imageUrl=" + imageUrl +
                ", url=" + url +
                ", nurl=" + nurl +
                ", origUrl=" + origUrl +
                ", payloadJson=" + payloadJson +
                ", rawJson=" + rawJson +
                ')';
    }

    /**
     * Returns rawJson unchanged when it holds any non-whitespace character. If it is empty or only
     * whitespace, a new Gson instance serializes this object's non-static fields, so $stable is
     * left out and the output itself contains the blank rawJson.
     */
    public final String getRawJsonOrSerialized() {
        String rJ = rawJson;
        // rawJson must be non-null here, since isBlank expects a non-null CharSequence.
        return kotlin.text.StringsKt.isBlank(rJ) ? (new com.google.gson.Gson().toJson(this)) : rJ;
    }
}
