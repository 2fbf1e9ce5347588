/*
 * A mutable key/value string pair with value equality that can cross Android component boundaries
 * as a Parcelable or be serialized. Its parcel form is the key followed by the value.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public final class Attributes implements Parcelable, Serializable {
    public static final Parcelable.Creator<Attributes> CREATOR = new ParcelCreator();
    private String key;
    private String value;

    @Override
    public final String toString() {
        return new StringBuilder("Attributes(key=").append(key).append(", value=").append(value).append(')')
                .toString();
    }

    public Attributes(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Both setters change fields that equals and hashCode read, so a pair must not be mutated
     * while it is a HashMap key or a HashSet element.
     */
    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attributes)) {
            return false;
        }
        Attributes other = (Attributes) o;
        if (!Objects.equals(key, other.key)) {
            return false;
        }
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. For key "a" and value "b" the result is 97 * 31 + 98
        // = 3105.
        return key.hashCode() * 31 + value.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(value);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Attributes> {
        @Override
        public final Attributes createFromParcel(Parcel parcel) {
            // The first readString becomes the key and the second the value, matching the write
            // order in writeToParcel.
            return new Attributes(parcel.readString(), parcel.readString());
        }

        @Override
        public final Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    }
}
