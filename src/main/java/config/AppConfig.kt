package config

/**
 * Process-wide flags of the photo save / one-key beautify flow (held for the app's lifetime).
 */
object AppConfig {
    /** The user chose to leave without saving: the next editor opens with isNeedSave off. */
    @JvmField
    var isSaveSkipped: Boolean = false

    /** A save of the current result was confirmed / requested; a second save shows the save dialog. */
    @JvmField
    var photoSaved: Boolean = false

    /** A permanent card was received while this flow ran. */
    @JvmField
    var isReceivedPermanentCard: Boolean = false

    /** Save the original size (no compression). */
    @JvmField
    var keepOriginal: Boolean = false

    /** Background colour (hex) last confirmed in the colour picker of the change-background panel. */
    @JvmField
    var bgColor: String = ""

    @JvmStatic
    fun isLoggedIn(accessToken: String?): Boolean = !accessToken.isNullOrEmpty()
}
