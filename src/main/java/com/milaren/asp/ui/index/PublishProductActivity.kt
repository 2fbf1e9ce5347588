/*
 * Screen for composing and publishing a product: a drag-reorderable photo grid, an attribute list,
 * and location, privacy, category and material choices. initViews2 first seeds state from intent
 * extras, either a picture and attributes handed over from search or a product detail fetched by
 * id. It then attaches LiveData observers that turn view model values into adapter lists and
 * labels. Child screens are opened through ActivityNavigator, and their result callbacks write
 * back into the view model. Publishing runs in the view model; its submitSuccess and isSubmitting
 * values close the loading dialog and, on success, return a result and finish the screen.
 */
package com.milaren.asp.ui.index

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import app.authority.ClickReportAgent
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.ViewModelActivity
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.toolbar.DefaultToolbar
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.LocationInfo
import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.databinding.ActivityPublishProductBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.AttributeList
import com.milaren.asp.response.Attributes
import com.milaren.asp.response.PictureList
import com.milaren.asp.response.ProductCategory
import com.milaren.asp.response.UrlItem
import com.milaren.asp.ui.blog.ReleaseActivity
import com.milaren.asp.ui.blog.SortActivity
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import storage.DataColumnHelper
import app.image.ImageLoader
import json.JsonUtil
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import album3.ImageItem
import navigation.ActivityNavigator
import app.permission.PermissionUtils
import app.dialog.WheelPickerDialog
import media.AppState
import text.TextUtil
import app.screen.ToastUtil
import app.release.DetailLoadCallback
import app.release.ReleaseViewModel
import app.ui.listeners.MultiActionClickListener
import java.util.UUID

