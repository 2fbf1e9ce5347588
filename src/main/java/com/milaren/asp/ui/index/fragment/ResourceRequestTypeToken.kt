package com.milaren.asp.ui.index.fragment

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.net.NetResponseBody

// Gson type of the decrypted resource response.
class ResourceRequestTypeToken : TypeToken<NetResponseBody<ResourceValue>>()
