/*
 * Gson type token keeping ArrayList<PhotoAdjustMenuBean> so stored JSON decodes into typed menu
 * entries.
 */
package com.milaren.asp.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.beautify.PhotoAdjustMenuBean;

public final class PreferencesUtil$getAdjustMenuList$list$1 extends TypeToken<ArrayList<PhotoAdjustMenuBean>> {
}
