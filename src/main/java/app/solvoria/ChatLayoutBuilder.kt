package app.solvoria

import com.milaren.asp.ui.solvoRia.AIChatActivity

/**
 * Runs once the chat has typed the plan's parameter rows: lays out the result cards and the bottom
 * bar under them and scrolls the chat to its end.
 */
class ChatLayoutBuilder(private val activity: AIChatActivity) : () -> Unit {
    override fun invoke() {
        // The screen may have closed while the rows were being typed.
        if (!activity.isAlive(null)) return
        activity.refreshImageList()
        activity.updateBottomBar()
        activity.layoutContent()
    }
}
