/*
 * Draws the body view into a new bitmap sized to the view model's origin matrix and hands it to
 * the reflection view as its source, all on the main thread.
 */
package app.photo.adjust

import android.graphics.Bitmap
import android.graphics.Canvas
import app.ui.menu.ReflectionPanelFragment
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoAdjustActivity.defReflectionCoroutine(fragment: ReflectionPanelFragment): Unit {
    withContext(Dispatchers.Main) {
        val matrix = viewModel.originMat
        val bitmap = Bitmap.createBitmap(matrix.width(), matrix.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.bodyView.drawTo(canvas)
        binding.viewReflection.setReflectionOriginalBitmap(bitmap)
        // The panel is bound only after the reflection view has its source bitmap.
        fragment.bindActivity(this@defReflectionCoroutine)
    }
}
