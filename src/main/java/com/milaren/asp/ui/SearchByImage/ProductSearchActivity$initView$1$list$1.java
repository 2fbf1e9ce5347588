/*
 * Captures the generic type ArrayList<PayLoadImg> so the product list can be decoded from JSON.
 */
package com.milaren.asp.ui.SearchByImage;

import com.google.gson.reflect.TypeToken;
import com.milaren.asp.response.PayLoadImg;

import java.util.ArrayList;

public final class ProductSearchActivity$initView$1$list$1 extends TypeToken<ArrayList<PayLoadImg>> {
}
