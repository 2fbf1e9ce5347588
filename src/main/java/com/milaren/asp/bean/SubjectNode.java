/*
 * Tree node for a subject hierarchy with id, path, code, name, ename and child nodes.
 * getDisplayName picks the first non-blank of name, ename and code, and isValid checks for a
 * usable id plus some label. equals and hashCode recurse through children, so comparing two trees
 * walks every descendant.
 */
package com.milaren.asp.bean;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

public final class SubjectNode {
    private final String id;
    private final String path;
    private final String code;
    private final String name;
    private final String ename;
    /**
     * Nested nodes of the same type; the no-argument constructor gives an empty list so leaves
     * need no null checks.
     */
    private final List<SubjectNode> children;

    public SubjectNode(String id, String path, String code, String name, String ename, List<SubjectNode> children) {
        this.id = id;
        this.path = path;
        this.code = code;
        this.name = name;
        this.ename = ename;
        this.children = children;
    }

    public SubjectNode() {
        // Every string is empty here, so such a default node fails isValid because its id is
        // blank.
        this("", "", "", "", "", CollectionsKt.emptyList());
    }

    public final List<SubjectNode> getChildren() {
        return this.children;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public final String toString() {
        return "IxlaLorSubjectNode(id=" + this.id + ", path=" + this.path + ", code=" + this.code + ", name=" + this.name + ", ename=" + this.ename + ", children=" + this.children + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.path.hashCode();
        result = result * 31 + this.code.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.ename.hashCode();
        return result * 31 + this.children.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubjectNode)) {
            return false;
        }
        SubjectNode subjectNode = (SubjectNode) other;
        if (!Objects.equals(this.id, subjectNode.id)) {
            return false;
        }
        if (!Objects.equals(this.path, subjectNode.path)) {
            return false;
        }
        if (!Objects.equals(this.code, subjectNode.code)) {
            return false;
        }
        if (!Objects.equals(this.name, subjectNode.name)) {
            return false;
        }
        if (!Objects.equals(this.ename, subjectNode.ename)) {
            return false;
        }
        if (!Objects.equals(this.children, subjectNode.children)) {
            return false;
        }
        return true;
    }

    // Trimmed name, falling back to ename and then code when blank
    public final String getDisplayName() {
        // Example: name "  ", ename " Art ", code "A1" gives "Art". With all three blank the
        // trimmed code, possibly empty, is returned.
        String displayName = StringsKt.trim(this.name).toString();
        if (StringsKt.isBlank(displayName)) {
            displayName = StringsKt.trim(this.ename).toString();
        }
        // Reached with ename's value when name was blank; the code is used only when both are
        // blank.
        return StringsKt.isBlank(displayName) ? StringsKt.trim(this.code).toString() : displayName;
    }

    public final boolean isValid() {
        // Requires a non-blank id and at least one non-blank of code, name or ename. Example: id
        // "7", code "", name " ", ename "x" gives true. Id " " gives false whatever the labels.
        return !StringsKt.isBlank(StringsKt.trim(this.id).toString()) && (!StringsKt.isBlank(StringsKt.trim(this.code).toString()) || !StringsKt.isBlank(StringsKt.trim(this.name).toString()) || !StringsKt.isBlank(StringsKt.trim(this.ename).toString()));
    }
}
