@file:JvmName("IxlaLorProgressKt")

package ixlalor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ComposeDimensKt
import com.milaren.asp.R

/** Half of the scaled design value, as the layouts here are drawn at double design size. */
@Composable
private fun half(value: Int): Dp = (ComposeDimensKt.scaledDp(value, currentComposer) / 2f).dp

/**
 * Draws a progress row: a rounded track with a filled part and thumb, then the percent as text.
 */
@Composable
fun drawPercentLoader(percent: Int, fraction: Float, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        BoxWithConstraints(Modifier.weight(1f).height(half(44))) {
            val thumbSize = half(38)
            val trackHeight = half(12)
            // Thumb travel is the width minus the thumb, never negative.
            val thumbTravel = (maxWidth - thumbSize).coerceAtLeast(0.dp)
            val pill = RoundedCornerShape(999.dp)
            Box(
                Modifier.align(Alignment.CenterStart).fillMaxWidth().height(trackHeight)
                    .background(colorResource(R.color.num_color_track), pill)
            )
            Box(
                Modifier.align(Alignment.CenterStart).width(maxWidth * fraction).height(trackHeight)
                    .background(colorResource(R.color.num_color_progress), pill)
            )
            Image(
                painterResource(R.mipmap.ai_wear_try_one_progress_button), null,
                Modifier.align(Alignment.CenterStart).offset(x = thumbTravel * fraction).size(thumbSize)
            )
        }
        Text(
            "$percent%",
            Modifier.padding(start = half(14)),
            color = colorResource(R.color.num_color_label),
            fontSize = 13.sp
        )
    }
}

/**
 * Full-screen panel shown while generating: image background, bottom gradient, a message, the
 * progress row and a button that moves the task to the background.
 */
@Composable
fun drawGeneratingPanel(percent: Int, fraction: Float, enabled: Boolean, onBackground: () -> Any? = NoopAction.INSTANCE) {
    val baseColor = Color.White
    Box(Modifier.fillMaxSize().background(baseColor)) {
        Image(
            painterResource(R.mipmap.ai_wear_try_one_bg), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The image fades into the base colour at the bottom.
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(half(360))
                .background(Brush.verticalGradient(listOf(baseColor.copy(alpha = 0f), baseColor.copy(alpha = 0.86f), baseColor)))
        )
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .padding(start = half(45), end = half(45), bottom = half(58)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("AI生成中，耗时大约95秒，请耐心等待......", color = colorResource(R.color.num_color_hint), fontSize = 12.sp)
            drawPercentLoader(percent, fraction, Modifier.fillMaxWidth().padding(top = half(18)))
            // A disabled button is drawn at 40% opacity and does not react to clicks.
            Row(
                Modifier.padding(top = half(32)).alpha(if (enabled) 1f else 0.4f)
                    .clickable(enabled = enabled) { onBackground() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "转入后台执行", color = colorResource(R.color.num_color_bg_task_text), fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
