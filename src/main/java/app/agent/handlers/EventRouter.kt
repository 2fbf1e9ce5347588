/*
 * EventRouter serves as one listener object for several screens, covering seek-bar value changes,
 * list item child clicks, paged load-more and a clamped colour transfer function. Each callback
 * branches on kind and casts target to the screen type that branch expects. The same kind number
 * means different screens in different callbacks, so one instance is only valid for the callbacks
 * that match its target. A mismatched target fails with a ClassCastException at the cast.
 * applyAsDouble ignores kind and always treats target as an RGB colour space.
 */
package app.agent.handlers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.blur.HslAdjustFragment
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ArticleItem
import com.milaren.asp.bean.UserInfo
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding
import com.milaren.asp.databinding.FragmentAdjustMirrorMenuBinding
import com.milaren.asp.databinding.FragmentMenuColorSetBinding
import com.milaren.asp.databinding.FragmentPhotoAdjustRemoveBgBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.agent.OrderManageMoreActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.solvoRia.AddOp4MyFavoriteRequest
import com.milaren.asp.ui.solvoRia.PlanActivity
import com.milaren.asp.ui.idol.IdolBillActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.Preview5Activity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.TutorialDetailActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PhotoAdjustFragment
import com.milaren.asp.ui.photo.PhotoFragment
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.view.SeekBarView.OnValueChangeListener
import navigation.ActivityNavigator
import ui.base.BaseActivity
import app.geo.Enums
import dialog.AlertParams
import dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.ColorSpace
import java.util.function.DoubleUnaryOperator
import com.chad.library.adapter.base.BaseQuickAdapter
import app.screen.ResourceUtils
import app.draw.DismissDialogListener
import app.solvoria.PlanFavoriteErrorHandler
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.featureusage.user
import kotlin.jvm.internal.Ref
import app.ui.listeners.ImageSaveCallback
import app.ui.listeners.TrendsSearchFavoriteCallback
import app.image.ImageLoader
import app.clicks.TemplateListFragment
import app.clicks.TrendsFanFragment
import logging.Logger2
import app.ui.menu.AdjustMirrorMenuFragment
import app.ui.menu.ColorSetFragment
import app.authority.ClickReportAgent
import java.util.UUID

/**
 * Shared listener; [kind] selects which screen's behaviour applies to [target].
 */
