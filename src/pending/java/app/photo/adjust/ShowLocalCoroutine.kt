package app.photo.adjust

import android.view.animation.AlphaAnimation
import guide.GuideBuilder
import app.guidestep.GuideStep
import app.screen.ResourceUtils
import com.milaren.asp.R
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shows guide "guide4" on the add button after a 300 ms delay, and only once the activity has laid
 * out.
 */
suspend fun showLocalCoroutine(activity: PhotoAdjustActivity) {
    delay(300)
    withContext(Dispatchers.Main) {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 500
            fillAfter = true
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 100
            fillAfter = true
        }
        val builder = GuideBuilder(activity).apply {
            guideId = "guide4"
            priority = 1
            cancelable = true
        }
        val step = GuideStep().apply {
            setTarget(activity.binding.ivAdd, 1, 50, 15)
            setLayoutRes(R.layout.layout_guide_shape4, R.id.tv_guide_next4)
            // The guide's callback opens local adjust.
            setCallback {
                activity.openLocalAdjust()
            }
            // With setDismissable(false), the step is not dismissed by an outside tap even though
            // the builder is cancelable.
            setDismissable(false)
            backgroundColor = ResourceUtils.getAppColor(R.color.black_66)
            // Fades in over 500 ms and out over 100 ms; fillAfter keeps the end alpha.
            enterAnimation = fadeIn
            exitAnimation = fadeOut
        }
        builder.addStep(step)
        builder.show()
    }
}
