/*
 * Immutable holder of 21 string fields, covering identifiers, category codes, several names,
 * several URL fields and three payload forms. The only constructor sets every field to the empty
 * string, and there are no setters, so an instance built that way keeps empty text for its whole
 * life. equals, hashCode and toString all walk the fields in declared order. Equality is plain
 * field-by-field string comparison with nothing derived or normalised.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class IxlaLorFavoriteItem {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemId;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String id;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String localIndex;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String category;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String categoryCode;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String subjectCodes;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String code;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String name;
    /**
     * name, modelName, itemName, title and ename are distinct text fields. This class never uses
     * one as a fallback for another.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String modelName;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemName;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String title;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String ename;
    /**
     * coverUrl, resUrl, imageUrl, url, nurl and origUrl are plain strings. Nothing here parses or
     * checks them, and each is compared on its own.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String coverUrl;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String resUrl;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String imageUrl;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String url;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String nurl;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String origUrl;
    /**
     * payload, payloadBase64 and payloadJson are three independent fields. This class never
     * converts one into another, so they can disagree, and equals checks each one separately.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String payload;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String payloadBase64;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String payloadJson;
    
    /**
     * Every field starts as "" rather than null. That keeps the NotNull getters accurate and lets
     * hashCode call hashCode() on each field directly. Two instances built here compare equal and
     * share a hash code.
     */
    public IxlaLorFavoriteItem() {
        super();
        itemId = "";
        id = "";
        localIndex = "";
        category = "";
        categoryCode = "";
        subjectCodes = "";
        code = "";
        name = "";
        modelName = "";
        itemName = "";
        title = "";
        ename = "";
        coverUrl = "";
        resUrl = "";
        imageUrl = "";
        url = "";
        nurl = "";
        origUrl = "";
        payload = "";
        payloadBase64 = "";
        payloadJson = "";
    }
    
    /**
     * Getters hand back the stored String. Strings are immutable, so a caller cannot change the
     * item through the returned value.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getItemId() {
        return itemId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return id;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLocalIndex() {
        return localIndex;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCategory() {
        return category;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCategoryCode() {
        return categoryCode;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSubjectCodes() {
        return subjectCodes;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCode() {
        return code;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName() {
        return name;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getModelName() {
        return modelName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getItemName() {
        return itemName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getEname() {
        return ename;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCoverUrl() {
        return coverUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getResUrl() {
        return resUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getImageUrl() {
        return imageUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getUrl() {
        return url;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getNurl() {
        return nurl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getOrigUrl() {
        return origUrl;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPayload() {
        return payload;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPayloadBase64() {
        return payloadBase64;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPayloadJson() {
        return payloadJson;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // The identity check returns early, so an item always equals itself without walking the
        // fields.
        if (this == other) {
            return true;
        }
        // instanceof rejects null and unrelated types. The class is final, so no subclass can make
        // the comparison one-sided.
        if (!(other instanceof IxlaLorFavoriteItem)) {
            return false;
        }
        // After the cast, the other item's private fields are read directly, which is allowed
        // within the same class.
        IxlaLorFavoriteItem item = (IxlaLorFavoriteItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The checks
        // stop at the first differing field, starting with itemId.
        if (!Intrinsics.areEqual(itemId, item.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(localIndex, item.localIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, item.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryCode, item.categoryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(subjectCodes, item.subjectCodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, item.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(modelName, item.modelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemName, item.itemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(ename, item.ename)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, item.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(resUrl, item.resUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, item.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, item.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(nurl, item.nurl)) {
            return false;
        }
        if (!Intrinsics.areEqual(origUrl, item.origUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(payload, item.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(payloadBase64, item.payloadBase64)) {
            return false;
        }
        // payloadJson is the last of the 21 fields compared. Any field added to hashCode must also
        // get a check here, so that items this method calls equal always share a hash code.
        if (!Intrinsics.areEqual(payloadJson, item.payloadJson)) {
            return false;
        }
        // Reached only when all 21 comparisons have passed.
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // The first field is multiplied by 31 without going through HashCombiner. With the default
        // empty itemId this gives 0 * 31 = 0.
        int result = itemId.hashCode() * 31;
        // Each middle field is folded in by HashCombiner.combineString, which takes the running
        // result and the multiplier 31. The fields follow the same order that equals uses.
        result = HashCombiner.combineString(id, result, 31);
        result = HashCombiner.combineString(localIndex, result, 31);
        result = HashCombiner.combineString(category, result, 31);
        result = HashCombiner.combineString(categoryCode, result, 31);
        result = HashCombiner.combineString(subjectCodes, result, 31);
        result = HashCombiner.combineString(code, result, 31);
        result = HashCombiner.combineString(name, result, 31);
        result = HashCombiner.combineString(modelName, result, 31);
        result = HashCombiner.combineString(itemName, result, 31);
        result = HashCombiner.combineString(title, result, 31);
        result = HashCombiner.combineString(ename, result, 31);
        result = HashCombiner.combineString(coverUrl, result, 31);
        result = HashCombiner.combineString(resUrl, result, 31);
        result = HashCombiner.combineString(imageUrl, result, 31);
        result = HashCombiner.combineString(url, result, 31);
        result = HashCombiner.combineString(nurl, result, 31);
        result = HashCombiner.combineString(origUrl, result, 31);
        result = HashCombiner.combineString(payload, result, 31);
        result = HashCombiner.combineString(payloadBase64, result, 31);
        // The last field is added without a further multiply, so the result ends on payloadJson's
        // own hash. Int overflow along the chain wraps silently, which a hash code allows.
        return payloadJson.hashCode() + result;
    }
    
    /**
     * The output begins with "IxlaLorFavoriteItemDto(", not the class name. Anything that parses
     * this text has to expect that prefix.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // Values are appended without quotes or escaping. A value containing ", " cannot be told
        // apart from a field separator when the text is split.
        return new StringBuilder("IxlaLorFavoriteItemDto(itemId=").append(itemId).append(", id=").append(id)
                .append(", localIndex=").append(localIndex).append(", category=").append(category)
                .append(", categoryCode=").append(categoryCode).append(", subjectCodes=").append(subjectCodes)
                .append(", code=").append(code).append(", name=").append(name).append(", modelName=").append(modelName)
                .append(", itemName=").append(itemName).append(", title=").append(title).append(", ename=")
                .append(ename).append(", coverUrl=").append(coverUrl).append(", resUrl=").append(resUrl)
                .append(", imageUrl=").append(imageUrl).append(", url=").append(url).append(", nurl=").append(nurl)
                .append(", origUrl=").append(origUrl).append(", payload=").append(payload).append(", payloadBase64=")
                .append(payloadBase64).append(", payloadJson=").append(payloadJson).append(')').toString();
    }
}
