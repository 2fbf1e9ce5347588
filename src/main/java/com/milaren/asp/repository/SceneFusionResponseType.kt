/*
 * Carries the generic NetResponseBody<SubmitArt> type so Gson can parse the decrypted submission
 * reply.
 */
package com.milaren.asp.repository

import com.google.gson.reflect.TypeToken
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.SubmitArt

class SceneFusionResponseType : TypeToken<NetResponseBody<SubmitArt>>()
