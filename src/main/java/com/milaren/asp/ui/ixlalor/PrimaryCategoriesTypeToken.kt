/*
 * Gives Gson the full generic type of a response body that holds a list of filter options.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFilterOption
import com.milaren.asp.net.NetResponseBody

class PrimaryCategoriesTypeToken :
    TypeToken<NetResponseBody<java.util.ArrayList<IxlaLorFilterOption>>>()
