/*
 * Routes list-item gestures from several screens to their handlers, and the types of host and data
 * change with each screen. A long press always treats host as the watermark adapter and data as
 * its fragment, and it shows a dialog only for customized watermarks. A child click switches on
 * kind: 0 edits or removes filter configurations, and 1 removes release photos while keeping the
 * photo list within its limit. Kind 2 handles price and promotion actions, 3 opens attribute name,
 * value or delete dialogs, 4 handles exhibition delete, share and reuse, and any other kind
 * handles tutorial actions. Each branch casts host and data to the types it expects, so a listener
 * built with a mismatched pair throws ClassCastException on its first event.
 */
package app.filter.ui

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.base.BaseActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ArticleItem
import com.milaren.asp.bean.ExhibitionProduct
import com.milaren.asp.bean.MemberGoodsListInfo
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.UrlItem
import com.milaren.asp.response.WatermarkInfo
import com.milaren.asp.ui.blog.ReleaseActivity
import com.milaren.asp.ui.custom.ProActivity
import com.milaren.asp.ui.custom.PromotionActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import com.milaren.asp.ui.user.LoginActivity
import app.clicks.ExhibitionItemDialogClickListener
import app.clicks.ShareBitmapCallback
import app.clicks.TutorialCollectCallback
import app.clicks.TutorialListFragment
import dialog.AlertParams
import dialog.BaseDialogFragment
import dialog.MessageDialog
import app.agent.handlers.DialogClickHandler
import app.image.ImageLoader
import json.JsonUtil
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import dialog.DetachableView
import adapters.AddressAdapter
import adapters.TagImageAdapter
import navigation.ActivityNavigator
import app.ui.listeners.ReleaseDeleteClickListener
import app.release.ReleaseDialogConfirmListener
import app.release.DialogInputClickListener
import com.milaren.asp.ui.custom.PriceInputHelper
import com.milaren.asp.ui.index.NameTextUpdater
import com.milaren.asp.ui.index.ValueTextUpdater
import com.milaren.asp.ui.index.fragment.ReloadAfterLoginHandler
import com.milaren.asp.ui.index.fragment.ReloadAfterResultHandler
import kotlin.jvm.internal.Ref
import app.authority.ClickReportAgent
import app.geo.Enums
import app.screen.ResourceUtils
import app.format2.ActivityUtil
import fragment.WatermarkListFragment

/**
 * 通用列表项交互监听器
 *
 * 长按事件用于水印列表；子控件点击事件根据 [kind]
 * 分发到对应的业务逻辑处理。
 *
 * @property host 调用方上下文（Fragment、Activity 或 Adapter）
 * @property kind 业务场景标识
 * @property data 与 [host] 配套的另一个对象（Activity、Fragment 或 Adapter）
 */
