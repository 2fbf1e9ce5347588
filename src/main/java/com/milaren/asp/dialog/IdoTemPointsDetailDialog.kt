/*
 * Shows a centred dialog listing temporary points packages fetched through ApiClient. init wires
 * the close icon, then starts a request on the lifecycle scope. Its success callback builds a
 * linear RecyclerView backed by PointsAdapter, or switches to the empty hint when no items arrive.
 * PointsAdapter turns each package into a points label and an expiry label.
 */
package com.milaren.asp.dialog

import app.adapter.BaseItemAdapter
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.TmpPointsPkgList
import com.milaren.asp.databinding.DialogIDoTemPosintsDetailBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import dialog.BaseBindingDialog
import com.chad.library.adapter4.viewholder.QuickViewHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class IdoTemPointsDetailDialog : BaseBindingDialog<DialogIDoTemPosintsDetailBinding>() {
    override fun init() {
        binding.ivClose.setOnClickListener { dismiss() }

        // Loads the temporary points packages; an empty result shows the empty hint instead of the list
        lifecycleScope.launchRequest<ArrayList<TmpPointsPkgList>>({
            val params = RequestParams().buildSignedParams()
            // The client is handed the continuation and must resume it with the response body; if
            // it instead returns a value other than COROUTINE_SUSPENDED, that value becomes the
            // result without suspending.
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getTmpPointsPackageList(params, it) }
        }, { pkgList ->
            with(binding.rcList) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PointsAdapter().apply {
                    submitList(pkgList)
                    // Checked after submitList so itemCount reflects the new list, for example an
                    // empty pkgList gives 0 and hides the RecyclerView.
                    if (itemCount <= 0) {
                        binding.tvEmptyInfo.visibility = View.VISIBLE
                        binding.rcList.visibility = View.GONE
                    }
                }
            }
        }, {
        })
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun isRootClickDismissable(): Boolean {
        return false
    }

    /**
     * Nested rather than inner, so it holds no reference to the dialog; it binds one row layout
     * per package.
     */
    class PointsAdapter : BaseItemAdapter<TmpPointsPkgList>(R.layout.item_tmp_points_detail) {
        /**
         * A null item yields "null" in both texts; a valiDays of zero shows the due-today text
         * instead of a day count.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TmpPointsPkgList?) {
            // Points amount
            holder.setText(R.id.tv_pkgName, "${item?.balancePoints}临时爱豆")
            // Days left until the package expires
            holder.setText(
                R.id.tv_endTime,
                if (item?.valiDays == 0) "今天到期" else "${item?.valiDays}天后到期"
            )
        }
    }
}
