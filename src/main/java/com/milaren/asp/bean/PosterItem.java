/*
 * Immutable-looking poster record with a creation stamp, id and preview string. Equality and
 * hashing cover all three fields and are null-safe.
 */
package com.milaren.asp.bean;

import java.util.Objects;

public final class PosterItem {
    private String createAt, id, preview;

    public String getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PosterItem)) return false;
        PosterItem that = ((PosterItem) obj);
        // Every one of the three fields must match, with two nulls counting as equal.
        if (!Objects.equals(createAt, that.createAt)) return false;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(preview, that.preview)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, hashCode tolerates null values in all three fields.
        int temp = Objects.hashCode(createAt);
        // Combines the fields as (hash(createAt)*31 + hash(id))*31 + hash(preview), so equal items
        // always hash equally.
        temp *= 31;
        temp += Objects.hashCode(id);
        temp *= 31;
        temp += Objects.hashCode(preview);
        return temp;
    }

    @Override
    public String toString() {
        // The capacity of 200 is only a starting size; the builder grows if the fields are longer.
        StringBuilder toString = new StringBuilder(200);
        // The output is labeled "Item4XrjPoster", not the class name.
        StringBuilder append = toString.append("Item4XrjPoster").append('(');
        append = append.append("createAt=").append(createAt);
        append = append.append(", ");
        append = append.append("id=").append(id);
        append = append.append(", ");
        append = append.append("preview=").append(preview);
        append = append.append(')');
        return toString.toString();
    }
}