class PublishProductActivity :
    ViewModelActivity<ReleaseViewModel, ActivityPublishProductBinding>() {

    /**
     * This caps photos, not grid items: the trailing add slot is appended only while fewer than 9
     * photos are listed, so the grid shows at most 9 items.
     */
    val maxImageCount = 9
    /**
     * Item order here, which dragging changes, is the order handed to uploadAndRelease.
     */
    val imageAdapter = ProductImageAdapter()
    /**
     * Rows here, including those appended by onAddAttributes, are what the upload sends as
     * attributes.
     */
    private val attributeAdapter = ReleaseActivity.AttributeAdapter()

    override fun getLayoutId(): Int = R.layout.activity_publish_product

    /**
     * Requires overlay to be a DefaultToolbar; the casts throw otherwise.
     */
    override fun initViews2() {
        (overlay as DefaultToolbar).setBackIcon(com.milaren.asp.R.mipmap.ic_false)
        (overlay as DefaultToolbar).setTitle("发布产品")

        val id = intent.getStringExtra("id")
        val mode = intent.getStringExtra("type")
        val currentImageId = intent.getStringExtra("imageId")
        val currentImageUrl = intent.getStringExtra("imageUrl")
        val fromSearch = intent.getBooleanExtra("from_search", false)
        val searchGoodName = intent.getStringExtra("good_name")
        val currentAdapter = attributeAdapter

        // A search hand-off needs an image URL. The picture, the good name as profile text and the
        // attributes parsed from "good_attribute" are seeded before the observers below are
        // attached.
        if (fromSearch && currentImageUrl != null) {
            var imageId: String? = currentImageId
            // Without an imageId extra a new id is made: a 36-character UUID with its four dashes
            // removed gives 32 characters.
            if (imageId == null) {
                imageId = UUID.randomUUID().toString()
                imageId = imageId.replace("-", "")
            }
            // The same URL fills both URL arguments of PictureList.
            val imageList = arrayOf(PictureList(currentImageUrl, imageId, currentImageUrl, false))
            viewModel.pictures.value = arrayListOf(*imageList)
            viewModel.productProfile.value = searchGoodName
            val attributes = intent.getStringExtra("good_attribute")
            val attributeType = object : TypeToken<ArrayList<Attributes>>() {}.type
            val attributeList: ArrayList<Attributes>? = JsonUtil.fromJson(attributes, attributeType)
            // Rows go to the adapter directly, not through viewModel.attributes.
            currentAdapter.setList(attributeList)
        }

        // Both "type" and "id" are needed to load an existing product. DetailLoadCallback receives
        // the response and fills the view model, and the mode is kept for later checks, such as
        // onLocationSelected ignoring "sweep".
        if (mode != null && id != null) {
            val callback = DetailLoadCallback(viewModel)
            val param = RequestParams()
            param.put(id, "id")
            // The request carries the signed form of the parameters and runs asynchronously
            // through enqueue.
            ApiClient.client.getProductDetail(param.buildSignedParams()).enqueue(callback)
            viewModel.mode = mode
        }

        // Only a value that parses to a LocationInfo with a title changes the label and icon;
        // clearing them is done by LocationPermissionCallback itself.
        viewModel.location.observe(this) { value ->
            val localInfo = JsonUtil.fromJson(LocationInfo::class.java, value as String?)
            localInfo?.locationTitle?.let { title ->
                binding.localTitle.text = title
                binding.localView.setImageResource(com.milaren.asp.R.mipmap.icon_dingwei_success)
            }
        }

        viewModel.openStatus.observe(this) { value ->
            binding.openStatus.text = if (value as String == "open") "公开" else "私密"
        }
        binding.rcListPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rcListPhoto.adapter = imageAdapter
        // The adapter implements DraggableModule, so the module exists, and enabling drag lets
        // users reorder the photos.
        checkNotNull(imageAdapter.draggableModule) {
            "Please first implements DraggableModule"
        }.isDragEnabled = true

        // Each picture list replaces the whole grid. Three pictures give 4 items, the photos plus
        // an add slot; nine give 9.
        viewModel.pictures.observe(this) { value ->
            val pictures: ArrayList<PictureList>? = value as ArrayList<PictureList>?
            if (pictures != null) {
                val urlList: ArrayList<UrlItem> = ArrayList<UrlItem>()
                for (picture: PictureList in pictures) {
                    val item = ImageItem()
                    val urlItem = UrlItem()
                    // Videos show their thumbnail in the grid rather than the video URL.
                    urlItem.url = if (picture.isVideoTag) picture.thumbnailUrl else picture.url
                    urlItem.id = picture.id
                    urlList.add(urlItem)
                }
                // keep an empty slot for adding photos until the limit is reached
                if (urlList.size < maxImageCount) {
                    urlList.add(UrlItem())
                }
                imageAdapter.setList(urlList)
            }
        }
        // Until a picture list is observed, the grid holds just the add slot.
        imageAdapter.addData(UrlItem())
        binding.rcList.layoutManager = LinearLayoutManager(this, 1, false)
        binding.rcList.adapter = currentAdapter
        viewModel.attributes.observe(this) { value ->
            val overallAttrs = value as ArrayList<AttributeList>?
            val list = ArrayList<Attributes>()
            // A null list yields one default "材质" row with an empty value. An empty non-null list
            // yields no rows, because forEach returns Unit and the elvis branch runs only on null.
            overallAttrs?.forEach {
                list.add(Attributes(it.attributeName, it.attributeValue))
            } ?: list.add(Attributes("材质", ""))
            attributeAdapter.setList(list)
        }

        viewModel.submitSuccess.observe(this) {
            if (it) {
                // The opener receives isFlash=true through the result bundle.
                ActivityNavigator.setResult(this, Bundle().apply {
                    putBoolean("isFlash", true)
                })
                // Resetting to false keeps a later re-delivery from finishing again; the reset
                // also runs this observer's else branch.
                viewModel.submitSuccess.value = false
                loadingDialog.dismiss()
                finish()
                AppState.isFavorite.value = true
            } else {
                loadingDialog.dismiss()
            }
        }
        // Publishing shows the loading dialog, keeps the publish_type the opener handed on (an
        // exhibit from the hall's create button) and uploads (MultiActionClickListener 0).
        binding.productRelease.setOnClickListener(MultiActionClickListener(0, this))

        viewModel.isSubmitting.observe(this) {
            // Comparing with false matches only a real false, so null leaves the dialog open.
            if (it == false) {
                loadingDialog.dismiss()
            }
        }
        // The privacy screen starts with the current status. Any returned "openStatus" is applied,
        // whatever the result code.
        binding.openProductPrivate.setOnClickListener {
            ClickReportAgent.reportEvent("use_product_private")
            val bundle = Bundle().apply {
                putString("nowOpenStatus", viewModel.openStatus.value)
            }
            ActivityNavigator.startActivity(this, ProductPrivacyActivity::class.java, bundle) { result ->
                val openStatus = result.data?.getStringExtra("openStatus")
                if (openStatus != null) {
                    // postValue updates the LiveData later, on the main thread, so the label is
                    // also set here at once.
                    viewModel.openStatus.postValue(openStatus)
                    binding.openStatus.text = if (openStatus == "open") "公开" else "私密"
                }
            }
        }

        binding.local.setOnClickListener { onLocationSelected(it) } // 地点导航
        binding.categorySelected.setOnClickListener { onSelectSort(it) }

        // A file path passed as "data" becomes one more photo, with its real path resolved through
        // DataColumnHelper.
        val path = intent.getStringExtra("data")
        if (!path.isNullOrEmpty()) {
            val newItems = ArrayList<ImageItem>()
            val imageItem = ImageItem()
            imageItem.path = path
            // The item is added only when realPath is still unset after path is assigned.
            if (imageItem.realPath == null) {
                val url = imageItem.path
                val hash = DataColumnHelper.getRealPath(url)
                imageItem.realPath = hash
                val urlItem = UrlItem()
                urlItem.realPath = imageItem.realPath
                urlItem.path = imageItem.path
                newItems.add(urlItem)
            }
            // insert before the trailing empty slot
            imageAdapter.addData(imageAdapter.data.size - 1, newItems)
            // Redraws the whole grid after the insert.
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Back does not leave at once: a confirm dialog appears, and only its positive button reaches
     * confirmExit.
     */
    override fun onBackPressed() {
        val alertParams = AlertParams().apply {
            message.str = "是否退出编辑"
            positiveText = "确定"
            positiveListener = DialogInterface.OnClickListener { dialog, _ -> confirmExit(dialog) }
        }
        MessageDialog<DetachableView>().apply { params = alertParams }.showDialog(this.supportFragmentManager)
    }

    /**
     * Runs the inherited back handling that the override above holds back, then closes the dialog.
     */
    fun confirmExit(dialog: DialogInterface) {
        super.onBackPressed()
        dialog.dismiss()
    }

    fun onAddAttributes(view: View) {
        // Each call appends a "材质" row with an empty value; the view argument is not read.
        attributeAdapter.addData(Attributes("材质", ""))
    }

    private fun onLocationSelected(view: View) {
        // In "sweep" mode the location cannot be changed.
        if (viewModel.mode == "sweep") return
        val locationText = binding.localTitle.text?.trim().toString()
        // A permission request is made only while no location is shown, so tapping again does not
        // replace a chosen location.
        if (locationText.isEmpty()) {
            PermissionUtils.requestWithRationale(supportFragmentManager, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), "定位权限说明：获取位置时使用", LocationPermissionCallback(this))
        }
    }

    /**
     * Handles request code 6 through the platform callback. A first grant result of 0
     * (PERMISSION_GRANTED) opens LocalAroundActivity with no result handler.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 6) {
            if (grantResults[0] == 0) {
                ActivityNavigator.startActivity(this, LocalAroundActivity::class.java)
            } else {
                ToastUtil.show("需要获取手机定位权限")
            }
        }
    }


    /**
     * Only a RESULT_OK carrying a ProductCategory under "item" changes anything. The category is
     * kept in the view model, and its name is shown through productDetail.
     */
    fun onSelectSort(view: View) {
        val bundle = Bundle()
        ActivityNavigator.startActivity(
            this,
            SortActivity::class.java,
            bundle
        ) { result ->
            val data: Intent? = if (result.resultCode == Activity.RESULT_OK) result.data else null
            val item = data?.getParcelableExtra<ProductCategory>("item")
            item?.let {
                viewModel.selectedCategory = it
                viewModel.productDetail.value = it.categoryName
            }

        }
    }

    /**
     * Names come from the materials that have a non-null name, in list order, and the picker
     * starts on the first one.
     */
    fun goSelectMaterial(bean: MaterialBean) {
        val hereList = bean.list
        val nameList = ArrayList<String>().apply {
            hereList?.forEach {
                it.name?.let { item -> this.add(item) }
            }
        }
        // Nothing is shown when no material has a name; the index is mapped into the named
        // materials only.
        if (nameList.isEmpty()) return
        WheelPickerDialog.WheelPickerFactory
            .create(nameList, nameList[0]) { index, item ->
                item as String
                // Filtering the same way as nameList keeps the indices aligned. For [A, unnamed,
                // B] the names are [A, B], so index 1 picks B, whose id and name are stored.
                val material = hereList?.filter { it.name != null }?.get(index)
                material?.let {
                    viewModel.productId = it.id
                    viewModel.materialName.value = it.name
                }
            }
            .showDialog(this.supportFragmentManager)
    }

    /**
     * Grid adapter over UrlItem entries; items are typed Any, so any other type fails the cast in
     * convert.
     */
    inner class ProductImageAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_publish_product_196, null),
        DraggableModule {
        init {
            // Registers the delete icon as a child-click target, so the adapter's child-click
            // listener fires for it.
            addChildClickViewIds(R.id.img_delete)
        }

        override fun convert(holder: BaseViewHolder, item: Any) {
            val productImageItem = item as UrlItem
            // an item without path and url is the "add photo" slot
            if (TextUtil.isEmpty(productImageItem.path) && TextUtil.isEmpty(productImageItem.url)) {
                // The add slot hides the picture and the delete icon and shows the placeholder.
                holder.setGone(R.id.iv_pic, true)
                holder.setVisible(R.id.ll_pic, true)
                holder.setGone(R.id.img_delete, true)
            } else {
                holder.setGone(R.id.iv_pic, false)
                holder.setGone(R.id.img_delete, false)
                holder.setVisible(R.id.ll_pic, false)
                // A remote url wins. Local items without a url, such as the "data" path, load from
                // realPath, which must then be set.
                ImageLoader.loadWithPriority(
                    if (TextUtil.isEmpty(productImageItem.url)) productImageItem.realPath!!
                    else productImageItem.url,
                    holder.getView<ImageView>(R.id.iv_pic),
                    Priority.NORMAL,
                    -1,
                    -1
                )
            }
        }
    }

    /** Back from the privacy screen: a returned "openStatus" becomes the product's status and label. */
    class OpenStatusResultHandler(private val activity: PublishProductActivity) : (androidx.activity.result.ActivityResult) -> Unit {
        override fun invoke(result: androidx.activity.result.ActivityResult) {
            val openStatus = result.data?.getStringExtra("openStatus")
            if (openStatus != null) {
                activity.viewModel.openStatus.postValue(openStatus)
                activity.binding.openStatus.text = if (openStatus == "open") "公开" else "私密"
            }
        }
    }

    /** Body of the publish coroutine: uploads the photos in grid order with the edited attributes. */
    class SubmitProductCoroutine(
        private val activity: PublishProductActivity,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
        /**
         * Builds the suspend body and starts it in the caller's thread without dispatcher
         * interception. It returns COROUTINE_SUSPENDED when the body suspends, otherwise the
         * body's completed value.
         */
        override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in Unit>): Any? {
            val body: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                ClickReportAgent.reportEvent("use_product_publish")
                activity.viewModel.uploadAndRelease(activity.imageAdapter.data as List<UrlItem>, activity.attributeAdapter.data)
            }
            return body.startCoroutineUninterceptedOrReturn(scope, continuation)
        }
    }
}
