/*
 * Gson type token that carries the generic type ArrayList<String> for deserialization.
 */
package com.milaren.asp.ui.index;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GotoApplications$start$2$1$list$1$1 extends TypeToken<ArrayList<String>> {
}
