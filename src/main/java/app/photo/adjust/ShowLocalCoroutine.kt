/*
 * Shows a one-step guide that highlights the add button after a 300 ms delay. The builder and its
 * page are configured and shown on the main dispatcher. The page fades in over 500 ms and out over
 * 100 ms, and its action listener opens the local adjust panel.
 */
package app.photo.adjust

import android.view.animation.AlphaAnimation
import guide.GuideBuilder
import page.GuidePage
import app.screen.ResourceUtils
import com.milaren.asp.R
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showLocalCoroutine(activity: PhotoAdjustActivity) {
    // Only this delay runs on the caller's dispatcher; building and showing the views happens on
    // Main below.
    delay(300)
    withContext(Dispatchers.Main) {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 500
            // fillAfter keeps the final alpha after the animation ends.
            fillAfter = true
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 100
            fillAfter = true
        }
        val builder = GuideBuilder(activity).apply {
            label = "guide4"
            maxShowCount = 1
        }
        val step = GuidePage().apply {
            addHighlight(activity.binding.ivAdd, 1, 50, 15)
            layoutRes = R.layout.layout_guide_shape4
            clickIds = intArrayOf(R.id.tv_guide_next4)
            actionListener = GuidePage.OnLayoutInflatedListener {
                activity.openLocalAdjust()
            }
            // With cancelable false, the step is not dismissed by an outside tap.
            cancelable = false
            backgroundColor = ResourceUtils.getAppColor(R.color.black_66)
            enterAnimation = fadeIn
            exitAnimation = fadeOut
        }
        builder.pages.add(step)
        builder.show()
    }
}
