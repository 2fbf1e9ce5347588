package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings (warm-prompt flag, token, cached JSON lists, camera id ...), all in
 * one SharedPreferences file.
 *
 * Values are typed by what is passed: [put] stores a String, Int, Boolean, Long or Float as that
 * type (anything else as its toString(), null removes the key), and [get] reads the key as the
 * type of its default value, e.g. `get(ctx, "WarmPrompt", 0) as? Int` or
 * `get(ctx, "LaunchScreenAd", "") as String`. A key that is missing, or was stored as another
 * type, gives the default back. Writes use apply(), so a read right after a write already sees the
 * new value.
 */
object PreferenceStore {

    private const val FILE_NAME = "app_prefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Kotlin callers may also write `PreferenceStore[ctx, key, default]`. */
    @JvmStatic
    operator fun get(context: Context, key: String, defaultValue: Any?): Any? {
        val sp = prefs(context)
        return try {
            when (defaultValue) {
                is String -> sp.getString(key, defaultValue)
                is Int -> sp.getInt(key, defaultValue)
                is Boolean -> sp.getBoolean(key, defaultValue)
                is Long -> sp.getLong(key, defaultValue)
                is Float -> sp.getFloat(key, defaultValue)
                null -> sp.getString(key, null)
                else -> defaultValue
            }
        } catch (e: ClassCastException) {
            defaultValue
        }
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = prefs(context).edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

}
