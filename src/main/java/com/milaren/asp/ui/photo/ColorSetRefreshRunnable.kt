/*
 * Posted onto the watermark menu's view, it finds the fragment on the vpColorSet pager's current
 * page. If that fragment is a BaseEditFragment, it refreshes its watermark and runs auto-select
 * when asked; otherwise it does nothing.
 */
package com.milaren.asp.ui.photo

import app.ui.effect.BaseEditFragment
import app.ui.menu.WatermarkMenuFragment

internal class ColorSetRefreshRunnable(
    private val fragment: WatermarkMenuFragment,
    private val autoSelect: Boolean
) : Runnable {
    override fun run() {
        fragment.adapter.findFragment(fragment.binding.vpColorSet.currentItem)?.let { item ->
            (item as? BaseEditFragment<*>)?.let { editItem ->
                editItem.refreshWatermark()
                if (autoSelect) {
                    editItem.onAutoSelect()
                }
            }
        }
    }
}
