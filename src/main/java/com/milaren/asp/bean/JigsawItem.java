/*
 * Describes one jigsaw entry by id, sample picture and type, and compares and hashes it on those
 * three values; toString prints the label Item4Jigsaw.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class JigsawItem {
    public static final int $stable = 0;
    private String id;
    private String samplePicture;
    private String type;

    public final String getId() {
        return this.id;
    }

    public final String getSamplePicture() {
        return this.samplePicture;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JigsawItem)) {
            return false;
        }
        JigsawItem jigsawItem = (JigsawItem) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls String.equals.
        if (!Intrinsics.areEqual(this.id, jigsawItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.samplePicture, jigsawItem.samplePicture)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, jigsawItem.type);
    }

    public final int hashCode() {
        // Seeds with id's hash times 31, folds samplePicture in through HashCombiner, then adds
        // type's hash last. equals checks the same three fields, so both must change together.
        return this.type.hashCode() + HashCombiner.combineString(this.samplePicture, this.id.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Item4Jigsaw(id=");
        sb.append(this.id);
        sb.append(", samplePicture=");
        sb.append(this.samplePicture);
        sb.append(", type=");
        return sb.append(this.type).append(')').toString();
    }
}
