package text.locale

import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList

object LocaleSpanFactory {

    fun toLocaleSpan(localeList: LocaleList): Any {
        val ts = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        // The array is copied before spreading, so the platform LocaleList never shares the array
        // built from the Compose locales.
        return LocaleSpan(android.os.LocaleList(*ts.copyOf()))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: LocaleList) {
        // Each locale must wrap an AndroidLocale; any other platform locale type throws
        // ClassCastException here.
        val platformLocaleList = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        val localeList = android.os.LocaleList(*platformLocaleList.copyOf())
        textPaint.textLocales = localeList
    }

}
