package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.compose.SmartSwipeRefreshState.RefreshState

/**
 * Indicators for [SmartSwipeRefresh].
 */
object RefreshHeaders {

    /**
     * A text line telling the header state of [state].
     */
    @Composable
    fun defaultHeader(state: SmartSwipeRefreshState, modifier: Modifier = Modifier, textColor: Color = Color.Gray) {
        val text = when (state.headerState) {
            RefreshState.IDLE, RefreshState.TIPS_DOWN -> "下拉刷新"
            RefreshState.TIPS_RELEASE -> "释放刷新"
            RefreshState.REFRESHING -> "刷新中..."
            RefreshState.SUCCESS -> "刷新成功"
            RefreshState.ERROR -> "刷新失败"
        }
        Box(modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
            Text(text, color = textColor, fontSize = 14.sp)
        }
    }
}
