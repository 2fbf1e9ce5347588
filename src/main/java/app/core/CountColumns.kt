package app.core

/** Columns read from the count tunnel's record table (split out of app.core.AppConfig). */
object CountColumns {
    @JvmField
    val COLUMNS = arrayOf("", "type", "time", "value")
}
