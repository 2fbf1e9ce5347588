/*
 * Carries an attribute's name, id and value as three strings that compare by value and can pass
 * between Android components as a Parcelable or be serialized. writeToParcel writes the three
 * strings in a fixed order. ParcelCreator reads them back in that same order straight into the
 * constructor, whose parameters follow that order.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public final class AttributeList implements Parcelable, Serializable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<AttributeList> CREATOR = new ParcelCreator();
    private String attributeName;
    private String id;
    private String attributeValue;

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so none may be null when hashing. Only attributeName
        // and attributeValue have getters; id is reached only through equals, hashCode, toString
        // and the parcel.
        int result = attributeName.hashCode();
        result = result * 31 + id.hashCode();
        return result * 31 + attributeValue.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AttributeList(attributeName=").append(attributeName).append(", id=")
                .append(id).append(", attributeValue=").append(attributeValue).append(')').toString();
    }

    public AttributeList(String attributeName, String id, String attributeValue) {
        this.attributeName = attributeName;
        this.id = id;
        this.attributeValue = attributeValue;
    }

    public final String getAttributeName() {
        return attributeName;
    }

    public final String getAttributeValue() {
        return attributeValue;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttributeList)) {
            return false;
        }
        AttributeList other = (AttributeList) o;
        if (!Objects.equals(attributeName, other.attributeName)) {
            return false;
        }
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(attributeValue, other.attributeValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(attributeName);
        out.writeString(id);
        out.writeString(attributeValue);
    }

    public static final class ParcelCreator implements Parcelable.Creator<AttributeList> {
        @Override
        public final AttributeList createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls consume the
            // parcel in the order writeToParcel wrote them. Reordering the lines in either method
            // would put values into the wrong fields.
            return new AttributeList(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final AttributeList[] newArray(int size) {
            // The framework calls this when unparceling arrays, and every slot starts as null.
            return new AttributeList[size];
        }
    }
}
