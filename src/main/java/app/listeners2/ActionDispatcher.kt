package app.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.featureusage.user
import app.geo.Enums
import app.screen.ToastUtil
import app.image.ImageLoader
import app.ui.listeners.LikeToggleCallback
import app.ui.listeners.TrendsSearchLikeCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ArticleItem
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PayLoadImg
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.index.ShareCallback
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.pat.MultiplePatActivity
import com.milaren.asp.ui.user.LoginActivity
import navigation.ActivityNavigator
import kotlin.jvm.internal.Ref
import page.GuidePage
import app.ui.listeners.DialogClickHandler
import com.milaren.asp.ui.index.FollowOnLambda
import com.milaren.asp.ui.index.LiveDataObserverWrapper
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog

/**
 * Item-child clicks of the search result lists and the inflate hook of the plan guide; kind
 * decides how target is cast.
 */
class ActionDispatcher(private val kind: Int, private val target: Any) :
    OnItemChildClickListener, GuidePage.OnLayoutInflatedListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            4 -> {
                val activity = target as ProductSearchActivity
                val item = adapter.data[position] as PayLoadImg
                val intent = when (view.id) {
                    R.id.iv_product_connect_img -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone))
                    R.id.ll_good_address -> Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("geo:${item.geoLat},${item.geoLng}?q=" + Uri.encode(item.addr)),
                    )
                    else -> return
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.show("未找到可打开的应用")
                }
            }

            5 -> {
                val activity = target as MainSearchActivity
                val item = adapter.data[position] as ArticleItem
                when (view.id) {
                    R.id.ll_tutorial_collection -> {
                        // Collecting needs a signed-in user.
                        if (App.accessToken.isNullOrEmpty()) {
                            ActivityNavigator.startActivity(activity, LoginActivity::class.java)
                            return
                        }
                        val status = if (item.isFavorite) "-1" else "0"
                        ApiClient.client
                            .favoriteCommunity(
                                RequestParams.buildSignedParams(
                                    Enums.buildParams(item.id!!, "articleId", status, "status"),
                                    false,
                                    null,
                                    3,
                                ),
                            ).enqueue(LikeToggleCallback(activity, item, position))
                    }

                    R.id.open_video, R.id.tv_go_Photograph -> ActivityNavigator.startActivity(
                        activity,
                        TutorialDetailActivity::class.java,
                        Bundle().apply { putString("id", item.id) },
                    )
                }
            }

            6 -> {
                val activity = target as TrendsSearchActivity
                val item = adapter.data[position] as ProductInfo
                when (view.id) {
                    R.id.call -> {
                        val mobile = item.userInfo?.mobile
                        if (!mobile.isNullOrEmpty()) {
                            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
                        }
                    }

                    R.id.tv_user_image -> {
                        val uid = item.userInfo?.uid
                        ActivityNavigator.startActivity(
                            activity,
                            ExhibitionHallActivity::class.java,
                            Bundle().apply {
                                // The signed-in user's own hall opens with user_tag only.
                                if (uid == user?.uid) {
                                    putBoolean("user_tag", true)
                                } else {
                                    putBoolean("user_tag", false)
                                    putString("user_uid", uid)
                                }
                            },
                        )
                    }

                    // A like toggles on the server first; its answer updates the row.
                    R.id.dianzan -> {
                        activity.loadingDialog.show()
                        val status = if (item.isFavorite) "-1" else "0"
                        ApiClient.client.favoriteProduct(Enums.buildParams(status, "status", item.id, "id").buildSignedParams())
                            .enqueue(TrendsSearchLikeCallback(activity, position, status))
                    }

                    // Shares the product's link with its first picture.
                    R.id.iv_share -> {
                        val product = Ref.ObjectRef<ProductInfo>()
                        product.element = item
                        activity.loadingDialog.show()
                        ImageLoader.loadBitmap(activity, item.pictureList[0].url, -1, -1, ShareCallback(activity, product))
                    }

                    // Follow: once the server takes it, FollowOnLambda marks the author's rows.
                    R.id.follow_false -> {
                        activity.loadingDialog.show()
                        activity.submitTrendStatus(item.userInfo.uid, "0")
                        activity.refreshTrigger.observe(activity, LiveDataObserverWrapper(FollowOnLambda(item, adapter) as (Boolean?) -> Unit))
                    }

                    // Unfollow asks first; its confirm is DialogClickHandler 1.
                    R.id.follow_true -> {
                        val params = AlertParams().apply {
                            title?.str = "确定取消关注？"
                            message.str = ""
                            positiveText = "确定"
                            positiveListener = DialogClickHandler(position, 1, activity, adapter)
                            negativeText = "取消"
                        }
                        MessageDialog<DetachableView>().apply { this.params = params }.showDialog(activity.supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun onLayoutInflated(view: View) {
        when (kind) {
            7 -> {
                val activity = target as MultiplePatActivity
                // The label sits just below the highlighted plan button.
                val tvPlan = (activity.binding as ActivityPatFilterBinding).tvPlan
                val location = IntArray(2)
                tvPlan.getLocationInWindow(location)
                view.setPadding(view.paddingLeft, location[1] + tvPlan.height, view.paddingRight, view.paddingBottom)
            }
        }
    }
}
