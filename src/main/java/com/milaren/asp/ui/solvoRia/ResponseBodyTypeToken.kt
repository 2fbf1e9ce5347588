/*
 * Captures NetResponseBody<JsonElement> as a Gson TypeToken, so the generic argument survives
 * erasure.
 */
package com.milaren.asp.ui.solvoRia

import com.google.gson.JsonElement as ApiResponse
import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.NetResponseBody

internal class ResponseBodyTypeToken : TypeToken<NetResponseBody<ApiResponse>>()
