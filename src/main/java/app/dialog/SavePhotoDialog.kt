package app.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.click2.DispatchClickListener
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.databinding.ActivityPhotoAdjustSaveBinding
import com.milaren.asp.repository.getToolkitV8
import app.authority.FindAuthorityRepository
import dialog.AlertParams
import dialog.BaseBindingDialog
import dialog.DetachableView
import dialog.MessageDialog
import ixlalor.DialogClickHandler
import dialog.ClickHandler
import dialog.ViewClickRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AdjustParams
import kotlin.jvm.internal.Ref

/**
 * 图片保存结果弹窗 (also imported as HomeFragment): shows the saved picture with the recommended
 * tools of the toolkit page whose codes are in [allowedCodes], and the actions back home, open
 * member, retouch another (or edit, when [showEdit]), save again at another size / format
 * (SavePhotoSettingDialog) and share. [onFinished] runs when the dialog goes away.
 */
class SavePhotoDialog @JvmOverloads constructor(
    @JvmField var onFinished: (() -> Unit)? = null,
    /** Run by the retouch-another action; a null result (or no onConfirm) finishes the screen. */
    @JvmField var onConfirm: (() -> Any?)? = null,
) : BaseBindingDialog<ActivityPhotoAdjustSaveBinding>() {

    /** The saved picture (shown, shared, and saved again by the settings action). */
    @JvmField
    var bitmap: Bitmap? = null

    /** PNG instead of JPEG for share and save-again. */
    @JvmField
    var savePng: Boolean = false

    @JvmField
    var adjustParams: AdjustParams? = null

    @JvmField
    var flag: Boolean = false

    @JvmField
    var needSave: Boolean = false

    /** With [onEditClick], the retouch action becomes an edit action. */
    @JvmField
    var showEdit: Boolean = false

    @JvmField
    var onEditClick: (() -> Unit)? = null

    /** Codes of the toolkit items recommended under the picture. */
    @JvmField
    val allowedCodes: MutableSet<String?> = LinkedHashSet()

    override fun init() {
        val isPng = Ref.BooleanRef()
        isPng.element = savePng
        bitmap?.let { binding.ivImage.setImageBitmap(it) }

        binding.tvGoHone.setOnClickListener(MultiActionClickListener(0))
        binding.tvOpenMember.setOnClickListener(ClickHandler(6, this))
        binding.tvSetting.setOnClickListener(ActionClickListener(this, 0, isPng))
        binding.tvShare.setOnClickListener(ViewClickRouter(4, this))
        val edit = onEditClick
        if (showEdit && edit != null) {
            binding.tvRetry.setOnClickListener { edit.invoke() }
        } else {
            binding.tvRetry.setOnClickListener(DispatchClickListener(4, this))
        }

        val adapter = RecommendAdapter()
        adapter.setOnItemClickListener(ViewCallbackAdapter(0, this))
        binding.rcList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rcList.adapter = adapter
        if (allowedCodes.isEmpty()) {
            binding.rcList.visibility = View.GONE
        } else {
            // A failed load leaves the list empty.
            lifecycleScope.launch(Dispatchers.IO) {
                getToolkitV8(onError = { }, onSuccess = ItemListCollector(adapter, this@SavePhotoDialog))
            }
        }
    }

    /**
     * The save-again choice ([png], [width] x [height]): a member's picture is saved at that size;
     * without membership the upgrade prompt offers to open it instead.
     */
    private fun showUpgrade(png: Boolean, width: Int, height: Int) {
        if (FindAuthorityRepository.isAccessExpired()) {
            val params = AlertParams()
            params.message.str = "开通会员后可按所选尺寸保存"
            params.negativeText = "取消"
            params.positiveText = "开通会员"
            params.positiveListener = DialogClickHandler(8, requireActivity())
            MessageDialog<DetachableView>().apply { this.params = params }.showDialog(childFragmentManager)
            return
        }
        loadingDialog?.show()
        lifecycleScope.launch(Dispatchers.IO) {
            saveBitmapCoroutine(width, height, png)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinished?.invoke()
    }

    /** Receives the recommended items. */
    interface ListSink {
        fun submitList(list: List<ChildItem>)
    }

    /** Grid of the recommended tools (icon and name). */
    class RecommendAdapter : BaseQuickAdapter<ChildItem, BaseViewHolder>(R.layout.item_toolkit_grid), ListSink {
        override fun convert(holder: BaseViewHolder, item: ChildItem) {
            holder.setText(R.id.tv_name, item.title)
            ImageLoader.loadImage(item.img, holder.getView<ImageView>(R.id.iv_icon))
        }

        override fun submitList(list: List<ChildItem>) {
            setList(list)
        }
    }

    /**
     * onSizeSelected of the save-again settings: keeps the chosen format, then saves the picture at
     * width x height (ShowUpgradeAction: only for a member).
     */
    class SettingCallback(
        @JvmField val settingDialog: SavePhotoSettingDialog,
        @JvmField val dialog: SavePhotoDialog,
        @JvmField val isPng: Ref.BooleanRef,
    ) : (Boolean, Int, Int) -> Unit {
        override fun invoke(png: Boolean, width: Int, height: Int) {
            isPng.element = png
            dialog.savePng = png
            ShowUpgradeAction(dialog, png, width, height).invoke()
        }
    }

    companion object {
        const val defaultCode = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showUpgrade(dialog: SavePhotoDialog, png: Boolean, width: Int, height: Int) = dialog.showUpgrade(png, width, height)
    }
}
