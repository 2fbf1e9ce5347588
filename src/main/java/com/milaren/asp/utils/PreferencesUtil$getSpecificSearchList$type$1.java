/*
 * Gson type token keeping the List<? extends String> type for deserialization.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferencesUtil$getSpecificSearchList$type$1 extends TypeToken<List<? extends String>> {
}
