package check

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * Checks on the form of strings.
 */
object StringChecker {

    /** Whether the text parses as a JSON object or array. */
    @JvmStatic
    fun isJson(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        return try {
            val element = JsonParser.parseString(text)
            element.isJsonObject || element.isJsonArray
        } catch (e: JsonParseException) {
            false
        }
    }
}
