/*
 * Builds a publish screen with two lists and a submit button. The submit button goes into the
 * toolbar, with its click dispatched as code 15. One list is a three-column photo grid capped at
 * maxPhotoCount, with an empty UrlItem as the trailing add tile. The other is a list of key/value
 * attributes. Observers on the view model's pictures and attributes replace each adapter's whole
 * list. Photos picked through PhotoPickCallback are inserted at the front. Back presses open a
 * confirm dialog, and leaving goes through confirmExit.
 */
package com.milaren.asp.ui.blog

import com.chad.library.adapter.base.BaseQuickAdapter
import album3.ImageItem
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.ViewModelActivity
import app.click.DispatchingListener
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityReleaseBinding
import com.milaren.asp.response.AttributeList
import com.milaren.asp.response.Attributes
import com.milaren.asp.response.PictureList
import com.milaren.asp.response.ProductCategory
import com.milaren.asp.response.UrlItem
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import app.dialog.OnClickDispatcher
import app.filter.ui.ItemActionListener
import app.image.ImageLoader
import storage.DataColumnHelper
import navigation.ActivityNavigator
import app.permission.DialogClickListener
import album2.AlbumFoldersCallback
import app.release.ItemClickHandler2
import app.release.ReleaseViewModel
import app.screen.ResourceUtils
import statusbar.BarUtils
import app.toolbar.DefaultToolbar
import text.TextUtil

/**
 * 发布界面 Activity
 */
