package com.milaren.asp.ui.index.fragment

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.XrjPoster
import com.milaren.asp.net.NetResponseBody

// Gson type of the decrypted poster response.
class XrjPosterTypeToken : TypeToken<NetResponseBody<XrjPoster>>()
