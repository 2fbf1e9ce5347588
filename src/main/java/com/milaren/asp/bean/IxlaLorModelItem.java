/*
 * Describes one model item with its codes, category, name, cover and resource URLs, two JSON
 * strings, a source type and favourite state. Most fields are fixed at construction. Only
 * isFavorite and favoriteRecordId can change afterwards, through their setters. The second
 * constructor fills in defaults from a bit mask. sourceType separates official, self-model and
 * upload-entry items. equals, hashCode and toString cover all fifteen fields.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IxlaLorModelItem {
    public static final int $stable = 8;

    public static final Companion Companion = new Companion();

    /**
     * These are the possible sourceType values. SOURCE_TYPE_OFFICIAL is the default the mask
     * constructor substitutes, and isUploadEntry matches the same text as
     * SOURCE_TYPE_UPLOAD_ENTRY.
     */
    public static final String SOURCE_TYPE_OFFICIAL = "official";

    public static final String SOURCE_TYPE_SELF_MODEL = "self_model";

    public static final String SOURCE_TYPE_UPLOAD_ENTRY = "upload_entry";

    private final String category;

    private final String code;

    private final String coverUrl;

    /**
     * Together with isFavorite, this is the object's only mutable state, and both take part in
     * equals and hashCode.
     */
    private String favoriteRecordId;

    private final String favoriteTag;

    private final String id;

    private int isFavorite;

    private final String localIndex;

    private final String name;

    private final String parentCode;

    private final String payloadJson;

    private final String resUrl;

    private final String sourceJson;

    private final String sourceType;

    private final String subjectCodes;

    public static final class Companion {
    }

    /**
     * Every String argument is checked for null before any field is set. A null fails at once with
     * an exception naming the parameter, so no partly built object escapes.
     */
    public IxlaLorModelItem(String id, String code, String category, String subjectCodes, String localIndex, String parentCode, String name, String favoriteTag, String coverUrl, String resUrl, int isFavorite, String sourceType, String payloadJson, String sourceJson, String favoriteRecordId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(subjectCodes, "subjectCodes");
        Intrinsics.checkNotNullParameter(localIndex, "localIndex");
        Intrinsics.checkNotNullParameter(parentCode, "parentCode");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(favoriteTag, "favoriteTag");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(resUrl, "resUrl");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(payloadJson, "payloadJson");
        Intrinsics.checkNotNullParameter(sourceJson, "sourceJson");
        Intrinsics.checkNotNullParameter(favoriteRecordId, "favoriteRecordId");
        this.id = id;
        this.code = code;
        this.category = category;
        this.subjectCodes = subjectCodes;
        this.localIndex = localIndex;
        this.parentCode = parentCode;
        this.name = name;
        this.favoriteTag = favoriteTag;
        this.coverUrl = coverUrl;
        this.resUrl = resUrl;
        this.isFavorite = isFavorite;
        this.sourceType = sourceType;
        this.payloadJson = payloadJson;
        this.sourceJson = sourceJson;
        this.favoriteRecordId = favoriteRecordId;
    }

    // Bits set in defaultsMask replace the matching argument with its default; isFavorite always starts at 0.
    public IxlaLorModelItem(String id, String code, String category, String subjectCodes, String localIndex, String parentCode, String name, String favoriteTag, String coverUrl, String resUrl, String sourceType, String payloadJson, String sourceJson, String favoriteRecordId, int defaultsMask) {
        // Only the bits 4, 8, 16, 32, 128, 2048, 4096, 8192 and 16384 are read, so id, code, name,
        // coverUrl and resUrl are always taken as passed. Example: mask 2052 (4 + 2048) gives
        // category "" and sourceType "official", and every other argument is kept. The primary
        // constructor still null-checks the results, so a null is accepted only where its bit
        // replaces it.
        this(id, code, (defaultsMask & 4) != 0 ? "" : category, (defaultsMask & 8) != 0 ? "" : subjectCodes, (defaultsMask & 16) != 0 ? "" : localIndex, (defaultsMask & 32) != 0 ? "" : parentCode, name, (defaultsMask & 128) != 0 ? "" : favoriteTag, coverUrl, resUrl, 0, (defaultsMask & 2048) != 0 ? "official" : sourceType, (defaultsMask & 4096) != 0 ? "" : payloadJson, (defaultsMask & 8192) != 0 ? "" : sourceJson, (defaultsMask & 16384) != 0 ? "" : favoriteRecordId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlaLorModelItem)) {
            return false;
        }
        IxlaLorModelItem ixlaLorModelItem = (IxlaLorModelItem) obj;
        // The mutable isFavorite and favoriteRecordId are compared too, so toggling a favourite
        // changes equality and the hash. An item held as a key in a hash-based collection must not
        // be changed while it is there.
        return Intrinsics.areEqual(this.id, ixlaLorModelItem.id) && Intrinsics.areEqual(this.code, ixlaLorModelItem.code) && Intrinsics.areEqual(this.category, ixlaLorModelItem.category) && Intrinsics.areEqual(this.subjectCodes, ixlaLorModelItem.subjectCodes) && Intrinsics.areEqual(this.localIndex, ixlaLorModelItem.localIndex) && Intrinsics.areEqual(this.parentCode, ixlaLorModelItem.parentCode) && Intrinsics.areEqual(this.name, ixlaLorModelItem.name) && Intrinsics.areEqual(this.favoriteTag, ixlaLorModelItem.favoriteTag) && Intrinsics.areEqual(this.coverUrl, ixlaLorModelItem.coverUrl) && Intrinsics.areEqual(this.resUrl, ixlaLorModelItem.resUrl) && this.isFavorite == ixlaLorModelItem.isFavorite && Intrinsics.areEqual(this.sourceType, ixlaLorModelItem.sourceType) && Intrinsics.areEqual(this.payloadJson, ixlaLorModelItem.payloadJson) && Intrinsics.areEqual(this.sourceJson, ixlaLorModelItem.sourceJson) && Intrinsics.areEqual(this.favoriteRecordId, ixlaLorModelItem.favoriteRecordId);
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getEffectiveCoverUrl() {
        // isBlank counts empty and whitespace-only text as blank, so a coverUrl of "  " yields
        // resUrl. resUrl itself is not checked and may also be blank.
        return StringsKt.isBlank(this.coverUrl) ? this.resUrl : this.coverUrl;
    }

    public final String getFavoriteRecordId() {
        return this.favoriteRecordId;
    }

    public final String getFavoriteTag() {
        return this.favoriteTag;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocalIndex() {
        return this.localIndex;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPayloadJson() {
        return this.payloadJson;
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final String getSourceJson() {
        return this.sourceJson;
    }

    public final String getSubjectCodes() {
        return this.subjectCodes;
    }

    public final int getIsFavorite() {
        return this.isFavorite;
    }

    public final boolean isUploadEntry() {
        // The comparison is exact and case-sensitive, so "Upload_Entry" does not match.
        return Intrinsics.areEqual(this.sourceType, "upload_entry");
    }

    public final void setFavoriteRecordId(String favoriteRecordId) {
        // Null is rejected even though the field is mutable, which keeps hashCode safe to call.
        Intrinsics.checkNotNullParameter(favoriteRecordId, "<set-?>");
        this.favoriteRecordId = favoriteRecordId;
    }

    public final void setIsFavorite(int isFavorite) {
        // Any int is stored as given, with no range check.
        this.isFavorite = isFavorite;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 before
        // each one. isFavorite is added as its raw int value.
        int result = this.id.hashCode();
        result = result * 31 + this.code.hashCode();
        result = result * 31 + this.category.hashCode();
        result = result * 31 + this.subjectCodes.hashCode();
        result = result * 31 + this.localIndex.hashCode();
        result = result * 31 + this.parentCode.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.favoriteTag.hashCode();
        result = result * 31 + this.coverUrl.hashCode();
        result = result * 31 + this.resUrl.hashCode();
        result = result * 31 + this.isFavorite;
        result = result * 31 + this.sourceType.hashCode();
        result = result * 31 + this.payloadJson.hashCode();
        result = result * 31 + this.sourceJson.hashCode();
        return result * 31 + this.favoriteRecordId.hashCode();
    }

    @Override
    public final String toString() {
        // Includes payloadJson and sourceJson in full, so the resulting text can be long.
        StringBuilder builder = new StringBuilder("IxlaLorModelItem(id=");
        builder.append(this.id);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", subjectCodes=");
        builder.append(this.subjectCodes);
        builder.append(", localIndex=");
        builder.append(this.localIndex);
        builder.append(", parentCode=");
        builder.append(this.parentCode);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", favoriteTag=");
        builder.append(this.favoriteTag);
        builder.append(", coverUrl=");
        builder.append(this.coverUrl);
        builder.append(", resUrl=");
        builder.append(this.resUrl);
        builder.append(", isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", payloadJson=");
        builder.append(this.payloadJson);
        builder.append(", sourceJson=");
        builder.append(this.sourceJson);
        builder.append(", favoriteRecordId=");
        builder.append(this.favoriteRecordId);
        builder.append(')');
        return builder.toString();
    }
}
