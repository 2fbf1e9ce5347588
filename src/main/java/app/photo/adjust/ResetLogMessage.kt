package app.photo.adjust

/** Log line of the reflection tool's reset (its picture is rebuilt after the reset). */
object ResetLogMessage : () -> Any {
    override fun invoke(): Any = "doReset reflection"
}
