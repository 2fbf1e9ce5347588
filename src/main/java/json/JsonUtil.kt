package json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * JSON conversion over one shared Gson.
 *
 * - [toJson] writes any object (null gives "null").
 * - [fromJson] reads a class (`fromJson(Foo::class.java, text)`) or a generic type
 *   (`fromJson<NetResponseBody<Foo>>(text, object : TypeToken<...>() {}.type)`). Null, blank or
 *   malformed text gives null instead of throwing.
 * - [getValue] reads one top-level entry of a JSON object, e.g. `getValue(resVal, "color")?.asString`;
 *   null when the text is not an object or the entry is missing or JSON null.
 */
object JsonUtil {

    /** The shared Gson, also used directly by callers that read from a JsonReader. */
    @JvmField
    val parser: Gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = parser.toJson(value)

    @JvmStatic
    fun <T> fromJson(cls: Class<T>, json: String?): T? {
        if (json.isNullOrBlank()) return null
        return try {
            parser.fromJson(json, cls)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        return try {
            parser.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }


    /** The JSON tree of [json]; throws JsonParseException when it is malformed. */
    @JvmStatic
    fun parse(json: String): JsonElement = JsonParser.parseString(json)

    @JvmStatic
    fun getValue(json: String?, key: String): JsonElement? {
        if (json.isNullOrBlank()) return null
        return try {
            val root = JsonParser.parseString(json)
            if (root.isJsonObject) root.asJsonObject.get(key)?.takeUnless { it.isJsonNull } else null
        } catch (e: JsonParseException) {
            null
        }
    }

}
