/*
 * Gson type token keeping the ArrayList<String> generic type for deserialization.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PreferencesUtil$getCropProportion$list$1 extends TypeToken<ArrayList<String>> {
}
