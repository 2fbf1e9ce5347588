/*
 * Captures the nullable generic response type for Gson parsing at runtime.
 */
package com.milaren.asp.ui.photo.menu

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.NetResponseBody

class ResponseTypeToken : TypeToken<NetResponseBody<SubjectsBody?>?>()
