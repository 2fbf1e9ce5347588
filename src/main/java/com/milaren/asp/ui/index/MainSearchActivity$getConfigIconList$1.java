/*
 * A Gson type token that captures List<Object>, so a JSON array can be parsed with its generic
 * type kept.
 */
package com.milaren.asp.ui.index;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MainSearchActivity$getConfigIconList$1 extends TypeToken<List<Object>> {
}
