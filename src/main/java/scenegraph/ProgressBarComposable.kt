package scenegraph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.milaren.asp.R

/**
 * Draws a rounded track, a filled bar and a thumb for the given fraction.
 */
class ProgressBarComposable(val fraction: Float) {

    @Composable
    fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        val pill = RoundedCornerShape(scaledDp(999))
        Box(
            Modifier.fillMaxWidth().height(scaledDp(3)).align(Alignment.Center)
                .background(colorResource(R.color.num_color_track), pill)
        )
        // The fraction is clamped to 0..1.
        val progress = fraction.coerceIn(0f, 1f)
        Box(
            Modifier.width(maxWidth * progress).height(scaledDp(3)).align(Alignment.CenterStart)
                .background(colorResource(R.color.num_color_progress), pill)
        )
        // The thumb's travel is the width minus the thumb, never below zero.
        val travel = (maxWidth - scaledDp(12)).coerceAtLeast(0.dp)
        Box(
            Modifier.offset(x = travel * progress).size(scaledDp(12)).align(Alignment.CenterStart)
                .background(colorResource(R.color.num_color_progress_fill), pill)
        )
    }
}
