@file:JvmName("MessageComposeKt")

package com.milaren.asp.ui.message

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ComposeDimensKt
import com.milaren.asp.R
import com.milaren.asp.bean.MessageRecordData
import km.EmptyState
import messages.ImageBindingAction
import messages.ImageViewFactory
import ui.compose.RefreshHeaders
import ui.compose.SmartSwipeRefresh
import ui.compose.SmartSwipeRefreshState
import ui.compose.SmartSwipeRefreshState.RefreshState

@Composable
private fun scaledDp(value: Int): Dp = ComposeDimensKt.scaledDp(value, currentComposer).dp

@Composable
private fun scaledSp(value: Int): TextUnit {
    val dimens = ComposeDimensKt.currentDimens(currentComposer)
    return maxOf(value * dimens.scale, dimens.minValue).sp
}

/**
 * A full-width picture loaded from [url], its height following the picture up to 400 dp.
 */
@Composable
fun BannerImage(url: String) {
    val updateAction = remember(url) { ImageBindingAction(url) }
    AndroidView(
        factory = { ImageViewFactory.instance.invoke(it) as ImageView },
        modifier = Modifier.fillMaxWidth().wrapContentHeight().heightIn(max = scaledDp(400))
            .clip(RoundedCornerShape(scaledDp(0))),
        update = { updateAction.invoke(it) }
    )
}

/**
 * One message: logo, title with time, content and banner in a clickable row, then a full-width
 * action bar that opens the message too.
 */
@Composable
fun MessageItem(data: MessageRecordData, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .padding(start = scaledDp(0), top = scaledDp(12), end = scaledDp(10), bottom = scaledDp(12))
    ) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Image(
                painterResource(R.mipmap.ic_login_logo_circular), null, Modifier.size(scaledDp(45)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(scaledDp(12)))
            Column(Modifier.weight(1f)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        data.title, Modifier.weight(1f), color = colorResource(R.color.num_color_text_gray),
                        fontSize = scaledSp(15), fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Fall back from creation time to time and then to date when the earlier one is blank
                    val createTime = data.createTime.ifBlank { data.time.ifBlank { data.date } }
                    if (createTime.isNotBlank()) {
                        Spacer(Modifier.width(scaledDp(8)))
                        Text(
                            createTime, color = colorResource(R.color.num_color_text_disabled),
                            fontSize = scaledSp(12), overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                }
                Spacer(Modifier.height(scaledDp(5)))
                Text(
                    data.content, color = colorResource(R.color.num_color_text_disabled), fontSize = scaledSp(14),
                    overflow = TextOverflow.Ellipsis
                )
                val banner = data.banner.ifBlank { data.notificationImg }
                if (banner.isNotBlank()) {
                    Spacer(Modifier.height(scaledDp(10)))
                    BannerImage(banner)
                }
            }
        }
        Spacer(Modifier.height(scaledDp(10)))
        Text(
            "",
            Modifier.fillMaxWidth().padding(start = scaledDp(57)).background(colorResource(R.color.num_color_upload_entry))
                .clickable(onClick = onClick).padding(vertical = scaledDp(8)),
            color = colorResource(R.color.num_color_text_gray), fontSize = scaledSp(14), textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}

/**
 * The messages in a lazy column; a click on a row hands its record to [onItemClick].
 */
@Composable
fun MessageList(messages: List<MessageRecordData>, onItemClick: (MessageRecordData) -> Unit) {
    val horizontalPadding = scaledDp(10)
    val verticalPadding = scaledDp(8)
    LazyColumn(
        Modifier.fillMaxSize().background(colorResource(R.color.num_color_white)),
        contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        verticalArrangement = Arrangement.spacedBy(scaledDp(0))
    ) {
        items(messages.size) { index ->
            val message = messages[index]
            MessageItem(message) { onItemClick(message) }
        }
    }
}

/**
 * The message page: a pull-to-refresh box over the loading text, the empty state or the list.
 * [refreshStatus] ends the refresh once it reports SUCCESS or ERROR.
 */
@Composable
fun MessageScreen(
    state: MessageState,
    onRetry: () -> Unit,
    onRefresh: suspend () -> Unit,
    refreshStatus: RefreshState,
    onItemClick: (MessageRecordData) -> Unit
) {
    val refreshState = remember { SmartSwipeRefreshState() }
    // Only a finished refresh is applied; any other status keeps the current header state
    LaunchedEffect(refreshStatus) {
        if (refreshStatus == RefreshState.SUCCESS || refreshStatus == RefreshState.ERROR) {
            refreshState.headerState = refreshStatus
        }
    }
    SmartSwipeRefresh(
        Modifier.fillMaxSize().background(colorResource(R.color.num_color_page_bg)),
        refreshState,
        onRefresh,
        headerIndicator = { RefreshHeaders.defaultHeader(refreshState) }
    ) {
        Box(Modifier.fillMaxSize()) {
            when (state) {
                is MessageState.Idle -> {}
                is MessageState.Loading -> MessageText(
                    "", Modifier.align(Alignment.Center).clickable(onClick = onRetry)
                )
                is MessageState.Success -> {
                    if (state.data.list.isEmpty()) {
                        EmptyState("")
                    } else {
                        MessageList(state.data.list, onItemClick)
                    }
                }
                else -> {}
            }
        }
    }
}

@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = colorResource(R.color.num_color_text_disabled), fontSize = scaledSp(14))
}
