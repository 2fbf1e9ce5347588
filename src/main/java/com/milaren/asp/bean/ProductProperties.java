/*
 * Holds one product property as an id, a key and a value, exposing the key and value, with value
 * equality over all three strings.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 产品属性
 */
public final class ProductProperties {
    public static final int $stable = 0;
    /**
     * 属性id
     */
    private String id;
    /**
     * 属性key
     */
    private String key;
    /**
     * 属性值
     */
    private String value;

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductProperties)) return false;

        ProductProperties that = (ProductProperties) o;

        // Comparison uses Intrinsics.areEqual, so matching nulls count as equal.
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(key, that.key)) return false;
        return Intrinsics.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        // id, key and value must all be non-null here, because each is dereferenced; for "a", "b",
        // "c" the result is (97*31+98)*31+99 = 96354.
        int result = id.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProductProperties(" +
                "id=" + id +
                ", key=" + key +
                ", value=" + value +
                ')';
    }
}
