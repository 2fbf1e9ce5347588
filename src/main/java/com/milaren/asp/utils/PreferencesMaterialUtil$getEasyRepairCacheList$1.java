/*
 * Gson type token keeping the ArrayList<Object> generic type for deserialization.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PreferencesMaterialUtil$getEasyRepairCacheList$1 extends TypeToken<ArrayList<Object>> {
}