class EventRouter(
    val kind: Int,
    val target: Any,
) : OnLoadMoreListener,
    OnValueChangeListener,
    OnItemChildClickListener,
    DoubleUnaryOperator {

    /**
     * Each branch forwards the new seek value to its screen. The else branch catches every kind
     * other than 0 to 6, so an unexpected kind is treated as the watermark screen.
     */
    override fun onValueChanged(value: Int) {
        when (kind) {
            0 -> {
                val activity = target as CutoutActivity
                val config = activity.eraserConfig
                // The eraser range below is built from config.minPaintSize + 1 and
                // config.maxPaintSize, and is set again on each change after the new value is stored.
                config.currentOffset = value
                // The colour is read from app resources on every change and is passed as the first
                // argument of setRange.
                val color = ResourceUtils.getAppColor(R.color.num_color_view_bg)
                (activity.binding as ActivityCutoutBinding).zivIv
                    .setRange(color, config.minPaintSize + 1, config.maxPaintSize)
            }

            1 -> {
                val fragment = target as PhotoFragment
                fragment.callback?.onEraserChanged(value)
            }

            2 -> {
                val activity = target as PhotoAdjustActivity
                (activity.binding as ActivityPhotoAdjustBinding).viewBrush.setBrushSize(value)
            }

            3 -> {
                val fragment = target as PhotoAdjustFragment
                // The callback is read through the class name, not the fragment instance. It
                // receives the new value together with whatever the edge-strength bar currently
                // shows.
                PhotoAdjustFragment.callback?.onEdgeChanged(
                    value,
                    (fragment.binding as FragmentPhotoAdjustRemoveBgBinding).sbvEdgeStrength.currentValue,
                )
            }

            4 -> {
                val fragment = target as ColorSetFragment
                Logger2.log("value change -- $value", "initSeek")
                // A true applyOnChange swallows exactly one change. The callback is skipped and
                // the flag is then cleared, so the next change is delivered again.
                if (!fragment.applyOnChange) {
                    val adapter = (fragment.binding as FragmentMenuColorSetBinding)
                        .rcList.adapter as ColorSetFragment.ColorItemAdapter
                    // The cast is nullable, so a missing selected item passes a null type to the
                    // callback rather than failing here.
                    val item = adapter.getItem(adapter.selectedIndex) as ColorSetFragment.ColorMenuItem?
                    fragment.seekChangeCallback?.invoke(value, item?.type)
                }
                fragment.applyOnChange = false
            }

            5 -> {
                val fragment = target as AdjustMirrorMenuFragment
                // The fragment's mode, the retinue bar's current value and the new value go to the
                // listener together, always with false as the last argument.
                fragment.adjustListener?.onLayoutChanged(
                    fragment.mode,
                    (fragment.binding as FragmentAdjustMirrorMenuBinding).sbRetinue.currentValue,
                    value,
                    false,
                )
            }

            6 -> {
                val fragment = target as HslAdjustFragment
                val colors = fragment.colorItems
                // The first colour item whose type equals selectedIndex takes the new saturation.
                // If none matches, nothing is stored and no listener fires. The listener receives
                // the whole list along with the changed item.
                colors.firstOrNull { it.type == fragment.selectedIndex }?.let { color ->
                    color.saturation = value
                    fragment.colorSelectListener?.onColorSelected(
                        fragment.selectedIndex,
                        colors,
                        color,
                    )
                }
            }

            else -> {
                val activity = target as RemoveWatermarkActivity
                (activity.binding as ActivityRemoveWatermarkBinding).viewBrush.setBrushSize(value)
            }
        }
    }

    /**
     * Child clicks are routed by kind and then by view id. Ids not listed in a branch are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val activity = target as PlanActivity
                if (view.id == R.id.iv_collect) {
                    val item = activity.itemAdapter.getItem(position)
                    val subjectId = item.id
                    // isFavorite 0 means the item is not yet a favourite, so the request adds it.
                    // Any other value deletes it. The same string and subjectId are each passed
                    // twice to the request.
                    val fromUrl = if (item.isFavorite == 0) "add" else "del"
                    // The request runs on the IO dispatcher inside the activity's lifecycle scope,
                    // so it is cancelled when that lifecycle is destroyed.
                    activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { AddOp4MyFavoriteRequest(
                            { PlanFavoriteErrorHandler(null).invoke(it, null) },
                            fromUrl,
                            subjectId,
                            fromUrl,
                            item,
                            activity,
                            subjectId,
                        )() },
                    )
                }
            }

            4 -> {
                val activity = target as Preview5Activity
                // The adapter's items for this screen are expected to be URL strings. Any other
                // item type fails this cast.
                val url = adapter.getItem(position) as String
                if (activity.imageIds?.get(position) == null) {
                    // the generated id is not used
                    UUID
                        .randomUUID()
                        .toString()
                        .replace("-", "")
                }
                if (view.id == R.id.svi_preview) {
                    // The dialog is shown only while it is not yet added; a null gifDialog skips
                    // both showing and dismissing it.
                    if (activity.gifDialog?.isAdded == false) {
                        activity.gifDialog?.showDialog(
                            activity.supportFragmentManager,
                        )
                    }
                    // With a non-empty URL, the bitmap load is handed to ImageSaveCallback for
                    // this activity and URL. With an empty URL, the dialog that may have just been
                    // shown is dismissed at once.
                    if (url.isNotEmpty()) {
                        ImageLoader.loadBitmap(
                            activity,
                            url,
                            -1,
                            -1,
                            ImageSaveCallback(activity, url),
                        )
                    } else {
                        activity.gifDialog?.dismiss()
                    }
                }
            }

            5 -> {
                val activity = target as TrendsSearchActivity
                val item = adapter.data[position] as ArticleItem
                when (view.id) {
                    R.id.fl_like -> {
                        // A null or empty access token sends the user to login, and the method
                        // returns without calling the favourite API.
                        if (App.accessToken.isNullOrEmpty()) {
                            ActivityNavigator.startActivity(
                                activity,
                                LoginActivity::class.java,
                            )
                            return
                        }
                        val articleId = item.id
                        // The status toggles against the current state. An item already favourited
                        // sends "-1", and one that is not sends "0".
                        val status = if (item.isFavorite) "-1" else "0"
                        ApiClient.client
                            .favoriteCommunity(
                                RequestParams.buildSignedParams(
                                    Enums.buildParams(articleId!!, "articleId", status, "status"),
                                    false,
                                    null,
                                    3,
                                ),
                            ).enqueue(TrendsSearchFavoriteCallback(activity, item, position))
                    }

                    R.id.tv_go_photos -> ActivityNavigator.startActivity(
                        activity,
                        TutorialDetailActivity::class.java,
                        Bundle().apply { putString("id", item.id) },
                    )

                    R.id.tv_same_shooting -> {
                        // The key joins the material id and the title with an underscore. For
                        // example, material "12" and title "Sunset" give "12_Sunset". The same key
                        // is both reported and passed on to the launcher.
                        val reportKey = item.materialId + "_" + item.articleTitle
                        ClickReportAgent.reportEvent("use_same_shooting", reportKey)
                        TakeSamePhotoActivity.Launcher.launch(
                            activity.requireActivity() as BaseActivity,
                            item.articleImage,
                            item.materialId,
                            item.materialName,
                            reportKey,
                        )
                    }
                }
            }

            else -> {
                // The fallback branch handles every kind other than 3, 4 and 5 as the fan list.
                val fragment = target as TrendsFanFragment
                val uid = (adapter.data[position] as UserInfo).uid
                when (view.id) {
                    R.id.tvExist -> {
                        // The confirmation dialog is built only when the fragment's userInfo
                        // equals the signed-in user's uid. When no user is set, the comparison is
                        // against null.
                        if (fragment.userInfo == user?.uid) {
                            val params =
                                AlertParams().apply {
                                    title?.str = "确定取消关注？"
                                    // title is nullable, so with no title object both the text and
                                    // the font size are skipped silently.
                                    title?.fontSize =
                                        ResourceUtils
                                            .getAppDimension(com.easy.core.R.dimen.x36)
                                            .toFloat()
                                    message.str = ""
                                    negativeText = "取消"
                                    positiveText = "确定"
                                    negativeListener = DismissDialogListener(3)
                                    // The clicked position and the row's uid go to the positive
                                    // handler. The uid is wrapped in an ObjectRef so the handler
                                    // holds a mutable reference to it.
                                    positiveListener =
                                        app.ui.listeners.DialogClickHandler(
                                            position,
                                            2,
                                            fragment,
                                            Ref.ObjectRef<String>().apply { element = uid },
                                        )
                                }
                            MessageDialog<dialog.DetachableView>()
                                .apply { this.params = params }
                                .showDialog(fragment.childFragmentManager)
                        }
                    }

                    R.id.bivPhoto,
                    R.id.tv_notes_name,
                    -> ActivityNavigator.startActivity(
                        fragment,
                        ExhibitionHallActivity::class.java,
                        Bundle().apply {
                            // Tapping your own entry only sets user_tag to true. Any other user
                            // sets it to false and also passes that user's uid.
                            if (uid == user?.uid) {
                                putBoolean("user_tag", true)
                            } else {
                                putBoolean("user_tag", false)
                                putString("user_uid", uid)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Clamps the input into the colour space's closed range [min, max] before passing it to its
     * eotf, so out-of-range values are evaluated at the nearest bound; for example with min = 0.0
     * and max = 1.0, an input of 1.5 is evaluated as 1.0.
     */
    override fun applyAsDouble(value: Double): Double {
        // Only component 0's bounds are used for the clamp, whatever channel the value belongs to.
        val space = target as ColorSpace.Rgb
        return space.eotf.applyAsDouble(value.coerceIn(space.getMinValue(0).toDouble(), space.getMaxValue(0).toDouble()))
    }

    /**
     * Branches 1 and else advance their page counter before loading. A counter at 1 becomes 2, so
     * the load fetches the next page. Branch 0 calls loadOrders without touching any counter here.
     */
    override fun onLoadMore() {
        when (kind) {
            0 -> {
                val activity = target as OrderManageMoreActivity
                activity.loadOrders()
            }

            1 -> {
                val activity = target as IdolBillActivity
                // The increment must come before loadBills, since the load reads the already
                // advanced page.
                activity.pageNumber++
                activity.loadBills()
            }

            else -> {
                val fragment = target as TemplateListFragment
                // The template list follows the same order: increment first, then loadTemplates.
                fragment.pageIndex++
                fragment.loadTemplates()
            }
        }
    }
}
