/*
 * Mutable banner entry that extends AdItem and backs many of AdItem's accessors with fields
 * declared here. Fields start from declared defaults: empty strings, false, 0, and null for
 * adType. They change through the overriding setters and feed equals, hashCode and toString. Those
 * three methods read only this class's fields and never call the superclass, so state held in
 * AdItem does not affect equality. Because the fields are mutable, a banner changed after being
 * used as a hash key or set element can no longer be found there.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class MainIndexBanner extends AdItem {
    public static final int $stable = 8;
    @org.jetbrains.annotations.Nullable
    private java.lang.String adImage = "";
    /**
     * adType alone defaults to null. hashCode maps null to 0, the same value "" gives, while
     * equals still tells null and "" apart.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String adType = null;
    /**
     * forceUp and newFunctions are nullable Booleans, so each has three states: true, false and
     * null. equals distinguishes all three.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.Boolean forceUp = false;
    @org.jetbrains.annotations.Nullable
    private java.lang.Boolean newFunctions = false;
    /**
     * showMode, sort and seq are plain ints. equals compares them with != and hashCode folds them
     * with HashCombiner.combineInt.
     */
    private int showMode = 0;
    private int sort = 0;
    /**
     * Every NotNull field has a setter that rejects null, so img, bg, jumpType and the rest can be
     * hashed without a null check.
     */
    @org.jetbrains.annotations.NotNull
    private java.lang.String img = "";
    /**
     * darkImg is nullable and its setter stores null unchanged. Its hashCode step guards against
     * null.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String darkImg = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String bg = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String themeColor = "";
    /**
     * jumpType, jumpUrl, jumpAppId and jumpPreloginFlag are separate strings. This class stores
     * and compares them but never combines or validates them.
     */
    @org.jetbrains.annotations.NotNull
    private java.lang.String jumpType = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String jumpUrl = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String jumpAppId = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String jumpPreloginFlag = "";
    /**
     * id is nullable while code is NotNull, so a banner can have a null id but never a null code.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String id = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String code = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String title = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String adName = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String parentCode = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String type = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String nodeType = "";
    private int seq = 0;
    @org.jetbrains.annotations.Nullable
    private java.lang.String subImg = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String name = "";
    /**
     * startTime, endTime and status are kept as strings. This class compares them as text and
     * never parses them as times.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String startTime = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String endTime = "";
    @org.jetbrains.annotations.Nullable
    private java.lang.String status = "";
    
    /**
     * Field initializers run after super() returns, so the defaults above are in place only once
     * construction finishes.
     */
    public MainIndexBanner() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAdImage() {
        return adImage;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAdType() {
        return adType;
    }
    
    public final int getShowMode() {
        return showMode;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Since the class is final, a match is always another
        // MainIndexBanner.
        if (!(other instanceof MainIndexBanner)) {
            return false;
        }
        MainIndexBanner banner = (MainIndexBanner) other;
        // Comparison starts with img and follows the same order as hashCode and toString,
        // returning false at the first mismatch.
        if (!Intrinsics.areEqual(img, banner.img)) {
            return false;
        }
        if (!Intrinsics.areEqual(darkImg, banner.darkImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(bg, banner.bg)) {
            return false;
        }
        if (!Intrinsics.areEqual(themeColor, banner.themeColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(jumpType, banner.jumpType)) {
            return false;
        }
        if (!Intrinsics.areEqual(jumpUrl, banner.jumpUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(jumpAppId, banner.jumpAppId)) {
            return false;
        }
        if (!Intrinsics.areEqual(jumpPreloginFlag, banner.jumpPreloginFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, banner.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, banner.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, banner.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(adName, banner.adName)) {
            return false;
        }
        if (!Intrinsics.areEqual(parentCode, banner.parentCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, banner.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(nodeType, banner.nodeType)) {
            return false;
        }
        if (seq != banner.seq) {
            return false;
        }
        if (!Intrinsics.areEqual(subImg, banner.subImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, banner.name)) {
            return false;
        }
        // areEqual on the Boolean wrappers compares values, so two false values always match, and
        // null matches only null.
        if (!Intrinsics.areEqual(forceUp, banner.forceUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(newFunctions, banner.newFunctions)) {
            return false;
        }
        if (showMode != banner.showMode) {
            return false;
        }
        // Any field added to hashCode must also be checked here, or two banners this method calls
        // equal could hash differently.
        if (!Intrinsics.areEqual(adImage, banner.adImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(adType, banner.adType)) {
            return false;
        }
        if (sort != banner.sort) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, banner.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(endTime, banner.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, banner.status)) {
            return false;
        }
        // Reached only after every field declared in this class has matched.
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // The first NotNull field is multiplied by 31 directly. With the default img "" this is 0
        // * 31 = 0.
        int result = img.hashCode() * 31;
        // Nullable fields are folded inline as (result + hash) * 31, with null counting as 0. The
        // default darkImg "" keeps the result at 0.
        result = (result + (darkImg == null ? 0 : darkImg.hashCode())) * 31;
        result = HashCombiner.combineString(bg, result, 31);
        result = (result + (themeColor == null ? 0 : themeColor.hashCode())) * 31;
        result = HashCombiner.combineString(jumpType, result, 31);
        result = HashCombiner.combineString(jumpUrl, result, 31);
        result = HashCombiner.combineString(jumpAppId, result, 31);
        result = (result + (jumpPreloginFlag == null ? 0 : jumpPreloginFlag.hashCode())) * 31;
        // id is nullable, so it uses the inline null-safe step rather than HashCombiner.
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        result = HashCombiner.combineString(code, result, 31);
        result = HashCombiner.combineString(title, result, 31);
        result = HashCombiner.combineString(adName, result, 31);
        result = (result + (parentCode == null ? 0 : parentCode.hashCode())) * 31;
        result = HashCombiner.combineString(type, result, 31);
        result = HashCombiner.combineString(nodeType, result, 31);
        // Int fields go through HashCombiner.combineInt, the same helper CustomerPage uses for its
        // counters.
        result = HashCombiner.combineInt(seq, result, 31);
        result = (result + (subImg == null ? 0 : subImg.hashCode())) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        // A Boolean contributes its own hashCode: 1237 for false and 1231 for true. With the
        // default false, this step computes (result + 1237) * 31.
        result = (result + (forceUp == null ? 0 : forceUp.hashCode())) * 31;
        result = (result + (newFunctions == null ? 0 : newFunctions.hashCode())) * 31;
        result = HashCombiner.combineInt(showMode, result, 31);
        result = (result + (adImage == null ? 0 : adImage.hashCode())) * 31;
        result = (result + (adType == null ? 0 : adType.hashCode())) * 31;
        result = HashCombiner.combineInt(sort, result, 31);
        result = (result + (startTime == null ? 0 : startTime.hashCode())) * 31;
        result = (result + (endTime == null ? 0 : endTime.hashCode())) * 31;
        // status is added last with no multiply, ending the chain. Int overflow along the way
        // wraps, which a hash code tolerates.
        return result + (status == null ? 0 : status.hashCode());
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // The builder gets the final status value and the closing parenthesis, and produces the
        // "MainIndexBanner(...)" text. Null fields are appended as
        // the text "null".
        return new StringBuilder("MainIndexBanner(img=").append(img).append(", darkImg=").append(darkImg)
                .append(", bg=").append(bg).append(", themeColor=").append(themeColor).append(", jumpType=")
                .append(jumpType).append(", jumpUrl=").append(jumpUrl).append(", jumpAppId=").append(jumpAppId)
                .append(", jumpPreloginFlag=").append(jumpPreloginFlag).append(", id=").append(id).append(", code=")
                .append(code).append(", title=").append(title).append(", adName=").append(adName)
                .append(", parentCode=").append(parentCode).append(", type=").append(type).append(", nodeType=")
                .append(nodeType).append(", seq=").append(seq).append(", subImg=").append(subImg).append(", name=")
                .append(name).append(", forceUp=").append(forceUp).append(", newFunctions=").append(newFunctions)
                .append(", showMode=").append(showMode).append(", adImage=").append(adImage).append(", adType=")
                .append(adType).append(", sort=").append(sort).append(", startTime=").append(startTime)
                .append(", endTime=").append(endTime).append(", status=").append(status).append(')').toString();
    }
    
    /**
     * The getters below override AdItem accessors and return this class's fields directly.
     */
    @java.lang.Override()
    public final java.lang.String getAdName() {
        return adName;
    }
    
    @java.lang.Override()
    public final java.lang.String getBg() {
        return bg;
    }
    
    @java.lang.Override()
    public final java.lang.String getCode() {
        return code;
    }
    
    @java.lang.Override()
    public final java.lang.String getDarkImg() {
        return darkImg;
    }
    
    @java.lang.Override()
    public final java.lang.String getId() {
        return id;
    }
    
    @java.lang.Override()
    public final java.lang.String getImg() {
        return img;
    }
    
    @java.lang.Override()
    public final java.lang.String getJumpAppId() {
        return jumpAppId;
    }
    
    @java.lang.Override()
    public final java.lang.String getJumpPreloginFlag() {
        return jumpPreloginFlag;
    }
    
    @java.lang.Override()
    public final java.lang.String getJumpType() {
        return jumpType;
    }
    
    @java.lang.Override()
    public final java.lang.String getJumpUrl() {
        return jumpUrl;
    }
    
    @java.lang.Override()
    public final java.lang.String getNodeType() {
        return nodeType;
    }
    
    @java.lang.Override()
    public final java.lang.String getParentCode() {
        return parentCode;
    }
    
    /**
     * getSeq returns the primitive int, so callers never see null for seq.
     */
    @java.lang.Override()
    public final int getSeq() {
        return seq;
    }
    
    @java.lang.Override()
    public final java.lang.String getThemeColor() {
        return themeColor;
    }
    
    @java.lang.Override()
    public final java.lang.String getTitle() {
        return title;
    }
    
    @java.lang.Override()
    public final java.lang.String getType() {
        return type;
    }
    
    /**
     * NotNull setters call checkNotNullParameter, which throws on null before the field changes.
     * "<set-?>" is the parameter name placed in that exception's message.
     */
    @java.lang.Override()
    public final void setAdName(java.lang.String adName) {
        Intrinsics.checkNotNullParameter(adName, "<set-?>");
        this.adName = adName;
    }
    
    @java.lang.Override()
    public final void setBg(java.lang.String bg) {
        Intrinsics.checkNotNullParameter(bg, "<set-?>");
        this.bg = bg;
    }
    
    @java.lang.Override()
    public final void setCode(java.lang.String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }
    
    /**
     * Nullable setters such as this one store null without a check. Both hashCode and equals
     * handle null for these fields.
     */
    @java.lang.Override()
    public final void setDarkImg(java.lang.String darkImg) {
        this.darkImg = darkImg;
    }
    
    @java.lang.Override()
    public final void setId(java.lang.String id) {
        this.id = id;
    }
    
    @java.lang.Override()
    public final void setImg(java.lang.String img) {
        // The check runs before the assignment, so a rejected null leaves the previous img in
        // place.
        Intrinsics.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }
    
    @java.lang.Override()
    public final void setJumpAppId(java.lang.String jumpAppId) {
        Intrinsics.checkNotNullParameter(jumpAppId, "<set-?>");
        this.jumpAppId = jumpAppId;
    }
    
    @java.lang.Override()
    public final void setJumpPreloginFlag(java.lang.String jumpPreloginFlag) {
        this.jumpPreloginFlag = jumpPreloginFlag;
    }
    
    @java.lang.Override()
    public final void setJumpType(java.lang.String jumpType) {
        Intrinsics.checkNotNullParameter(jumpType, "<set-?>");
        this.jumpType = jumpType;
    }
    
    @java.lang.Override()
    public final void setJumpUrl(java.lang.String jumpUrl) {
        Intrinsics.checkNotNullParameter(jumpUrl, "<set-?>");
        this.jumpUrl = jumpUrl;
    }
    
    @java.lang.Override()
    public final void setNodeType(java.lang.String nodeType) {
        Intrinsics.checkNotNullParameter(nodeType, "<set-?>");
        this.nodeType = nodeType;
    }
    
    @java.lang.Override()
    public final void setParentCode(java.lang.String parentCode) {
        this.parentCode = parentCode;
    }
    
    /**
     * seq accepts any int, including negatives. No range is enforced.
     */
    @java.lang.Override()
    public final void setSeq(int seq) {
        this.seq = seq;
    }
    
    @java.lang.Override()
    public final void setThemeColor(java.lang.String themeColor) {
        this.themeColor = themeColor;
    }
    
    @java.lang.Override()
    public final void setTitle(java.lang.String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
    
    /**
     * type and nodeType are both NotNull, and each setter checks only its own argument. Setting
     * one never touches the other.
     */
    @java.lang.Override()
    public final void setType(java.lang.String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
