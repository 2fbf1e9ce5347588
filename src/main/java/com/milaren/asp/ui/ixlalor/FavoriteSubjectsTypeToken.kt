/*
 * Captures the full generic type of the subject tree reply for JSON parsing.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import com.milaren.asp.net.NetResponseBody

class FavoriteSubjectsTypeToken : TypeToken<NetResponseBody<IxlaLorSubjectTreeBody>>()
