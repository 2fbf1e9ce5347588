/*
 * Describes one filter choice as a code, a display name and an enabled flag, immutable once built,
 * with value equality over all three.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

public final class IxlaLorFilterOption {
    public static final int $stable = 0;

    private final String code;
    private final String name;
    private final boolean isEnabled;

    public IxlaLorFilterOption() {
        // The int literal selects the mask constructor: 7 sets bits 1, 2 and 4, giving an empty
        // code, an empty name and isEnabled true.
        this(null, null, 7);
    }

    public IxlaLorFilterOption(String code, String name, boolean isEnabled) {
        this.code = code;
        this.name = name;
        this.isEnabled = isEnabled;
    }

    // 掩码位 1、2 使对应参数取空字符串，位 4 表示启用
    public IxlaLorFilterOption(String code, String name, int mask) {
        // Each bit is tested separately and other bits are ignored; mask 4 keeps code and name and
        // enables the option, while mask 3 blanks both and leaves it disabled.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : name, (mask & 4) != 0);
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IxlaLorFilterOption)) return false;

        IxlaLorFilterOption that = (IxlaLorFilterOption) o;

        if (!Intrinsics.areEqual(code, that.code)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        return isEnabled == that.isEnabled;
    }

    @Override
    public int hashCode() {
        // code and name must be non-null, because both are dereferenced; the boolean constructor
        // accepts nulls, and the mask constructor replaces them only when their bit is set.
        int result = code.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (isEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IxlaLorFilterOption(" +
                "code=" + code +
                ", name=" + name +
                ", isEnabled=" + isEnabled +
                ')';
    }
}
