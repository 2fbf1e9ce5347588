/*
 * Captures NetResponseBody<PageBody> as a full generic type for JSON parsing.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.PageBody
import com.milaren.asp.net.NetResponseBody

class PageModelTypeToken : TypeToken<NetResponseBody<PageBody>>()
