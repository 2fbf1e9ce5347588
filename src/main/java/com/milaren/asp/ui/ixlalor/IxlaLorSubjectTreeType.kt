/*
 * Captures NetResponseBody<IxlaLorSubjectTreeBody> as a full generic type for Gson
 * deserialization.
 */
package com.milaren.asp.ui.ixlalor

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import com.milaren.asp.net.NetResponseBody

private class IxlaLorSubjectTreeType :
    TypeToken<NetResponseBody<IxlaLorSubjectTreeBody>>()
