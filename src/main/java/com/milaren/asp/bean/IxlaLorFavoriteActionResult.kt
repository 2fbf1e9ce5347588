/*
 * Gson builds this result through a custom adapter that ignores the JSON's shape and keeps only
 * the first non-blank itemId it finds anywhere in the tree, or an empty string.
 */
package com.milaren.asp.bean

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(IxlaLorFavoriteActionResult.Adapter::class)
data class IxlaLorFavoriteActionResult(
    val itemId: String = "",
) {
    class Adapter : JsonDeserializer<IxlaLorFavoriteActionResult> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): IxlaLorFavoriteActionResult {
            val item = findItemId(json)
            return IxlaLorFavoriteActionResult(itemId = item)
        }

        // Searches arrays and objects depth-first for the first non-blank "itemId".
        private fun findItemId(element: JsonElement?): String {
            // A missing element or JSON null gives an empty string, which the searches above treat
            // as not found.
            if (element == null || element.isJsonNull) return ""
            when {
                element is JsonArray -> for (item in element) {
                    findItemId(item).takeIf { it.isNotBlank() }?.let { return it }
                }
                element is JsonObject -> {
                    // An object's own itemId wins over nested ones; if it is blank, the search
                    // goes on through the object's children in entry order.
                    element.asJsonObject.string("itemId")?.takeIf { it.isNotBlank() }?.let { return it }
                    element.asJsonObject.entrySet().forEach { (_, item) ->
                        findItemId(item).takeIf { it.isNotBlank() }?.let { return it }
                    }
                }
            }
            // Primitives, and containers with no usable itemId, end here with an empty string.
            return ""
        }
    }
}
