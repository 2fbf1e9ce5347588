package logging

import android.util.Log

/**
 * The app's logging facade. Every member writes one line through [android.util.Log].
 *
 * A message can be a plain value, a Throwable (logged with its stack trace) or a lazy
 * `() -> Any?` supplier, such as a Kotlin lambda or one of the project's `Lambda`/`Function0`
 * message classes. A supplier is invoked only when its priority passes [level].
 *
 * Callers disagree on argument order. Most `log`/`logWithTag`/`d`/`h` callers pass
 * (message, tag), and the other two-argument members take (tag, message). Each two-argument form
 * also works when either argument is a Throwable or a supplier.
 */
object Logger2 {
    /** Tag for calls that name none. */
    const val DEFAULT_TAG = "com.easy.core"

    /** Lowest [Log] priority that is written. Lower calls return without building their message. */
    @JvmField
    var level: Int = Log.VERBOSE

    // DEBUG: log and its plain-named variants.

    @JvmStatic fun log(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun log(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun log(message: Any?, tag: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun log(tag: String?, message: () -> Any?) { write(Log.DEBUG, tag, message, null) }

    /**
     * The shape of a Kotlin default-argument call (`log$default`). [extra] is a second tag or a
     * Throwable. The trailing default mask is ignored.
     */
    @JvmStatic fun log(tag: String?, extra: Any?, message: () -> Any?, mask: Int) {
        writeWithExtra(Log.DEBUG, tag, extra, message)
    }

    /** [priority] is a [Log] priority: 1 counts as VERBOSE and values above ASSERT as ASSERT. */
    @JvmStatic fun log(priority: Int, message: String?) { write(priority, null, message, null) }

    /** The same, formatted with [String.format] when [args] are given. */
    @JvmStatic fun log(priority: Int, format: String?, vararg args: Any?) {
        write(priority, null, { if (args.isEmpty() || format == null) format else String.format(format, *args) }, null)
    }

    @JvmStatic fun logLazy(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logLazy(tag: String?, message: () -> Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logWithTag(message: Any?, tag: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logWithTag(tag: String?, message: () -> Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logTagged(tag: String?, message: () -> Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logMessage(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logMessage(tag: Any?, message: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logMessage(tag: String?, extra: Any?, message: () -> Any?, mask: Int) {
        writeWithExtra(Log.DEBUG, tag, extra, message)
    }

    @JvmStatic fun logText(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logObject(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logEmpty(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logDivider(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun post(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun j(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun j(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun h(message: Any?, tag: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun g(message: Any?) { write(Log.DEBUG, null, message, null) }

    // VERBOSE and DEBUG.

    @JvmStatic fun trace(tag: Any?, message: Any?) { write(Log.VERBOSE, tag, message, null) }

    @JvmStatic fun v(tag: String?, message: Any?, throwable: Throwable?) { write(Log.VERBOSE, tag, message, throwable) }

    @JvmStatic fun debug(message: Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun debug(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun debug(tag: Any?, message: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun debug(tag: String?, message: () -> Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun debugLazy(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun d(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun d(message: Any?, tag: Any?) { write(Log.DEBUG, tag, message, null) }

    @JvmStatic fun logD(message: () -> Any?) { write(Log.DEBUG, null, message, null) }

    @JvmStatic fun logDebug(tag: Any?, message: Any?) { write(Log.DEBUG, tag, message, null) }

    /** A caught Throwable that the caller deliberately ignores; kept at DEBUG. */
    @JvmStatic fun ignoreThrowable(throwable: Throwable?) { write(Log.DEBUG, null, null, throwable) }

    // INFO.

    @JvmStatic fun info(message: Any?) { write(Log.INFO, null, message, null) }

    @JvmStatic fun info(message: () -> Any?) { write(Log.INFO, null, message, null) }

    @JvmStatic fun info(tag: Any?, message: Any?) { write(Log.INFO, tag, message, null) }

    @JvmStatic fun info(tag: String?, message: () -> Any?) { write(Log.INFO, tag, message, null) }

    @JvmStatic fun infoLazy(message: () -> Any?) { write(Log.INFO, null, message, null) }

    @JvmStatic fun i(tag: String?, message: () -> Any?) { write(Log.INFO, tag, message, null) }

    @JvmStatic fun logI(message: Any?) { write(Log.INFO, null, message, null) }

    @JvmStatic fun logInfo(tag: Any?, message: Any?) { write(Log.INFO, tag, message, null) }

    @JvmStatic fun record(tag: Any?, message: Any?) { write(Log.INFO, tag, message, null) }

    // WARN.

    @JvmStatic fun warn(message: () -> Any?) { write(Log.WARN, null, message, null) }

    @JvmStatic fun warn(tag: Any?, message: Any?) { write(Log.WARN, tag, message, null) }

    @JvmStatic fun warnLazy(message: () -> Any?) { write(Log.WARN, null, message, null) }

    @JvmStatic fun w(tag: Any?, message: Any?) { write(Log.WARN, tag, message, null) }

    @JvmStatic fun logWarn(tag: Any?, message: Any?) { write(Log.WARN, tag, message, null) }

    @JvmStatic fun logWarning(tag: Any?, message: Any?) { write(Log.WARN, tag, message, null) }

    @JvmStatic fun warnException(tag: Any?, message: Any?) { write(Log.WARN, tag, message, null) }

    @JvmStatic fun logWarnWithMessage(tag: String?, message: Any?, throwable: Throwable?) {
        write(Log.WARN, tag, message, throwable)
    }

    // ERROR.

    @JvmStatic fun e(message: () -> Any?) { write(Log.ERROR, null, message, null) }

    @JvmStatic fun e(tag: String?, message: () -> Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun e(tag: String?, extra: Any?, message: () -> Any?, mask: Int) {
        writeWithExtra(Log.ERROR, tag, extra, message)
    }

    @JvmStatic fun error(message: Any?) { write(Log.ERROR, null, message, null) }

    @JvmStatic fun error(message: () -> Any?) { write(Log.ERROR, null, message, null) }

    @JvmStatic fun error(tag: Any?, message: Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun error(tag: String?, message: () -> Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun error(tag: String?, message: Any?, throwable: Throwable?) { write(Log.ERROR, tag, message, throwable) }

    @JvmStatic fun logError(message: Any?) { write(Log.ERROR, null, message, null) }

    @JvmStatic fun logError(tag: Any?, message: Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun logError(tag: String?, message: Any?, throwable: Throwable?) { write(Log.ERROR, tag, message, throwable) }

    @JvmStatic fun logError(tag: String?, extra: Any?, message: () -> Any?, mask: Int) {
        writeWithExtra(Log.ERROR, tag, extra, message)
    }

    /** Logs [throwable] at [priority] (see [log]). Returns whether it was written. */
    @JvmStatic fun logError(priority: Int, throwable: Throwable?): Boolean = write(priority, null, null, throwable)

    @JvmStatic fun logErrorWithException(tag: String?, message: Any?, throwable: Throwable?) {
        write(Log.ERROR, tag, message, throwable)
    }

    @JvmStatic fun logErrorWithMessage(tag: String?, message: Any?, throwable: Throwable?) {
        write(Log.ERROR, tag, message, throwable)
    }

    @JvmStatic fun logErrorWithThrowable(tag: Any?, message: Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun logException(message: Any?) { write(Log.ERROR, null, message, null) }

    @JvmStatic fun logException(tag: Any?, message: Any?) { write(Log.ERROR, tag, message, null) }

    @JvmStatic fun exception(throwable: Throwable?) { write(Log.ERROR, null, null, throwable) }

    @JvmStatic fun printError(throwable: Throwable?) { write(Log.ERROR, null, null, throwable) }

    @JvmStatic fun logThrowable(throwable: Throwable?) { write(Log.ERROR, null, null, throwable) }

    /** Logs [throwable] at [priority] (see [log]). */
    @JvmStatic fun logThrowable(priority: Int, throwable: Throwable?) { write(priority, null, null, throwable) }

    // Stack trace text for use as a message.

    @JvmStatic fun getStackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    @JvmStatic fun stackTrace(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    @JvmStatic fun stackTraceOf(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    /**
     * The mask-shaped calls pass either ("liveTag", null), (null, "liveTag") or
     * ("requestTag", throwable) as the first two arguments.
     */
    private fun writeWithExtra(priority: Int, tag: String?, extra: Any?, message: () -> Any?) {
        if (extra is Throwable) write(priority, tag, message, extra) else write(priority, tag ?: extra, message, null)
    }

    /**
     * Writes one line. A Throwable given as the tag or the message becomes the throwable, and a
     * `() -> Any?` given as the message or the tag is invoked here, after the level check.
     */
    private fun write(priority: Int, tag: Any?, message: Any?, throwable: Throwable?): Boolean {
        val p = priority.coerceIn(Log.VERBOSE, Log.ASSERT)
        if (p < level) return false
        var t = throwable
        var tagValue = tag
        var msgValue = message
        if (msgValue is Throwable && t == null) { t = msgValue; msgValue = null }
        if (tagValue is Throwable && t == null) { t = tagValue; tagValue = null }
        // (supplier, "tag") and ("tag", supplier) both end up with the supplier as the message.
        if (tagValue is Function0<*> && msgValue !is Function0<*>) { val s = tagValue; tagValue = msgValue; msgValue = s }
        val text = resolve(msgValue)
        val body = when {
            t == null -> text ?: "null"
            text.isNullOrEmpty() -> Log.getStackTraceString(t)
            else -> text + '\n' + Log.getStackTraceString(t)
        }
        val tagText = resolve(tagValue)?.takeIf { it.isNotEmpty() } ?: DEFAULT_TAG
        Log.println(p, tagText, body)
        return true
    }

    private fun resolve(value: Any?): String? = when (value) {
        null -> null
        is Function0<*> -> value.invoke()?.toString()
        else -> value.toString()
    }

    // The try-on model screen's favorite items (IxlaLorModelActivity's favorite categories).

    /** A favorite item's record id. */
    @JvmStatic fun itemIdOf(item: com.milaren.asp.bean.IxlaLorFavoriteItem): String = item.itemId.trim()

    /** A favorite item's model id, for items without a record id. */
    @JvmStatic fun fallbackIdOf(item: com.milaren.asp.bean.IxlaLorFavoriteItem): String = item.id.trim()

    /** The template code of the model a favorite item holds. */
    @JvmStatic fun templateCodeOf(item: com.milaren.asp.bean.IxlaLorFavoriteItem): String = item.code.ifBlank { item.id }

    /**
     * The model cards of favorite [items] listed under [parentCode]: each one favorited, with its
     * record id; a blank category becomes the first of its subject codes that is one of
     * [mainCategories]; items with no picture are left out.
     */
    @JvmStatic fun buildCategoryItems(
        items: List<com.milaren.asp.bean.IxlaLorFavoriteItem>,
        parentCode: String,
        favoriteTag: String,
        sourceType: String,
        mainCategories: List<com.milaren.asp.bean.IxlaLorFilterOption>
    ): List<com.milaren.asp.bean.IxlaLorModelItem> = items.mapNotNull { item ->
        val cover = item.coverUrl.ifBlank { item.imageUrl.ifBlank { item.url.ifBlank { item.resUrl } } }
        val res = item.resUrl.ifBlank { item.origUrl.ifBlank { cover } }
        if (cover.isBlank()) return@mapNotNull null
        val codes = item.subjectCodes.split(",").map { it.trim() }
        val category = item.category.ifBlank { item.categoryCode }
            .ifBlank { codes.firstOrNull { code -> mainCategories.any { it.code == code } }.orEmpty() }
        val name = item.name.ifBlank { item.modelName.ifBlank { item.itemName.ifBlank { item.title } } }
        com.milaren.asp.bean.IxlaLorModelItem(
            fallbackIdOf(item).ifBlank { itemIdOf(item) }, templateCodeOf(item), category, item.subjectCodes,
            item.localIndex, parentCode, name, favoriteTag, cover, res, 1, sourceType,
            item.payloadJson, "", itemIdOf(item)
        )
    }
}
