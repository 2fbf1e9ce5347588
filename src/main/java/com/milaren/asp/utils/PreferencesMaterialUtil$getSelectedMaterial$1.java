/*
 * Gson type token keeping ArrayList<Material> so JSON decodes into Material elements.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;
import com.milaren.asp.bean.Material;

import java.util.ArrayList;

public final class PreferencesMaterialUtil$getSelectedMaterial$1 extends TypeToken<ArrayList<Material>> {
}
