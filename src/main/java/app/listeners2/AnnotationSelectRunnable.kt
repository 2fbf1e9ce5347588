package app.listeners2

import app.ui.menu.AnnotationFragment
import app.ui.menu.AnnotationTextFragment

/**
 * Posted once the annotation pager has moved to its text page: the text entered on the shape page
 * shows in the text page ([kind] 5 is the text page's text).
 */
class AnnotationSelectRunnable(
    private val fragment: AnnotationFragment,
    private val kind: Int,
    private val text: String
) : Runnable {
    override fun run() {
        val page = fragment.pagerAdapter?.findFragment(1) as? AnnotationTextFragment ?: return
        page.showText(text, null, null)
    }
}
