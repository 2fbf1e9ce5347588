/*
 * Runs a try-on screen that shows the model image named in the launching intent, a product upload
 * area, a price and a confirm button. init sets the app-wide auth code, resets the shared
 * permission record and prices it, then wires the clicks. The confirm handler checks the upload,
 * submit URL and category before building a new UsePermissions request, whose free-times check
 * invokes PointsChecker with a TryOnSubmitCallback. uploadedImagePath drives refreshUploadViews,
 * which switches between the placeholder and the product preview.
 */
package com.milaren.asp.ui.ixlalor

import android.view.LayoutInflater
import android.view.View
import ixlalor.TryOnSubmitCallback
import app.click2.ClickDispatcher
import app.dialog.OnClickDispatcher
import dialog.ViewClickRouter
import dialog.ClickHandler
import app.featureusage.DebouncedClickListener
import app.featureusage.PointsChecker
import app.image.ImageLoader
import app.screen.ToastUtil
import app.toolbar.DefaultToolbar
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityIxlaLorTryOnBinding
import ui.base.BaseViewBindingActivity

class IxlaLorTryOnActivity : BaseViewBindingActivity<ActivityIxlaLorTryOnBinding>() {

    companion object {
        private const val extra_ai_wear_try_on_model_name = "extra_ai_wear_try_on_model_name"
        private const val extra_ai_wear_try_on_model_image_url = "extra_ai_wear_try_on_model_image_url"
        private const val extra_ai_wear_try_on_model_submit_url = "extra_ai_wear_try_on_model_submit_url"
        private const val extra_ai_wear_try_on_model_template_code = "extra_ai_wear_try_on_model_template_code"
        private const val extra_ai_wear_try_on_category = "extra_ai_wear_try_on_category"
        private const val extra_ai_wear_try_on_product_category_name = "extra_ai_wear_try_on_product_category_name"
    }

    val modelName by lazy { intent.getStringExtra(extra_ai_wear_try_on_model_name).orEmpty() }
    val modelImageUrl by lazy { intent.getStringExtra(extra_ai_wear_try_on_model_image_url).orEmpty() }
    val submitUrl by lazy { intent.getStringExtra(extra_ai_wear_try_on_model_submit_url).orEmpty() }
    val templateCode by lazy { intent.getStringExtra(extra_ai_wear_try_on_model_template_code).orEmpty() }
    val category by lazy { intent.getStringExtra(extra_ai_wear_try_on_category).orEmpty() }
    /**
     * A blank or missing name falls back to a default product label, which both upload prompts
     * use.
     */
    val productCategoryName by lazy {
        val raw = intent.getStringExtra(extra_ai_wear_try_on_product_category_name).orEmpty()
        if (raw.isBlank()) "产品" else raw
    }
    /**
     * Empty means nothing uploaded; refreshUploadViews and the confirm checks both test it.
     */
    var uploadedImagePath: String = ""
    override fun init() {
        (overlay as? DefaultToolbar)?.apply {
            val inflater = LayoutInflater.from(this@IxlaLorTryOnActivity)
            val rightView = inflater.inflate(R.layout.layout_toobar_ai_wear_info, getRightContainer(), false)
            rightView.setOnClickListener(ClickDispatcher(17, this@IxlaLorTryOnActivity))
            addRightView(rightView)
        }

        ImageLoader.loadImage(modelImageUrl, binding.ivModel)

        // Must run before App.authCode is read below, because the reset record is priced for that
        // code.
        App.setAuthCode("0704")

        // The shared record is reset and then given the default rate for this code, so queryPrice
        // reads a fresh entry.
        App.mUsePermissions.reset()
        val authCode = App.authCode
        UsePermissions.addPermissionDefaultRate(App.mUsePermissions, authCode)
        binding.tvPrice.text = "x${App.mUsePermissions.queryPrice(authCode)} )"
        binding.tvProductUpload.text = "请上传${productCategoryName}"

        binding.flUpload.setOnClickListener(OnClickDispatcher(13, this))
        binding.tvDelete.setOnClickListener(ViewClickRouter(15, this))
        binding.ivInfo.setOnClickListener(ClickHandler(19, this))
        // The checks run in order (upload, then submit URL, then category), and only the first
        // failure is toasted. With no upload and no category, only the upload prompt shows.
        binding.tvOk.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val message = when {
                    uploadedImagePath.isEmpty() -> "请先上传${productCategoryName}图"
                    submitUrl.isEmpty() -> "模特图缺失"
                    category.isBlank() -> "分类参数缺失"
                    else -> {
                        // The code is set again just before the request is built rather than
                        // reusing the value set in init.
                        App.setAuthCode("0704")
                        val callback = TryOnSubmitCallback(this@IxlaLorTryOnActivity)
                        val request = UsePermissions()
                        val authCode = App.authCode
                        request.addPermission(authCode, "1.0", "")
                        request.checkFreeTimes { PointsChecker(request, callback).invoke() }
                        // Returning here skips the toast once the request has been handed to the
                        // free-times check.
                        return
                    }
                }
                ToastUtil.show(message)
            }
        })
        // uploadedImagePath starts empty, so the placeholder shows and the preview and delete
        // button are hidden.
        refreshUploadViews()
    }


    fun refreshUploadViews() {
        val hasImage = uploadedImagePath.isNotEmpty()
        binding.layoutUploadPlaceholder.visibility = if (hasImage) View.GONE else View.VISIBLE
        binding.ivProduct.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.tvDelete.visibility = if (hasImage) View.VISIBLE else View.GONE
        if (hasImage) {
            ImageLoader.loadImage(uploadedImagePath, binding.ivProduct)
        } else {
            // Clears the previous drawable so a deleted upload leaves no stale preview.
            binding.ivProduct.setImageDrawable(null)
        }
    }
}
