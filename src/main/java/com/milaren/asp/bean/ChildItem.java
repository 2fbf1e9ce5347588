/*
 * Holds one node of a tree of ad entries. Each node has string fields for images, theme, jump
 * target and identity, an int seq, and an optional list of nested ChildItem nodes. The AdItem
 * getters and setters read and write these fields directly. The setters for img, bg, code, title,
 * adName, type, nodeType, jumpType, jumpUrl and jumpAppId reject null, while those for darkImg,
 * themeColor, id, parentCode and jumpPreloginFlag accept it. equals, hashCode and toString each
 * cover every field, and because children holds ChildItem values they recurse through the whole
 * subtree.
 */
package com.milaren.asp.bean;

import java.util.List;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ChildItem extends AdItem {
    public static final int $stable = 8;
    /**
     * Null after construction. equals and hashCode treat it as a list, so the order of children
     * matters and each child is compared with this same equals.
     */
    private List<ChildItem> children;
    /**
     * String fields start as the empty string rather than null, so a new item hashes and prints
     * without null checks; only fields whose setters accept null can later become null.
     */
    private String img = "";
    private String darkImg = "";
    private String bg = "";
    private String themeColor = "";
    private String jumpType = "";
    private String jumpUrl = "";
    private String jumpAppId = "";
    private String jumpPreloginFlag = "";
    private String id = "";
    private String code = "";
    private String title = "";
    private String adName = "";
    private String parentCode = "";
    private String type = "";
    private String nodeType = "";
    private int seq = 0;
    private String subTitle = "";
    /**
     * size and keywords are final and fixed by the constructor to the empty string and null;
     * nothing in this class changes them.
     */
    private final String size;
    private final String keywords;

    /**
     * Leaves children and keywords null, so getChildren and getKeywords can return null and
     * callers must check.
     */
    public ChildItem() {
        this.size = "";
        this.keywords = null;
        this.children = null;
    }

    public final List<ChildItem> getChildren() {
        return this.children;
    }

    public final String getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns at once for self-comparison, without walking the child
        // subtree.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof ChildItem)) {
            return false;
        }
        ChildItem childItem = (ChildItem) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so fields
        // whose setters accept null compare without failing.
        if (!Intrinsics.areEqual(this.img, childItem.img)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.darkImg, childItem.darkImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bg, childItem.bg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeColor, childItem.themeColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpType, childItem.jumpType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpUrl, childItem.jumpUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpAppId, childItem.jumpAppId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpPreloginFlag, childItem.jumpPreloginFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, childItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, childItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, childItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adName, childItem.adName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCode, childItem.parentCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, childItem.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nodeType, childItem.nodeType)) {
            return false;
        }
        // seq is compared as a plain int; items that differ only in seq, such as 1 and 2, are
        // unequal.
        if (this.seq != childItem.seq) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, childItem.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, childItem.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keywords, childItem.keywords)) {
            return false;
        }
        // Children are compared last, after the cheap string checks. List equality calls this
        // method on each pair of children, so the cost grows with the size of the subtree.
        return Intrinsics.areEqual(this.children, childItem.children);
    }

    @Override
    public final int hashCode() {
        // The inline steps add a field's hash and multiply by 31, and the HashCombiner calls
        // receive the running value and 31, so field order matters. equals checks the same twenty
        // fields, so a field added to one must be added to the other. img is never null because
        // setImg rejects null, so it is hashed directly.
        int hash = this.img.hashCode() * 31;
        String darkImg = this.darkImg;
        // Fields whose setters accept null are guarded and add 0 when null. For a default item,
        // img and darkImg are both empty, so hash stays (0 + 0) * 31 = 0.
        hash = (hash + (darkImg == null ? 0 : darkImg.hashCode())) * 31;
        // Fields whose setters reject null go through HashCombiner without a guard.
        hash = HashCombiner.combineString(this.bg, hash, 31);
        String themeColor = this.themeColor;
        hash = (hash + (themeColor == null ? 0 : themeColor.hashCode())) * 31;
        hash = HashCombiner.combineString(this.jumpType, hash, 31);
        hash = HashCombiner.combineString(this.jumpUrl, hash, 31);
        hash = HashCombiner.combineString(this.jumpAppId, hash, 31);
        String jumpPreloginFlag = this.jumpPreloginFlag;
        hash = (hash + (jumpPreloginFlag == null ? 0 : jumpPreloginFlag.hashCode())) * 31;
        String id = this.id;
        hash = (hash + (id == null ? 0 : id.hashCode())) * 31;
        hash = HashCombiner.combineString(this.code, hash, 31);
        hash = HashCombiner.combineString(this.title, hash, 31);
        hash = HashCombiner.combineString(this.adName, hash, 31);
        String parentCode = this.parentCode;
        hash = (hash + (parentCode == null ? 0 : parentCode.hashCode())) * 31;
        hash = HashCombiner.combineString(this.type, hash, 31);
        hash = HashCombiner.combineString(this.nodeType, hash, 31);
        hash = HashCombiner.combineInt(this.seq, hash, 31);
        hash = HashCombiner.combineString(this.subTitle, hash, 31);
        hash = HashCombiner.combineString(this.size, hash, 31);
        String keywords = this.keywords;
        hash = (hash + (keywords == null ? 0 : keywords.hashCode())) * 31;
        List<ChildItem> children = this.children;
        // The last field is added without a trailing multiply. children.hashCode hashes each child
        // with this method, recursing through the subtree.
        return hash + (children == null ? 0 : children.hashCode());
    }

    @Override
    public final String toString() {
        // Output begins with the label Children( rather than the class name, and the children
        // print recursively through the list's toString.
        StringBuilder sb = new StringBuilder("Children(img=");
        sb.append(this.img);
        sb.append(", darkImg=");
        sb.append(this.darkImg);
        sb.append(", bg=");
        sb.append(this.bg);
        sb.append(", themeColor=");
        sb.append(this.themeColor);
        sb.append(", jumpType=");
        sb.append(this.jumpType);
        sb.append(", jumpUrl=");
        sb.append(this.jumpUrl);
        sb.append(", jumpAppId=");
        sb.append(this.jumpAppId);
        sb.append(", jumpPreloginFlag=");
        sb.append(this.jumpPreloginFlag);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", adName=");
        sb.append(this.adName);
        sb.append(", parentCode=");
        sb.append(this.parentCode);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", nodeType=");
        sb.append(this.nodeType);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", keywords=");
        sb.append(this.keywords);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(')');
        return sb.toString();
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getAdName() {
        return this.adName;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getBg() {
        return this.bg;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getCode() {
        return this.code;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getDarkImg() {
        // May return null, since setDarkImg accepts null.
        return this.darkImg;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getId() {
        // May return null, since setId accepts null.
        return this.id;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getImg() {
        return this.img;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getJumpAppId() {
        return this.jumpAppId;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getJumpPreloginFlag() {
        return this.jumpPreloginFlag;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getJumpType() {
        return this.jumpType;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getNodeType() {
        return this.nodeType;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getParentCode() {
        return this.parentCode;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final int getSeq() {
        return this.seq;
    }

    /**
     * Not an AdItem override. subTitle has no setter here, so it stays the empty string it starts
     * with.
     */
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getThemeColor() {
        return this.themeColor;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getTitle() {
        return this.title;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final String getType() {
        return this.type;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setAdName(String adName) {
        // checkNotNullParameter throws on null, keeping adName non-null as the empty-string
        // default and the unguarded hash step expect.
        Intrinsics.checkNotNullParameter(adName, "<set-?>");
        this.adName = adName;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setBg(String bg) {
        Intrinsics.checkNotNullParameter(bg, "<set-?>");
        this.bg = bg;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setDarkImg(String darkImg) {
        // No null check here, so darkImg may become null; equals and hashCode both handle that.
        this.darkImg = darkImg;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setId(String id) {
        this.id = id;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setImg(String img) {
        // Rejecting null keeps img non-null, which hashCode relies on when it calls img.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setJumpAppId(String jumpAppId) {
        Intrinsics.checkNotNullParameter(jumpAppId, "<set-?>");
        this.jumpAppId = jumpAppId;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setJumpPreloginFlag(String jumpPreloginFlag) {
        // Accepts null, like setId, setParentCode and setThemeColor; hashCode guards each of these
        // fields.
        this.jumpPreloginFlag = jumpPreloginFlag;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setJumpType(String jumpType) {
        Intrinsics.checkNotNullParameter(jumpType, "<set-?>");
        this.jumpType = jumpType;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setJumpUrl(String jumpUrl) {
        Intrinsics.checkNotNullParameter(jumpUrl, "<set-?>");
        this.jumpUrl = jumpUrl;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setNodeType(String nodeType) {
        Intrinsics.checkNotNullParameter(nodeType, "<set-?>");
        this.nodeType = nodeType;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setSeq(int seq) {
        // Any int is accepted; seq takes part in equals and hashCode like the string fields.
        this.seq = seq;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override // com.milaren.asp.bean.AdItem
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
