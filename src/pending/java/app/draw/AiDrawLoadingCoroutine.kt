/*
 * Shows each drawLoadingList entry in turn in the loading hint, one per second, wrapping by
 * modulo; an empty list throws ArithmeticException.
 */
package app.draw

import com.milaren.asp.ui.draw.DrawDetailsActivity
import kotlinx.coroutines.delay

suspend fun aiDrawLoadingCoroutine(
    drawLoadingList: MutableList<String>,
    activity: DrawDetailsActivity
) {
    for (i in 0 until 10000000) {
        val position = i % drawLoadingList.size
        activity.binding.tvDrawLoadingHint.text = drawLoadingList[position]
        delay(1000)
    }
}
