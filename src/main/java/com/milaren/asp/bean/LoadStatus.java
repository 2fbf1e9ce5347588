/*
 * Three load states; $ENTRIES caches values() as Kotlin enum entries.
 */
package com.milaren.asp.bean;

public enum LoadStatus {
    Loading,
    Success,
    Fail;

    LoadStatus() {}

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
