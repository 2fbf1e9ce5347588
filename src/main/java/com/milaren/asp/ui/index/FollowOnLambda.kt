/*
 * Runs after a follow request. On success it sets AppState.isFavorite to true, marks every adapter
 * item by the same user uid as followed, and refreshes each of those rows.
 */
package com.milaren.asp.ui.index

import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.ProductInfo
import media.AppState

class FollowOnLambda(private val product: ProductInfo, private val adapter: BaseQuickAdapter<*, *>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            AppState.isFavorite.value = true
            val favoriteUid = product.userInfo.uid
            // Every item in the adapter must be a ProductInfo, or the cast throws.
            adapter.data.forEachIndexed { _, item ->
                if ((item as ProductInfo).userInfo.uid == favoriteUid) {
                    item.setFollowed(true)
                    adapter.notifyItemChanged((adapter as BaseQuickAdapter<Any?, *>).getItemPosition(item))
                }
            }
        }
    }
}
