/*
 * Suspends without blocking the thread, then clears the view's edit state and redraws it.
 */
package app.blur

import com.milaren.asp.ui.photo.view.BlurBackgroundView
import kotlinx.coroutines.delay

suspend fun delayUnShowView(view: BlurBackgroundView) {
    delay(300)//延迟300毫秒后隐藏编辑状态
    view.setShowEdit(false)
    view.invalidate()
}
