/*
 * Carries the generic NetResponseBody<JsonElement> type so Gson can parse the decrypted reply.
 */
package com.milaren.asp.repository

import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.NetResponseBody
import com.google.gson.JsonElement

class PostSimilarItemResponseType : TypeToken<NetResponseBody<JsonElement>>()
