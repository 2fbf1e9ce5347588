package scenegraph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import app.compose.ComposeDimens
import com.milaren.asp.R

/**
 * Placeholder shown while a scene is generating: icon, percentage, section column and wait hint.
 */
class GeneratingPlaceholder(val sceneIndex: Int, val theme: ComposeDimens, val itemSize: Float) {

    private fun textSize(value: Int) = maxOf(value * theme.scale, theme.minValue).sp

    @Composable
    fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        // the icon takes 70% of the shorter side
        val iconSize = min(maxWidth, maxHeight) * 0.7f
        Column(Modifier.align(Alignment.Center).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.offset(y = (-90).dp).fillMaxWidth().height(iconSize)) {
                SceneFusionIcon(Modifier.size(iconSize).align(Alignment.TopCenter))
                Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "$sceneIndex%", color = colorResource(R.color.num_color_option_normal),
                        fontSize = textSize(18), fontWeight = FontWeight.Bold
                    )
                    SectionColumn(itemSize, Modifier.fillMaxWidth().padding(top = scaledDp(14)))
                    Text(
                        "AI生成中，耗时大约35秒，请您耐心等待......", Modifier.padding(top = scaledDp(20)),
                        color = colorResource(R.color.num_color_hint), fontSize = textSize(14)
                    )
                }
            }
        }
    }
}
