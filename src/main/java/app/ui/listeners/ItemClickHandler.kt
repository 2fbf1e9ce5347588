/*
 * Routes item clicks and item-child clicks from several BaseQuickAdapter lists through one class,
 * and picks the screen by the kind code given at construction. Each branch casts host and extra to
 * the pair of types that kind expects. A mismatched trio therefore throws ClassCastException on
 * the first click. Item clicks cover kinds 0 to 4, with a fallback for the withdrawal log. Child
 * clicks use kind 0 for the exhibition hall and send every other kind to a tutorial list. Most
 * branches read the clicked row, then update screen state, start an activity, show a dialog or
 * enqueue a network call whose callback finishes the work.
 */
package app.ui.listeners

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.agent.handlers.DialogClickListener
import app.authority.ClickReportAgent
import app.clicks.FavoriteToggleCallback
import app.clicks.TutorialHotListFragment
import app.credential.DialogDismissListener
import app.dialog.ColorPickerDialog
import dialog.AlertParams
import app.dialog.DismissClickListener2
import dialog.DetachableView
import dialog.MessageDialog
import app.geo.Enums
import app.image.ImageLoader
import navigation.ActivityNavigator
import app.screen.ToastUtil
import app.ui.adapter.ColorSwatchAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import adapters.AddressAdapter
import adapters.OrderDetailAdapter
import ui.base.BaseActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ArticleItem
import com.milaren.asp.bean.FileItem
import com.milaren.asp.bean.PlanCache
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.UserInfo
import com.milaren.asp.bean.UserProfile
import com.milaren.asp.bean.VideoInfo
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.FindPresentRecordItem
import com.milaren.asp.ui.CredentialPhoto.BackgroundColorListener
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.solvoRia.PlanActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.vip.WithdrawDetailActivity
import com.milaren.asp.ui.user.vip.WithdrawLogActivity
import kotlin.jvm.internal.Ref.ObjectRef
import model.FindBasicConfigList
import model.ImageSource2
import android.text.TextUtils

/**
 * kind is read again on every click to pick a branch, while host and extra are untyped and cast
 * inside that branch. The same kind value can mean different screens in onItemClick and
 * onItemChildClick.
 */
