/*
 * Represents one node of a material category tree: a name and display names, an id, a main image,
 * its own code and its parent's code and name, a favorite flag, a checked flag for selection, a
 * list of authorities, and a recursive list of child materials. Equality, hashing and toString
 * cover every field except parentName, and all three recurse into children and authorityList.
 * After construction, only the checked flag, name, parent code and parent name can change, through
 * setters.
 */
package com.milaren.asp.bean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Material {
    public static final int $stable = 8;

    private String name;
    private String id;
    private String nameDisplay;
    private String mainImg;

    private String nameDisplay0212;
    /**
     * 是否是收藏
     */
    private boolean favorite;
    /**
     * 子级
     */
    private List<Material> children;

    /**
     * 分类Code
     */
    private String code;
    /**
     * 对应分类的父级分类Code
     */
    private String parentCode;
    /**
     * 父级分类名称
     */
    private String parentName;

    /**
     * 被选中
     */
    private boolean isChecked;

    /**
     * 权限
     */
    private List<MaterialAuthority> authorityList;

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }

    public final String getNameDisplay() {
        return nameDisplay;
    }

    public final String getMainImg() {
        return mainImg;
    }

    public final String getNameDisplay0212() {
        return nameDisplay0212;
    }

    public final List<Material> getChildren() {
        return children;
    }

    public final String getCode() {
        return code;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    /**
     * isChecked takes part in equals and hashCode, so toggling it on a Material held in a HashSet,
     * or used as a HashMap key, leaves it under a stale hash.
     */
    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * name also feeds equals and hashCode, so changing it has the same effect as changing
     * isChecked.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * parentCode counts for equality but has no getter here; parentName, set below, is left out of
     * equals, hashCode and toString, so setting it never changes equality.
     */
    public final void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public final void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public final List<MaterialAuthority> getAuthorityList() {
        return authorityList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Material)) return false;

        Material material = (Material) o;

        // Comparison is null-safe throughout; children are compared as lists, so equality recurses
        // through the whole subtree and its cost grows with the subtree's size.
        if (!Intrinsics.areEqual(authorityList, material.authorityList)) return false;
        if (!Intrinsics.areEqual(children, material.children))
            return false;
        if (!Intrinsics.areEqual(code, material.code)) return false;
        if (!Intrinsics.areEqual(parentCode, material.parentCode)) return false;
        if (favorite != material.favorite) return false;
        if (!Intrinsics.areEqual(id, material.id)) return false;
        if (!Intrinsics.areEqual(mainImg, material.mainImg)) return false;
        if (!Intrinsics.areEqual(name, material.name)) return false;
        if (!Intrinsics.areEqual(nameDisplay, material.nameDisplay)) return false;
        if (!Intrinsics.areEqual(nameDisplay0212, material.nameDisplay0212)) return false;
        return isChecked == material.isChecked;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 and each flag 1 or 0, so a Material with every field null
        // and both flags false hashes to 0; the field order matches equals.
        int result = (authorityList != null ? authorityList.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (parentCode != null ? parentCode.hashCode() : 0);
        result = 31 * result + (favorite ? 1 : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (mainImg != null ? mainImg.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (nameDisplay != null ? nameDisplay.hashCode() : 0);
        result = 31 * result + (nameDisplay0212 != null ? nameDisplay0212.hashCode() : 0);
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the same eleven fields that equals compares, and expands children and authorities
        // recursively through their own toString.
        return "Material(" +
                "authorityList=" + authorityList +
                ", children=" + children +
                ", code=" + code +
                ", parentCode=" + parentCode +
                ", favorite=" + favorite +
                ", id=" + id +
                ", mainImg=" + mainImg +
                ", name=" + name +
                ", nameDisplay=" + nameDisplay +
                ", nameDisplay0212=" + nameDisplay0212 +
                ", isChecked=" + isChecked +
                ')';
    }
}
