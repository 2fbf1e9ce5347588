package adjust

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.photo.adjust.NoOpImageSaveListener
import app.photo.adjust.StringPairCallback
import com.milaren.asp.R

/**
 * The picture beautification page: the chosen image (or the prompt to pick one) and the pick,
 * adjust and filter entries.
 */
object BeautificationContent {

    /** Where the content reports a picked feature key with the image path; nothing by default. */
    @JvmField
    val localImageSelectListener: ProvidableCompositionLocal<StringPairCallback> =
        staticCompositionLocalOf { NoOpImageSaveListener() }

    /**
     * Shows the image at [path]; tapping it (or the prompt when [path] is blank) calls [onSelect],
     * the two entries below call [onAdjust] and [onFilter].
     */
    @Composable
    fun show(path: String, onSelect: () -> Any?, onAdjust: () -> Any?, onFilter: () -> Any?) {
        val bitmap = remember(path) { if (path.isBlank()) null else BitmapFactory.decodeFile(path) }
        Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
            Box(
                Modifier.fillMaxWidth().weight(1f).clickable { onSelect() },
                contentAlignment = Alignment.Center
            ) {
                if (bitmap != null) {
                    Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                } else {
                    Text("请先上传图片", color = colorResource(R.color.black), fontSize = 16.sp)
                }
            }
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Entry("更换图片", onSelect)
                Entry("调整", onAdjust)
                Entry("滤镜", onFilter)
            }
        }
    }

    @Composable
    private fun androidx.compose.foundation.layout.RowScope.Entry(label: String, onClick: () -> Any?) {
        Box(Modifier.weight(1f).clickable { onClick() }.padding(12.dp), contentAlignment = Alignment.Center) {
            Text(label, color = colorResource(R.color.black), fontSize = 16.sp)
        }
    }
}