class ReleaseActivity : ViewModelActivity<ReleaseViewModel, ActivityReleaseBinding>() {
    companion object {
        /**
         * This value is passed to the photo item click handler. It is also the insert position for
         * picked photos, so new photos land before the add tile.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * This is the photo limit. The add tile is appended only while fewer pictures than this are
     * present.
     */
    val maxPhotoCount = 9

    override fun getLayoutId(): Int = R.layout.activity_release

    /**
     * Item clicks go to ItemClickHandler2. Child clicks on iv_del, registered in PhotoAdapter's
     * init, go to ItemActionListener with code 1.
     */
    val photoAdapter = PhotoAdapter().apply {
        setOnItemClickListener(ItemClickHandler2(this, DEFAULT_INDEX, this@ReleaseActivity))
        setOnItemChildClickListener(ItemActionListener(this, 1, this@ReleaseActivity))
    }

    val attributeAdapter = AttributeAdapter().apply {
        // Child clicks on the three ids registered in AttributeAdapter go to DispatchingListener
        // with code 5.
        setOnItemChildClickListener(DispatchingListener(this@ReleaseActivity, 5, this))
    }

    override fun initViews2() {
        val bundle = intent.extras
        bundle?.let {
            // The title falls back to "发布" when the extra is absent. With no extras at all, the
            // toolbar title is left unchanged.
            it.getString("title", "发布")?.let { title ->
                overlay?.setTitle(title)
            }
        }

        val textSubmit = TextView(this).apply {
            text = "发布"
            setBackgroundResource(R.drawable.btn_submit_shape_selector)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getAppDimension(R.dimen.button_title_size)
            )
            setTextColor(ResourceUtils.getAppColor(R.color.text_color_three))
            layoutParams = LinearLayout.LayoutParams(
                ResourceUtils.getAppDimension(R.dimen.submit_button_default_width).toInt(),
                ResourceUtils.getAppDimension(R.dimen.submit_button_default_height).toInt()
            ).apply {
                gravity = Gravity.CENTER
                setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.normal_margin_size).toInt(), 0)
            }
            gravity = Gravity.CENTER
            // The submit action is not handled here; it is routed through OnClickDispatcher with
            // code 15.
            setOnClickListener(OnClickDispatcher(15, this@ReleaseActivity))
        }
        (overlay as DefaultToolbar).addRightView(textSubmit)

        // Three columns fit the nine-photo limit in three rows.
        binding.rcListPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rcListPhoto.adapter = photoAdapter
        viewModel.pictures.observe(this) {
            @Suppress("UNCHECKED_CAST")
            val pictures = it as ArrayList<PictureList>?
            pictures?.let {
                val picturesItems = ArrayList<UrlItem>()
                for (picture in it) {
                    ImageItem()
                    val urlItem = UrlItem()
                    urlItem.url = picture.url
                    urlItem.id = picture.id
                    picturesItems.add(urlItem)
                }
                // With 4 pictures the list holds 4 items plus an add tile, 5 in total. With 9
                // pictures no tile is added, so no more can be picked.
                if (picturesItems.size < maxPhotoCount) {
                    picturesItems.add(UrlItem())
                }
                photoAdapter.setList(picturesItems)
            }
        }
        // Seeds the grid with one "add" tile before any pictures arrive; setList in the
        // observer replaces it.
        photoAdapter.addData(UrlItem())

        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcList.adapter = attributeAdapter
        // A null list still produces one default row, "材质" with an empty value, so the list is
        // never emptied by this observer.
        viewModel.attributes.observe(this) {
            @Suppress("UNCHECKED_CAST")
            val attributes = it as ArrayList<AttributeList>?
            val attributesItems = ArrayList<Attributes>()
            if (null != attributes) {
                for (attribute in attributes) {
                    attributesItems.add(Attributes(attribute.attributeName, attribute.attributeValue))
                }
            } else {
                attributesItems.add(Attributes("材质", ""))
            }
            attributeAdapter.setList(attributesItems)
        }
        // This seeds a default row before any view model data arrives. The observer's setList
        // replaces it.
        attributeAdapter.addData(Attributes("材质", ""))

        BarUtils.setLightStatusBar(this)
    }

    /**
     * super is not called here, so the screen stays open until the dialog's positive button is
     * handled. That button uses DialogClickListener with code 1.
     */
    override fun onBackPressed() {
        val params = AlertParams()
        params.message.str = "是否退出编辑"
        val listener = DialogClickListener(
            1,
            this
        )
        params.positiveText = "确定"
        params.positiveListener = listener
        MessageDialog<DetachableView>().apply {
            this.params = params
            showDialog(supportFragmentManager)
        }
    }

    /**
     * 点击添加属性
     */
    fun onAddAttributes(v: View) {
        // Each call appends another default "材质" row, and nothing prevents duplicates.
        val attributes = Attributes("材质", "")
        attributeAdapter.addData(attributes)
    }

    /**
     * 选择类别
     */
    fun onSelectSort(v: View) {
        val bundle = Bundle()
        // Only a RESULT_OK result carrying a non-null "item" updates the chosen category and its
        // displayed name. A cancelled pick leaves both as they were.
        ActivityNavigator.startActivity(this, SortActivity::class.java, bundle) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val item = data?.getParcelableExtra<ProductCategory>("item")
                item?.let {
                    viewModel.selectedCategory = it
                    viewModel.productDetail.value = it.categoryName
                }
            }
        }
    }

    /**
     * 确认退出
     */
    fun confirmExit(di: DialogInterface) {
        // Calling super skips this class's own onBackPressed, so the dialog is not shown again.
        // The dialog is then dismissed.
        super.onBackPressed()
        di.dismiss()
    }

    class PhotoAdapter : BaseQuickAdapter<UrlItem, BaseViewHolder>(R.layout.item_complaint_upload, null) {

        init {
            addChildClickViewIds(R.id.iv_del)
        }

        /**
         * An item with neither path nor url is the add tile: the image and delete icon are hidden
         * and the add icon is shown. Otherwise a remote url is loaded first. Without one, the
         * local thumbnail is loaded, and if that is null nothing is loaded.
         */
        override fun convert(holder: BaseViewHolder, item: UrlItem) {
            if (TextUtil.isEmpty(item.path) && TextUtil.isEmpty(item.url)) {
                holder.setGone(R.id.image, true)
                holder.setVisible(R.id.image_add, true)
                holder.setGone(R.id.iv_del, true)
            } else {
                holder.setGone(R.id.image, false)
                holder.setGone(R.id.iv_del, false)
                holder.setVisible(R.id.image_add, false)
                if (TextUtil.isEmpty(item.url)) {
                    item.thumbnail?.let {
                        ImageLoader.loadImage(it, holder.getView<ImageView>(R.id.image))
                    }
                } else {
                    ImageLoader.loadImage(item.url, holder.getView<ImageView>(R.id.image))
                }
            }
        }
    }

    class AttributeAdapter : BaseQuickAdapter<Attributes, BaseViewHolder>(R.layout.item_add_attributes, null) {
        init {
            // These three ids become the child-click targets that feed DispatchingListener.
            addChildClickViewIds(
                R.id.attributes_value,
                R.id.cancel_attributes,
                R.id.iv_del
            )
        }

        override fun convert(holder: BaseViewHolder, item: Attributes) {
            holder.setText(R.id.key_tv, item.key)
            // Only the key and value are bound. Editing happens through the binder dialogs below.
            holder.setText(R.id.attributes_value, item.value)
        }
    }

    /**
     * 属性名称输入框
     */
    class AttributeNameBinder(
        private val adapter: AttributeAdapter,
        private val position: Int
    ) : DetachableView() {
        override fun getLayoutRes(): Int = R.layout.dialog_text

        override fun init() {
            // This prefills the dialog's text field with the attribute key at position. Position
            // must be a valid index in the adapter's data.
            contentView?.rootView?.findViewById<EditText>(R.id.text)?.setText(adapter.getItem(position).key)
        }
    }

    /**
     * 属性值输入框
     */
    class AttributeValueBinder(
        private val adapter: AttributeAdapter,
        private val position: Int
    ) : DetachableView() {
        override fun getLayoutRes(): Int = R.layout.dialog_area_text

        override fun init() {
            // Same as the name binder, but it uses the multi-line area layout and prefills the
            // attribute value.
            contentView?.rootView?.findViewById<EditText>(R.id.text)?.setText(adapter.getItem(position).value)
        }
    }

    /**
     * Adds picked photos to the grid while respecting maxPhotoCount. For example, with 6 items (5
     * photos plus the tile) and 4 picks, 6 + 4 = 10 > 9, so the last item (the tile) is removed,
     * leaving 9 photos. With 3 picks, 6 + 3 = 9 is not over the limit, so the tile stays. An empty
     * result changes nothing.
     */
    class PhotoPickCallback(
        private val adapter: BaseQuickAdapter<*, *>,
        private val activity: ReleaseActivity,
        private val photoAdapter: PhotoAdapter
    ) : AlbumFoldersCallback {
        override fun onResult(photos: ArrayList<ImageItem>) {
            if (photos.isNotEmpty()) {
                val size = photos.size
                if (adapter.data.size + size > activity.maxPhotoCount) {
                    adapter.removeAt(adapter.data.size - 1)
                }
                val imageEntities = ArrayList<UrlItem>()
                for (photo in photos) {
                    if (photo.thumbnail == null) {
                        // Photos without a thumbnail get one looked up from their path. It is
                        // stored back on the ImageItem before being copied into the UrlItem.
                        photo.thumbnail = DataColumnHelper.getThumbnail(photo.path)
                    }
                    val urlItem = UrlItem()
                    urlItem.thumbnail = photo.thumbnail
                    urlItem.path = photo.path
                    imageEntities.add(urlItem)
                }

                // Inserting at index 0 puts new photos ahead of existing ones and keeps any add
                // tile last.
                photoAdapter.addData(DEFAULT_INDEX, imageEntities)
            }
        }
    }

}
