package com.milaren.asp.ui.photo

/**
 * One shared instance holds the fixed message text and captures no state.
 */
internal object RefreshHeightLogLambda : Function0<String> {
    override operator fun invoke() = "刷新界面高度"
}
