/*
 * Converts a Compose LocaleList into the platform android.os.LocaleList. The result is either
 * wrapped in a LocaleSpan or set as a TextPaint's text locales.
 */
package text.locale

import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList

object LocaleSpanFactory {

    fun toLocaleSpan(localeList: LocaleList): Any {
        // Each locale goes through its language tag, so the platform list keeps the Compose list's
        // order.
        val ts = localeList.map { java.util.Locale.forLanguageTag(it.toLanguageTag()) }.toTypedArray()
        return LocaleSpan(android.os.LocaleList(*ts.copyOf()))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: LocaleList) {
        // Each Compose locale is turned into its java.util.Locale through its language tag.
        val platformLocaleList = localeList.map { java.util.Locale.forLanguageTag(it.toLanguageTag()) }.toTypedArray()
        val localeList = android.os.LocaleList(*platformLocaleList.copyOf())
        textPaint.textLocales = localeList
    }

}
