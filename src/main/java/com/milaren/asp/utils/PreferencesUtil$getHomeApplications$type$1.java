/*
 * Gson type token keeping List<? extends FindBasicConfigList> so JSON decodes into typed config
 * entries.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;

import model.FindBasicConfigList;

import java.util.List;

public final class PreferencesUtil$getHomeApplications$type$1 extends TypeToken<List<? extends FindBasicConfigList>> {
}
