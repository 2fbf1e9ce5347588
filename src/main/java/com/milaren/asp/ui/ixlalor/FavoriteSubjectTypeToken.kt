/*
 * Carries the generic type of a favorite-item list response for Gson parsing.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFavoriteItem
import com.milaren.asp.net.NetResponseBody

class FavoriteSubjectTypeToken : TypeToken<NetResponseBody<ArrayList<IxlaLorFavoriteItem>>?>()
