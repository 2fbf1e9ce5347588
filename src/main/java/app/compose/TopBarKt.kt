@file:JvmName("TopBarKt")

package app.compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.easy.core.AppConfig
import com.easy.core.R

@Composable
private fun scaled(value: Int): Dp = ComposeDimensKt.scaledDp(value, currentComposer).dp

/**
 * Draws an optional status-bar strip, then an optional toolbar box with back button, centered
 * title and trailing actions, then an optional divider. Each value prefers the live override
 * state and falls back to the spec.
 */
@Composable
fun TopBar(config: RootViewConfig, spec: ToolbarSpec, activity: Activity? = null) {
    val dimens = ComposeDimensKt.currentDimens(currentComposer)
    val overrides = spec.navigationSpec
    var statusBarColor = overrides?.subtitle?.value as Int? ?: spec.tintColor
    val toolbarColor = overrides?.primaryAction?.value as Int? ?: spec.titleRes ?: statusBarColor
    (overrides?.secondaryAction?.value as Int? ?: spec.subtitleRes)?.let { statusBarColor = it }
    val titleColor = overrides?.hint?.value as Int? ?: spec.backgroundRes
    val backIcon = overrides?.badge?.value as Int? ?: spec.backIconRes
    val collapsedBackIcon = overrides?.tint?.value as Int? ?: spec.menuIconRes
    val showStatusBar = overrides?.visible?.value as Boolean? ?: spec.isEnabled
    val showToolbar = overrides?.enabled?.value as Boolean? ?: spec.isVisible
    val showDivider = overrides?.selected?.value as Boolean? ?: spec.showDivider
    val title = overrides?.title?.value as CharSequence? ?: spec.title
    @Suppress("UNCHECKED_CAST")
    val items = overrides?.actionItems?.value as List<DimensVariant>? ?: spec.actionItems
    // Progress comes from the override state, the spec's state, then the spec's plain value;
    // null means no scroll fading at all.
    val progress = (overrides?.expanded?.value as Float? ?: spec.logoSpec?.value ?: spec.logo)?.coerceIn(0f, 1f)
    val appConfig = AppConfig.Instance.getInstance()
    val statusBarHeight = with(LocalDensity.current) { appConfig.position.toDp() }
    val alpha = progress ?: 1f
    val swapIcon = spec.hasMenu
    val backPainter = if (swapIcon && progress != null && progress < 0.5f) {
        painterResource(collapsedBackIcon)
    } else {
        painterResource(backIcon)
    }
    // When icons swap, the icon fades out over the first half and back in over the second.
    val iconAlpha = when {
        progress == null -> 1f
        !swapIcon -> progress
        progress < 0.5f -> 1f - progress * 2f
        else -> (progress - 0.5f) * 2f
    }.coerceIn(0f, 1f)
    Column(Modifier.fillMaxWidth()) {
        if (config.showStatusBar && showStatusBar) {
            Box(Modifier.fillMaxWidth().height(statusBarHeight)) {
                Spacer(Modifier.fillMaxSize().alpha(alpha).background(colorResource(statusBarColor)))
            }
        }
        if (showToolbar) {
            Box(Modifier.fillMaxWidth().height(scaled(spec.height))) {
                Box(Modifier.fillMaxSize().alpha(alpha).background(colorResource(toolbarColor)))
                if (spec.isCentered) {
                    Box(
                        Modifier.align(Alignment.CenterStart).fillMaxHeight()
                            .clickable {
                                val onBack = spec.onNavigate
                                if (onBack != null) {
                                    onBack()
                                } else {
                                    (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                                }
                            }
                            .padding(start = scaled(spec.paddingStart), end = scaled(spec.paddingEnd)),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(backPainter, "Back", Modifier.alpha(iconAlpha))
                    }
                }
                Text(
                    title?.toString() ?: "",
                    Modifier.align(Alignment.Center).alpha(alpha).padding(horizontal = scaled(spec.paddingTop))
                        .widthIn(max = scaled(spec.paddingBottom)),
                    color = colorResource(titleColor),
                    fontSize = maxOf(spec.iconSize * dimens.scale, dimens.minValue).sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Row(
                    Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(end = scaled(spec.flags)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Built-in items come before the caller's custom actions.
                    renderItems(items)
                    spec.actions.invoke(this, currentComposer, 6)
                }
            }
        }
        if (showToolbar && showDivider) {
            Divider(Modifier.alpha(alpha), thickness = 1.dp, color = colorResource(R.color.toolbar_line_bg))
        }
    }
}

/**
 * Draws each toolbar item as a clickable box chosen by its variant type.
 */
@Composable
fun RowScope.renderItems(items: List<DimensVariant>) {
    for (item in items) {
        when (item) {
            is DimensVariant.DesktopVariant ->
                Box(Modifier.fillMaxHeight().clickable { }.padding(end = scaled(0)), contentAlignment = Alignment.Center) {}
            is DimensVariant.TabletVariant ->
                Box(Modifier.fillMaxHeight().clickable { }.padding(scaled(0)), contentAlignment = Alignment.Center) {}
            else -> {}
        }
    }
}