class ItemActionListener(
    val host: Any,
    val kind: Int,
    val data: Any
) : OnItemLongClickListener, OnItemChildClickListener {

    /**
     * Kind is not checked here, so long clicks work only where host and data are the watermark
     * adapter and fragment.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val wmAdapter = host as WatermarkListFragment.WatermarkAdapter
        val fragment = data as WatermarkListFragment
        val watermarkInfo = wmAdapter.getItem(position) as WatermarkInfo

        // A watermark that is not customized gets no dialog, and the method still returns false.
        if (watermarkInfo.isCustomize) {
            val params = AlertParams()
            params.message.str = ""
            // The handler is given the row position together with the fragment and adapter, so its
            // confirm action is tied to this row.
            val handler = DialogClickHandler(position, 2, fragment, wmAdapter)
            params.positiveText = ""
            params.positiveListener = handler
            val dialog = MessageDialog<DetachableView>()
            dialog.params = params
            // The dialog is shown through the fragment's child fragment manager, which ties it to
            // the fragment's lifecycle.
            dialog.showDialog(fragment.childFragmentManager)
        }
        // Returning false reports the long click as not consumed.
        return false
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // In this branch host is the adapter and data the activity; kind 2 uses the
                // opposite order.
                val filterAdapter = host as AddFilterConfigurationActivity.FilterAdapter
                val ctx = data as AddFilterConfigurationActivity
                when (view.id) {
                    R.id.item_iv_edit -> {
                        val bundle = Bundle()
                        // The row goes to the edit screen as JSON text. ProspectResultHandler
                        // keeps the adapter and position so the result can be matched to the same
                        // row.
                        bundle.putString("data", JsonUtil.toJson(filterAdapter.getItem(position)))
                        ActivityNavigator.startActivity(
                            ctx,
                            AddFilterActivity::class.java,
                            bundle,
                            AddFilterConfigurationActivity.ProspectResultHandler(filterAdapter, position)
                        )
                    }
                    // The row is removed at once, with no confirmation, unlike the attribute and
                    // exhibition deletes below.
                    R.id.item_iv_delete -> filterAdapter.removeAt(position)
                }
            }
            1 -> {
                val photoAdapter = host as ReleaseActivity.PhotoAdapter
                val releaseCtx = data as ReleaseActivity
                photoAdapter.removeAt(position)
                val maxCount = releaseCtx.maxPhotoCount
                // With maxCount 9 and nine real photos, deleting one leaves 8. The last item then
                // has a path or url, so an empty UrlItem is appended and the size returns to 9.
                // With eight photos and an empty last item, deleting one leaves 8 whose last item
                // is empty, so nothing is added.
                if (photoAdapter.data.size == maxCount - 1) {
                    // The getItem cast requires every entry in the photo list to be a UrlItem.
                    val urlItem = photoAdapter.getItem(photoAdapter.getItemCount() - 1) as UrlItem
                    if (ActivityUtil.isNotEmpty(urlItem.getPath()) || ActivityUtil.isNotEmpty(urlItem.getUrl())) {
                        photoAdapter.addData(UrlItem())
                    }
                }
                // This check keeps the list at most maxCount long by dropping the last entry when
                // it grows past the limit.
                if (photoAdapter.data.size > maxCount) {
                    photoAdapter.removeAt(photoAdapter.data.size - 1)
                }
            }
            2 -> {
                // Here host is the activity and data the adapter, the reverse of kind 0.
                val proActivity = host as ProActivity
                val proAdapter = data as ProActivity.ProAdapter
                when (view.id) {
                    R.id.tv_fix_price -> {
                        val moneyParams = AlertParams()
                        moneyParams.adapter = PriceInputHelper()
                        val textPx = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36)
                        // The title is nullable, so the ?. operators skip setting its text and
                        // size when it is null.
                        moneyParams.title?.str = ""
                        moneyParams.title?.fontSize = textPx
                        // This DialogClickHandler is built from adapter, position and activity,
                        // unlike the watermark case, which passes position, 2, fragment and
                        // adapter.
                        val priceListener = DialogClickHandler(proAdapter, position, proActivity)
                        moneyParams.positiveText = ""
                        moneyParams.positiveListener = priceListener
                        val dlg = MessageDialog<DetachableView>()
                        dlg.params = moneyParams
                        dlg.showDialog(proActivity.supportFragmentManager)
                    }
                    R.id.tv_pro -> {
                        val promoBundle = Bundle()
                        // The row must be a MemberGoodsListInfo. Its agentMemberGoodsId goes to
                        // the promotion screen under the key "id".
                        promoBundle.putString("id", (proAdapter.getItem(position) as MemberGoodsListInfo).agentMemberGoodsId)
                        ActivityNavigator.startActivity(proActivity, PromotionActivity::class.java, promoBundle)
                    }
                }
            }
            3 -> {
                val publishActivity = host as PublishProductActivity
                val attrAdapter = data as ReleaseActivity.AttributeAdapter
                // Focus leaves both price fields before a dialog is chosen, even when the click
                // matches no branch and the method returns.
                publishActivity.binding.editLowest.clearFocus()
                publishActivity.binding.editHighest.clearFocus()
                // Each branch assigns this val exactly once, and the else branch returns, so the
                // show call below always has a dialog.
                val dialog: BaseDialogFragment
                when (view.id) {
                    R.id.item_et_name -> {
                        val nameBuilder = MessageDialog.Builder()
                        nameBuilder.params.adapter = NameTextUpdater(attrAdapter, position)
                        // The name and value builders each get a text updater bound to the
                        // attribute adapter and row. Their confirm listeners are bound to the same
                        // row and also receive the value 1.
                        nameBuilder.setPositiveButton("", ReleaseDialogConfirmListener(attrAdapter, position, 1))
                        MessageDialog.Builder.applyTitleStyle(nameBuilder, "")
                        dialog = nameBuilder.create()
                    }
                    R.id.item_et_value -> {
                        val valueBuilder = MessageDialog.Builder()
                        valueBuilder.params.adapter = ValueTextUpdater(attrAdapter, position)
                        valueBuilder.setPositiveButton("", DialogInputClickListener(attrAdapter, position, 1))
                        MessageDialog.Builder.applyTitleStyle(valueBuilder, "")
                        dialog = valueBuilder.create()
                    }
                    R.id.item_attr_delete -> {
                        val delParams = AlertParams()
                        delParams.message.str = ""
                        // The delete dialog is built from raw params rather than a Builder, so it
                        // gets no title styling.
                        val delListener = ReleaseDeleteClickListener(attrAdapter, position)
                        delParams.positiveText = ""
                        delParams.positiveListener = delListener
                        val del = MessageDialog<DetachableView>()
                        del.params = delParams
                        dialog = del
                    }
                    else -> return
                }
                // All three attribute dialogs share this single show call on the activity's
                // fragment manager.
                dialog.showDialog(publishActivity.supportFragmentManager)
            }
            4 -> {
                val exhibitionHall = host as ExhibitionHallActivity
                val tagAdapter = data as TagImageAdapter
                // The product is read from the adapter passed to this method, not from tagAdapter,
                // and it must be an ExhibitionProduct.
                val exhibition = adapter.getItem(position) as ExhibitionProduct
                when (view.id) {
                    R.id.item_tv_delete -> {
                        val delParams = AlertParams()
                        val textPx = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36)
                        delParams.title?.str = ""
                        delParams.title?.fontSize = textPx
                        // The delete action goes to the positive button's listener along with the
                        // product and its position.
                        val delListener = ExhibitionItemDialogClickListener(exhibitionHall, exhibition, position)
                        delParams.positiveText = ""
                        delParams.positiveListener = delListener
                        val deleteDialog = MessageDialog<DetachableView>()
                        deleteDialog.params = delParams
                        deleteDialog.showDialog(exhibitionHall.supportFragmentManager)
                    }
                    R.id.item_tv_share -> {
                        // Sharing uses the first image's thumbnail, so the product needs at least
                        // one image.
                        val thumbUrl = exhibition.images[0].thumbnailUrl
                        val shareId = exhibition.id
                        val shareTitle = exhibition.content
                        val dialog = exhibitionHall.loadingDialog
                        // If loadingDialog is null, no dialog is shown, but the bitmap load still
                        // starts.
                        dialog?.show()
                        val activity = exhibitionHall.requireActivity()
                        // Id, thumbnail URL and title are each wrapped in a Ref.ObjectRef holder.
                        // ShareBitmapCallback receives the holders when ImageLoader delivers the
                        // bitmap.
                        val shareCallback = ShareBitmapCallback(exhibitionHall, Ref.ObjectRef<String>().also { it.element = shareId }, Ref.ObjectRef<String>().also { it.element = thumbUrl }, Ref.ObjectRef<String>().also { it.element = shareTitle })
                        ImageLoader.loadBitmap(activity, thumbUrl, -1, -1, shareCallback)
                    }
                    R.id.item_tv_use_same -> {
                        val sameBundle = Bundle()
                        sameBundle.putString("", exhibition.id)
                        sameBundle.putString("type", "typeCopy")
                        sameBundle.putString("publish_type", "exhibit")
                        // The copy and update bundles differ only in the type value: typeCopy
                        // pairs with ReloadAfterLoginHandler and typeUpdate with
                        // ReloadAfterResultHandler.
                        ActivityNavigator.startActivity(exhibitionHall, PublishProductActivity::class.java, sameBundle, ReloadAfterLoginHandler(exhibitionHall, tagAdapter))
                    }
                    R.id.item_tv_same_edit -> {
                        val sameBundle2 = Bundle()
                        sameBundle2.putString("", exhibition.id)
                        sameBundle2.putString("type", "typeUpdate")
                        sameBundle2.putString("publish_type", "exhibit")
                        ActivityNavigator.startActivity(exhibitionHall, PublishProductActivity::class.java, sameBundle2, ReloadAfterResultHandler(exhibitionHall, tagAdapter))
                    }
                }
            }
            else -> {
                // In the default branch host is the tutorial adapter and data its fragment. Each
                // handled view casts the row to ArticleItem.
                val tutorialAdapter = host as AddressAdapter
                val tutorialFrag = data as TutorialListFragment
                val item = tutorialAdapter.getItem(position)
                when (view.id) {
                    R.id.item_same_photo -> {
                        val article = item as ArticleItem
                        // The report id joins material name and article id with an underscore; for
                        // example, name "Film" and id "12" give "Film_12". The same id is also
                        // passed to the photo screen.
                        val reportId = article.materialName + "_" + article.id
                        ClickReportAgent.reportEvent("use_same_shooting", reportId)
                        // The fragment's activity must be a BaseActivity for this cast to succeed.
                        val hostActivity = tutorialFrag.activity as BaseActivity
                        TakeSamePhotoActivity.Launcher.launch(hostActivity, article.autoScript, article.materialName, article.materialId, reportId)
                    }
                    R.id.item_tutorial_collect -> {
                        val article = item as ArticleItem
                        // A null or empty access token sends the user to login, and no collect
                        // request is made.
                        if (App.accessToken.isNullOrEmpty()) {
                            ActivityNavigator.startActivity(tutorialFrag, LoginActivity::class.java, null)
                        } else {
                            val artId = article.id
                            // The status sent depends on the current flag: "-1" when isFavorite is
                            // true, and "0" when it is false.
                            val newStatus = if (article.isFavorite) "-1" else "0"
                            val collectCallback = TutorialCollectCallback(tutorialFrag, article, position)
                            // The article id and status are signed and sent asynchronously.
                            // TutorialCollectCallback receives the fragment, the article and the
                            // position.
                            ApiClient.client.collectArticle(RequestParams.buildSignedParams(Enums.buildParams(artId, "articleId", newStatus, "status"), false, null, 3)).enqueue(collectCallback)
                        }
                    }
                    R.id.item_tutorial_use -> {
                        val bundle = Bundle()
                        // The detail screen is opened from the fragment, with the article id in
                        // its bundle.
                        bundle.putString("", (item as ArticleItem).id)
                        ActivityNavigator.startActivity(tutorialFrag, TutorialDetailActivity::class.java, bundle)
                    }
                }
            }
        }
    }
}
