/*
 * Keeps the full generic type, NetResponseBody of SubjectsBody, available at runtime for JSON
 * parsing.
 */
package com.milaren.asp.ui.index.fragment

import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.NetResponseBody

internal class ResourceResponseType : TypeToken<NetResponseBody<SubjectsBody?>?>()
