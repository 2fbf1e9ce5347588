package com.milaren.asp.dialog

import app.adapter.BaseItemAdapter
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.milaren.asp.R
import com.milaren.asp.bean.TmpPointsPkgList
import com.milaren.asp.databinding.DialogIDoTemPosintsDetailBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import dialog.BaseBindingDialog
import com.chad.library.adapter4.viewholder.QuickViewHolder

class IdoTemPointsDetailDialog : BaseBindingDialog<DialogIDoTemPosintsDetailBinding>() {
    override fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }

        // Loads the temporary points packages; an empty result shows the empty hint instead of the list
        lifecycleScope.launchRequest<ArrayList<TmpPointsPkgList>>({
            // Parameters are signed before the call; the success callback receives the package
            // list.
            ApiClient.client.getTmpPointsPackageList(RequestParams().buildSignedParams())
        }, { pkgList ->
            with(binding.rcList) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PointsAdapter().apply {
                    submitList(pkgList)
                    // Checked after submitList, so only a non-empty list stays visible; there is
                    // no path that re-shows the list if it was hidden.
                    if (itemCount <= 0) {
                        binding.tvEmptyInfo.isVisible = true
                        binding.rcList.isVisible = false
                    }
                }
            }
        }, {
        })
    }

    override val gravity: Int
        get() = Gravity.CENTER

    /**
     * Returning false keeps the dialog open when the area outside it is tapped; only the close
     * button dismisses it.
     */
    override fun isRootClickDismissable(): Boolean {
        return false
    }

    class PointsAdapter : BaseItemAdapter<TmpPointsPkgList>(R.layout.item_tmp_points_detail) {
        /**
         * A null item yields "null" in both texts; an expireDays of zero shows the due-today text
         * instead of a day count.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TmpPointsPkgList?) {
            // Points amount
            holder.setText(2131232526, "${item?.points}临时爱豆")
            // Days left until the package expires
            holder.setText(
                2131232385,
                if (item?.expireDays == 0) "今天到期" else "${item?.expireDays}天后到期"
            )
        }
    }
}
