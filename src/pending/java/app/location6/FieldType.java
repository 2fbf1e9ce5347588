/*
 * Lists field kinds, each paired with the value an unset field of that kind holds; ENUM and
 * MESSAGE carry null.
 */
package app.location6;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0d),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING((Serializable) Utf8Helper.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldType(Serializable obj) {
        this.defaultValue = obj;
    }
}
