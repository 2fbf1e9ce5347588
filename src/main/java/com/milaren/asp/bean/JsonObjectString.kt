package com.milaren.asp.bean

import com.google.gson.JsonObject

/**
 * Reads [key] of this JSON object as text: a primitive value as its string form, "" when the key is
 * absent, null or not a primitive (the beans' adapters trim and blank-check the result).
 */
internal fun JsonObject.string(key: String): String {
    val element = get(key)
    return if (element != null && element.isJsonPrimitive) element.asString else ""
}