class ItemClickHandler(
    private val host: Any,
    private val kind: Int,
    private val extra: Any
) : com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * Position indexes the adapter's data in most branches. Kind 3 instead indexes the list held
     * in an ObjectRef, and kind 4 indexes host.categories.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                host as CredentialMakingActivity.ColorAdapter
                extra as CredentialMakingActivity
                // A null or empty color string marks the custom-color row and opens a color picker
                // whose listener reports back to the activity. Any other entry is parsed by
                // Color.parseColor, which throws IllegalArgumentException on a malformed color
                // string.
                if ((host.getItem(position) as CharSequence?).isNullOrEmpty()) {
                    ColorPickerDialog.ColorPickerFactory.newInstance(
                        extra.title,
                        BackgroundColorListener(extra)
                    ).showDialog(extra.supportFragmentManager)
                } else {
                    extra.binding.ivCredential.backGroundColor =
                        Color.parseColor(host.getItem(position) as String)
                }
            }


            1 -> {
                host as SelectPhotoNewActivity.PhotoAdapter
                extra as SelectPhotoNewActivity
                (host.getItem(position) as FileItem).selected = false
                // The FileItem's selected flag is cleared and the photo grid redrawn before the
                // row is removed, because removeAt would make the item unreachable by position
                // afterwards.
                extra.photoAdapter.notifyDataSetChanged()
                host.removeAt(position)
                // The count is read from the callback's adapter after the removal, so removing one
                // of three photos shows 2 if that adapter is host.
                extra.binding.tvSelectSize.text = adapter.data.size.toString()
                // The selection strip hides once the last photo is removed and stays visible
                // otherwise.
                if (host.getItemCount() == 0) {
                    extra.binding.llSelectPhoto.visibility = View.GONE
                } else {
                    extra.binding.llSelectPhoto.visibility = View.VISIBLE
                }
            }


            2 -> {
                host as ColorSwatchAdapter
                extra as PlanActivity
                // A null item makes the click do nothing.
                val item = host.getItem(position) as FindBasicConfigList?
                if (item != null) {
                    host.setSelectedKey(item.name)
                    // The plan cache is rebuilt from the current one, carrying the clicked
                    // preset's code and name. The other arguments are passed as nulls, zeros,
                    // false and one fixed trailing integer.
                    extra.planCache = PlanCache.copy(
                        extra.planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0,
                        null, item.code, item.name, null, false, false, null, null, null, null, null, null, 0x3FC1FFFF
                    )
                    extra.logStep("preset_click:" + item.code + "/" + item.name)
                    // Preview and panel refresh only after planCache is replaced, so they read the
                    // new preset. The swatch list redraws last to show the new selected key.
                    extra.refreshPreview()
                    extra.refreshPanel()
                    host.notifyDataSetChanged()
                }
            }


            3 -> {
                host as ObjectRef<*>
                extra as ShowOneKeyBeautifyImageActivity
                // The list is cast unchecked from the ObjectRef element. A position past its end
                // throws IndexOutOfBoundsException, and a null entry ends the click.
                val source = (host.element as List<ImageSource2?>).get(position)
                if (source == null) return
                // The source's num, not the adapter position, serves both as the selection and as
                // the preview's starting position.
                extra.selectPosition(source.num)
                val intent = Intent(extra, PreviewOneKeyBeautifyImageActivity::class.java)
                intent.putStringArrayListExtra("list", extra.imageUrls)
                intent.putExtra("position", source.num)
                // Request code 1 routes the preview's result back to this activity's
                // onActivityResult.
                extra.startActivityForResult(intent, 1)
            }


            4 -> {
                host as SceneGraphActivity
                extra as SceneGraphActivity.CategoryAdapter
                val bean = host.categories[position] as Subjects
                val itemAdapter = host.itemAdapter
                // selectedPos is reset to -1 before the new category's items are installed, so no
                // selection carries over from the previous category.
                itemAdapter.selectedPos = -1
                itemAdapter.setNewInstance(bean.items)
                itemAdapter.notifyDataSetChanged()
                // A category with no items shows the empty-articles layout.
                if (itemAdapter.itemCount <= 0) {
                    itemAdapter.setEmptyView(R.layout.empty_layout_4articles)
                }
                // Position 1 swaps the item list for the custom panel, and every other position
                // shows the list.
                if (position == 1) {
                    host.binding.rcList.visibility = View.GONE
                    host.binding.llCustom.visibility = View.VISIBLE
                } else {
                    host.binding.llCustom.visibility = View.GONE
                    host.binding.rcList.visibility = View.VISIBLE
                }
                // The old selected position is saved before it is overwritten so that both the old
                // and the new category rows redraw. Clicking the already selected row notifies it
                // twice.
                val tempPos = extra.selectedPos
                extra.selectedPos = position
                extra.notifyItemChanged(tempPos)
                extra.notifyItemChanged(position)
            }


            else -> {
                host as WithdrawLogActivity.LogAdapter
                extra as WithdrawLogActivity
                // Only rows of item type 2 open the withdrawal detail, and only after this check
                // is the row cast to FindPresentRecordItem. Other types ignore the click.
                if ((host.getItem(position) as MultiItemEntity).itemType == 2) {
                    val item = host.getItem(position) as FindPresentRecordItem
                    val intent = Intent(extra.requireActivity(), WithdrawDetailActivity::class.java)
                    intent.putExtra("id", item.id)
                    extra.startActivity(intent)
                }
            }
        }
    }

    /**
     * Kind 0 handles the exhibition hall's child views, and any other kind goes to the tutorial
     * list. In kind 0 each view id either returns after acting or assigns dialog, which is shown
     * at the end.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                host as ExhibitionHallActivity
                extra as OrderDetailAdapter
                val token = App.accessToken
                // With a null or empty access token, every child click in this branch opens the
                // login screen instead of acting.
                if (token.isNullOrEmpty()) {
                    host.requireActivity()
                        .startActivity(Intent(host.requireActivity(), LoginActivity::class.java))
                    return
                }
                // Only the delete-follow, delete-product and audit-reason branches assign dialog
                // and fall through to showDialog. Every other branch returns first, which lets
                // dialog stay an unassigned val.
                val dialog: MessageDialog<*>
                when (view.id) {
                    R.id.share -> {
                        // The product is wrapped in an ObjectRef so ShareBitmapCallback gets it
                        // together with the host once the thumbnail loads. pictureList must hold
                        // at least one item, and its first item must be a VideoInfo.
                        val product = ObjectRef<Any?>()
                        product.element = extra.getItem(position)
                        host.loadingDialog.show()
                        ImageLoader.loadBitmap(
                            host.requireActivity(),
                            ((product.element as ProductInfo).pictureList.get(0) as VideoInfo).getThumbnailUrl(),
                            -1,
                            -1,
                            ExhibitionHallActivity.ShareBitmapCallback(host, product as ObjectRef<ProductInfo>)
                        )
                        return
                    }


                    R.id.item_favorite -> {
                        // Status 1 or 2 returns before the loading dialog is shown.
                        val item2 = extra.getItem(position) as ProductInfo
                        if ("1" == item2.getStatus() || "2" == item2.getStatus()) return
                        host.loadingDialog.show()
                        // The status sent is the opposite action: "-1" for an item already
                        // favorited, otherwise "0". LikeCallback gets that same status and the
                        // position.
                        val status = if (item2.isFavorite) "-1" else "0"
                        // Enums.buildParams takes value-then-key pairs here, the status value
                        // before "status" and the id before "id".
                        val postLikeStatus = ApiClient.client.favoriteProduct(
                            Enums.buildParams(
                                    status,
                                    "status",
                                    item2.id,
                                    "id"
                                ).buildSignedParams()
                        )
                        postLikeStatus.enqueue(
                            LikeCallback(
                                host,
                                position,
                                status
                            )
                        )
                        return
                    }


                    R.id.item_publish_delete -> {
                        // The product comes from the callback's adapter. The confirm button hands
                        // it to FollowConfirmListener, and the cancel listener is built with code
                        // 3.
                        val item2 = adapter.getItem(position) as ProductInfo
                        dialog = MessageDialog.Builder().apply {
                            setTitle("确定取消关注？")
                            params.message.str = ""
                            setPositiveButton("确定", FollowConfirmListener(host, item2))
                            setCancelButton("取消", DismissClickListener2(3))
                        }.create()
                    }


                    R.id.item_uploadProduct -> {
                        val product = adapter.data.get(position) as ProductInfo
                        // Opens the publish screen in "typeUpdate" mode for this product id, with
                        // TrendsRefreshCallback handling the outcome.
                        ActivityNavigator.startActivity(
                            host,
                            PublishProductActivity::class.java,
                            Bundle().apply {
                                putString("id", product.id)
                                putString("type", "typeUpdate")
                            },
                            ExhibitionHallActivity.TrendsRefreshCallback(host)
                        )
                        return
                    }


                    R.id.tv_copy -> {
                        val product = adapter.data.get(position) as ProductInfo
                        // Same screen and id as the update branch, but in "typeCopy" mode with
                        // TrendsReloadCallback.
                        ActivityNavigator.startActivity(
                            host,
                            PublishProductActivity::class.java,
                            Bundle().apply {
                                putString("id", product.id)
                                putString("type", "typeCopy")
                            },
                            ExhibitionHallActivity.TrendsReloadCallback(host)
                        )
                        return
                    }


                    R.id.tv_delete -> {
                        // This dialog is assembled directly from AlertParams with no builder.
                        // DialogClickListener gets host, adapter and position with code 1 for the
                        // confirm action.
                        val params = AlertParams()
                        params.message.str = "确定要删除当前展示的商品吗？"
                        val listener = DialogClickListener(host, extra, position, 1)
                        dialog = MessageDialog<DetachableView>()
                        params.positiveText = "确定"
                        params.positiveListener = listener
                        dialog.params = params
                    }


                    R.id.tv_follow -> {
                        val product = adapter.getItem(position) as ProductInfo
                        host.followUser(product.getUserInfo().getUid(), "0")
                        return
                    }


                    R.id.tv_tip_content -> {
                        val product = adapter.getItem(position) as ProductInfo
                        // The audit-reason dialog appears only for status "2". Any other status
                        // ignores the tap.
                        if ("2" != product.getStatus()) return

                        dialog = MessageDialog.Builder().apply {
                            setTitle("审核不通过")
                            params.message.str = product.getAuditReason().toString()
                            setPositiveButton(
                                "确定",
                                DialogDismissListener(2)
                            )
                        }.create()
                    }


                    R.id.tv_call -> {
                        // host.userInfo must be non-null here, or the !! throws
                        // NullPointerException.
                        val userInfo: UserProfile = host.userInfo!!
                        val mobile = userInfo.getMobile()
                        // A non-empty number opens the dialer through ACTION_DIAL, which needs no
                        // call permission, and any exception from starting it is only printed. A
                        // null or empty number shows a toast instead.
                        if (!TextUtils.isEmpty(mobile)) {
                            try {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + mobile)
                                host.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            ToastUtil.show("该用户没有填写联系方式")
                        }
                        return
                    }


                    else -> return

                }
                dialog.showDialog(host.supportFragmentManager)
            }




            else -> {
                // Every kind other than 0 lands here and casts host to AddressAdapter and extra to
                // TutorialHotListFragment. Child views other than the three below ignore the
                // click.
                host as AddressAdapter
                extra as TutorialHotListFragment
                val item = host.getItem(position)
                when (view.id) {
                    R.id.favorite -> {
                        item as ArticleItem
                        // Login is checked only for favoriting; the detail and use-same buttons
                        // work without a token.
                        if ((App.accessToken == null) || App.accessToken!!.isEmpty()) {
                            ActivityNavigator.startActivity(
                                extra,
                                LoginActivity::class.java,
                                null,
                                null
                            )
                            return
                        }
                        val isFavorite = item.isFavorite
                        val articleId = item.id
                        // As with products, the opposite status is sent, "-1" to unfavorite and
                        // "0" to favorite, though here the article id pair comes first.
                        // FavoriteToggleCallback gets the fragment, item and position.
                        val postFavorite = ApiClient.client.favoriteCommunity(
                            Enums.buildParams(
                                    articleId,
                                    "articleId",
                                    if (isFavorite) "-1" else "0",
                                    "status"
                                ).buildSignedParams()
                        )
                        postFavorite.enqueue(FavoriteToggleCallback(extra, item, position))
                        return
                    }




                    R.id.img_0 -> {
                        // Opens the tutorial detail for the article id, with no result callback.
                        ActivityNavigator.startActivity(
                            extra,
                            TutorialDetailActivity::class.java,
                            Bundle().apply { putString("id", (item as ArticleItem).id) },
                            null
                        )
                        return
                    }




                    R.id.use_same -> {
                        item as ArticleItem
                        val category = item.materialName
                        val templateId = item.materialId
                        // One string is both the reported event value and an argument to the
                        // launcher: materialName "A" with materialId "7" gives "A_7".
                        val eventValue = category + "_" + templateId
                        ClickReportAgent.reportEvent("use_same_shooting", eventValue)
                        // The fragment must be attached to a BaseActivity, or this cast throws.
                        val baseActivity = extra.activity as BaseActivity
                        TakeSamePhotoActivity.Launcher.launch(
                            baseActivity,
                            item.autoScript,
                            category,
                            item.materialId,
                            eventValue
                        )
                        return
                    }

                }
            }
        }
    }
}
