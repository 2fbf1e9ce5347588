@file:JvmName("SceneFusionComposeKt")

package scenegraph

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ComposeDimensKt
import com.milaren.asp.R

@Composable
internal fun scaledDp(value: Int): Dp = ComposeDimensKt.scaledDp(value, currentComposer).dp

/**
 * Draws the background-task card: a gray full-size box with a camera image, a generating
 * placeholder and a pill button that moves the task to the background.
 */
@Composable
fun BackgroundTaskCard(state: Int, progress: Float, enabled: Boolean, onClick: () -> Any? = EmptyAction.INSTANCE) {
    val dimens = ComposeDimensKt.currentDimens(currentComposer)
    Box(Modifier.fillMaxSize().background(colorResource(R.color.gray_100))) {
        Image(
            painterResource(R.drawable.agi_bot_camera), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        BoxWithConstraints(Modifier.fillMaxSize()) {
            GeneratingPlaceholder(state, dimens, progress).invoke(this)
        }
        // The 999 dp corner radius makes the button ends fully round.
        val pill = RoundedCornerShape(scaledDp(999))
        Box(
            Modifier.align(Alignment.BottomCenter)
                .padding(horizontal = scaledDp(54), vertical = scaledDp(81))
                .width(scaledDp(215)).height(scaledDp(40))
                .alpha(if (enabled) 1f else 0.4f)
                .background(colorResource(R.color.white), pill)
                .border(scaledDp(1), colorResource(R.color.black_slightly), pill)
                .clickable(enabled = enabled) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                "转入后台执行", color = colorResource(R.color.black_slightly),
                fontSize = maxOf(18 * dimens.scale, dimens.minValue).sp, fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Shows the animated generation image filling the modifier.
 */
@Composable
fun SceneFusionIcon(modifier: Modifier = Modifier) {
    AndroidView(factory = { ImageViewFactory.INSTANCE.invoke(it) as android.widget.ImageView }, modifier = modifier,
        update = { GifImageLoader.INSTANCE.invoke(it) })
}

/**
 * A column that places a 6 dp tall progress bar across the full width with 75 dp of horizontal
 * padding. The given modifier is applied to the column only, not to the bar.
 */
@Composable
fun SectionColumn(progress: Float, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = scaledDp(75)).height(scaledDp(6))) {
            ProgressBarComposable(progress).invoke(this)
        }
    }
}
