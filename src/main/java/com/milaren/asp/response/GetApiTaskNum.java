/*
 * Wraps one int count that is read through getTotal. Equality and hashing depend on that count
 * alone.
 */
package com.milaren.asp.response;

import org.jetbrains.annotations.NotNull;

public final class GetApiTaskNum {
    /**
     * 当前剩余的任务数
     */
    private int total;

    @NotNull
    @Override
    public String toString() {
        return "GetApiTaskNum(total=" + total + ")";
    }

    public int getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetApiTaskNum)) return false;
        GetApiTaskNum other = (GetApiTaskNum) o;
        return total == other.total;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a total of 5 hashes to 5 and a negative
        // total hashes to that same negative number.
        return Integer.hashCode(total);
    }
}
