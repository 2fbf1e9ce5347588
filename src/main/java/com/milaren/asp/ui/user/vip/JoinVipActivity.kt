/*
 * Shows a membership purchase page: a snapping carousel of membership tiers, the purchasable cards
 * of the tier in view, and a privilege grid, with the current user's membership status in a
 * header. `init` reads the launch extras and configures the carousel and its indicator. It then
 * asynchronously requests the card list, using the promotion endpoint when a `promotionId` extra
 * is present, with a `JoinVipCallback` holding this activity. Whenever the carousel settles on a
 * different tier, `bindVipData` rebinds the card list, tip and privileges. `openOrder` passes the
 * chosen card to `OrderActivity`. `onBackPressed` asks the user to confirm leaving unless
 * `leaveConfirmed` is already set.
 */
package com.milaren.asp.ui.user.vip

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.featureusage.user as loginUser
import com.chad.library.adapter.base.BaseQuickAdapter
import app.authority.FindAuthorityRepository
import app.geo.Enums
import app.image.ImageLoader
import com.milaren.asp.ui.web.WebActivity
import android.content.DialogInterface
import android.graphics.Bitmap
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.ToastUtil
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.R
import com.milaren.asp.databinding.ActivityVipJoinBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.Card
import com.milaren.asp.response.MemberInfo
import com.milaren.asp.response.MemberPrivilege
import com.milaren.asp.response.Privileges
import com.yarolegovich.discretescrollview.DiscreteScrollView
import dialog.AlertParams
import ixlalor.DialogActionListener
import dialog.MessageDialog
import media.AppState
import ui.base.BaseViewBindingActivity
import java.text.NumberFormat

class JoinVipActivity : BaseViewBindingActivity<ActivityVipJoinBinding>() {

    @JvmField var memberType: String? = null
    /**
     * Card type to preselect in the multi-card list. When it is null or empty, `bindVipData` falls
     * back to the first card with `hotFlag`.
     */
    private var cardCode: String? = null
    /**
     * Carousel position whose tier is currently bound. The scroll listener compares it with
     * `currentItem` so a rebind happens only when the page actually changed.
     */
    @JvmField var selectedMemberIndex = INITIAL_VALUE
    /**
     * Copied from the bound `MemberInfo` in `bindVipData` and forwarded to `OrderActivity` by
     * `openOrder`.
     */
    private var memberTimeType = ""
    private var memberTimeName = ""
    /**
     * Once true, `onBackPressed` skips the leave-confirmation dialog. A successful order or
     * `onBackDialogDismiss` sets it.
     */
    private var leaveConfirmed = false
    /**
     * Tapping the already selected card does nothing. Any other tap moves the selection and
     * updates the points tip for that card.
     */
    private val memberListAdapter = MemberListAdapter().also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            adapter.selectedPosition = position
            // A full rebind is used so the previously selected row also redraws and drops its
            // check icon, not only the newly tapped one.
            adapter.notifyDataSetChanged()
            showVipTip(adapter.getItem(position))
        }
    }

    /**
     * The single-card list keeps no selection state, so a tap only refreshes the tip.
     */
    private val singleMemberAdapter = SingleMemberAdapter().also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            showVipTip(adapter.getItem(position))
        }
    }

    override fun init() {
        // Runs only when the activity has an intent. Missing extras leave both fields null.
        requireActivity().intent?.run {
            memberType = getStringExtra("memberType")
            cardCode = getStringExtra("cardCode")
        }
        // Makes the overlay visible, then posts a layout request for the binding root to the
        // overlay root view's message queue, so it runs after the current pass.
        val viewOne = overlay
        viewOne?.setVisible(true)
        val drawView = overlay
        drawView?.getRootView()?.post {
            binding.root.requestLayout()
        }
        binding.rcPrivilege.layoutManager = GridLayoutManager(this, 3)
        // Carousel neighbours shrink to 90% size and fade toward the minimum alpha, while the
        // centred tier stays at full size.
        binding.rcMember.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .setMinAlpha(0.100000024f)
                .build()
        )
        // Indicator dots get their selected and default colours, radius and spacing from resources
        // before `initPaint()` and `invalidate()` are called.
        binding.ciView.setSelectColor(ContextCompat.getColor(requireActivity(), R.color.color_red))
        binding.ciView.setDefColor(ContextCompat.getColor(requireActivity(), R.color.color_6da9db_50))
        binding.ciView.setDefRadius(ResourceUtils.getDimension(requireActivity(),  R.dimen.x8).toInt())
        binding.ciView.setDefPointPadding(ResourceUtils.getDimension(requireActivity(),  R.dimen.x4).toInt())
        binding.ciView.setModel(1)
        binding.ciView.initPaint()
        binding.ciView.invalidate()
        binding.rcMember.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The carousel is read only after it has snapped to rest. A swipe from 0 to 1
                // gives cur = 1, which moves the indicator and binds tier 1. A swipe that snaps
                // back to 0 gives cur = 0, and nothing is rebound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val cur: Int =
                        (recyclerView as DiscreteScrollView).currentItem
                    if (selectedMemberIndex != cur) {
                        selectedMemberIndex = cur
                        binding.ciView.setCurrentItem(selectedMemberIndex)
                        bindVipData(
                            (binding.rcMember.adapter as MemberAdapter).getItem(selectedMemberIndex)
                        )
                    }
                }
            }
        })

        binding.tvUpVip.setOnClickListener { openOrder() }
        binding.rcList.isNestedScrollingEnabled = true
        binding.rcList.adapter = memberListAdapter
        // A non-empty "promotionId" extra switches the request to the promotion card list. Both
        // variants sign their parameters with `buildSignedParams()`.
        val upId = intent.getStringExtra("promotionId")

        val vipObs = JoinVipCallback(this)
        val vipRequest = if (upId.isNullOrEmpty()) {
            ApiClient.client.listMemberCards(RequestParams().apply { put("Android", "osType") }.buildSignedParams())
        } else {
            ApiClient.client
                .listPromotionMemberCards(Enums.buildParams("Android",  "osType", upId ,"promotionId").buildSignedParams())
        }
        // The request runs asynchronously. The page is filled only once `JoinVipCallback` handles
        // the response.
        vipRequest.enqueue(vipObs)

        // The observer is bound to this activity's lifecycle. Only a true value refreshes the
        // header; false is ignored.
        AppState.isExpanded.observe(this) {
            if (it) {
                refreshVipInfo()
            }
        }
    }

    /**
     * Rebinds everything below the carousel for one tier. Exactly one card uses
     * `SingleMemberAdapter` in a vertical list. More than two cards scroll horizontally, and zero
     * or two cards use a two-column grid. With zero cards the index resolves to 0, `getOrNull`
     * yields null, and the tip is left untouched.
     */
    @SuppressLint("SetTextI18n")
    fun bindVipData(member: MemberInfo) {
        val cur: Card?
        if (member.cards.size == 1) {
            binding.rcList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // 单独成员
            singleMemberAdapter.privilegeSet.clear()
            // Filled as an identity map keyed by privilege id, replacing the previous tier's
            // entries because of the `clear()` above.
            val set = singleMemberAdapter.privilegeSet
            member.privileges.forEach {privilege ->
                set[privilege] = privilege
            }
            singleMemberAdapter.setList(member.cards)
            binding.rcList.adapter = singleMemberAdapter
            cur = member.cards.getOrNull(INITIAL_VALUE)
        } else {
            val listSize = member.cards.size
            if (listSize > 2) {
                binding.rcList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            } else {
                binding.rcList.layoutManager = GridLayoutManager(requireActivity(), 2)
            }
            // With cardCode "X", this picks the first card whose `type` is "X". Without a cardCode
            // it picks the first `hotFlag` card. A result of -1 means no match.
            var index = member.cards.indexOfFirst { item ->
                cardCode.isNullOrEmpty().let {
                    if (it) item.hotFlag else cardCode!! == item.type
                }
            }
            // 未匹配时默认选中第一项
            if (index < 0) index = 0
            // 多选成员
            memberListAdapter.selectedPosition = index
            memberListAdapter.setList(member.cards)
            binding.rcList.adapter = memberListAdapter
            cur = member.cards.getOrNull(index)
        }
        // A null card, possible only when the list is empty, leaves the tip view as it was.
        showVipTip(cur)
        memberTimeType = member.type
        memberTimeName = member.name
        binding.tvVipName.text = member.name
        // Assumes `rcPrivilege`'s adapter is a `PrivilegeAdapter`. `commitProgress` reorders it so
        // the tier's privileges come first.
        val adapter = (binding.rcPrivilege.adapter as PrivilegeAdapter)
        adapter.commitProgress(
            member.privileges,
            member.memberPrivileges
        )
        binding.tvPrivilegeMessage.text =
            "解锁" + member.privileges.size + "项特权，只为你定制"
    }

    /**
     * Returns the card itself, or null without touching any view when no card is given. Zero
     * `oncePoints` hides the tip; any other value shows `oncePointsDesc`.
     */
    fun showVipTip(cur: Card?) = cur?.apply {
        if (oncePoints == 0) {
            binding.tvVipTip.visibility = View.GONE
        } else {
            binding.tvVipTip.visibility = View.VISIBLE
            binding.tvVipTip.text = oncePointsDesc
        }
    }

    /**
     * Picks the card from whichever adapter `rcList` currently shows. In the multi-card list, a
     * negative selection shows a toast and aborts, and empty data yields null. The single-card
     * list uses its first item. Any other adapter yields null, which is still passed as the "item"
     * extra.
     */
    fun openOrder() {
        val selectedMemberInfo = if(binding.rcList.adapter is MemberListAdapter){
            if(memberListAdapter.selectedPosition<0) {
                ToastUtil.show("请选择会员")
                return
            }
            if(memberListAdapter.data.size>0)
                memberListAdapter.getItem( memberListAdapter.selectedPosition) else null
        }else if(binding.rcList.adapter is SingleMemberAdapter){
            singleMemberAdapter.let {
                if(it.itemCount>0) it.getItem(0) else null
            }
        }else null
        val bundle = Bundle()
        bundle.putString("memberTimeType", memberTimeType)
        bundle.putString("memberTimeName", memberTimeName)
        // The caller's boolean "type" extra is forwarded, defaulting to true when absent.
        bundle.putBoolean("type", intent.getBooleanExtra("type", true))
        bundle.putParcelable("item", selectedMemberInfo)
        ActivityNavigator.startActivity(
            this,
            OrderActivity::class.java,
            bundle
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result closes this page. The caller receives a result with no data
                // intent, and any other result keeps the user here.
                leaveConfirmed = true
                ActivityNavigator.setResult(this, null)
                finish()
            }
        }
    }


    /**
     * Fills the header from `FindAuthorityRepository.userInfo` and the logged-in user. Without
     * `userInfo`, the expiry time is null, so the time text is cleared. The member type then
     * counts as 0, which hides both the icon and the time row.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshVipInfo() {
        intent.getIntExtra("type", 0)
        binding.vipIcon.setText(FindAuthorityRepository.userInfo?.memberTypeStr ?: "")
        binding.vipIcon.setMemberType(FindAuthorityRepository.userInfo?.memberType)
        val exprieTime = FindAuthorityRepository.userInfo?.exprieTime
        // A missing expire flag counts as expired.
        val isExpire = FindAuthorityRepository.userInfo?.expire ?: true
        binding.tvName.text = loginUser?.nickName ?: ""
        binding.tvVipTime.visibility = View.VISIBLE
        // The agreement URL is chosen from the integer "type" extra: 1, 0, 2 and 3 map to their
        // own agreement, and any other value falls back to the general one.
        binding.tvMembershipAgreement.setOnClickListener {
            Bundle().apply {
                putString(
                    getString(R.string.web_url),
                    when (intent.getIntExtra("type", 0)) {
                        1 -> EndPoint.monthVipAgreement
                        0 -> EndPoint.vipAgreement
                        2 -> EndPoint.whiteVipAgreement
                        3 -> EndPoint.glodVipAgreement
                        else -> EndPoint.vipAgreement
                    }
                )
                putString(getString(R.string.web_title), "会员协议")
                ActivityNavigator.startActivity(this@JoinVipActivity, WebActivity::class.java, this)
            }
        }
        loginUser?.photo?.let { img->
            ImageLoader.loadCircularHead(img,  binding.ivHead)
        }

        // An expiry string is needed to show either state. A valid membership shows the expiry
        // time with each "-" turned into "/", plus a renew label. An expired one hides the icon
        // and shows the open-now styling.
        if (!exprieTime.isNullOrEmpty()) {
            if(isExpire) {
                binding.vipIcon.setVisibility(View.GONE)
                binding.tvVipTime.setText("会员已过期")
                binding.tvUpVip.setText("立即开通")
                binding.tvUpVip.setBackgroundResource(R.drawable.bg_white_solid_gradient_5)
                binding.tvUpVip.setTextColor(ResourceUtils.getAppColor(R.color.color_vip_expired_text))
            }else {
                binding.vipIcon.setVisibility(View.VISIBLE)
                binding.tvVipTime.setText("${exprieTime.replace("-", "/")} 到期")
                binding.tvUpVip.setText("立即续费")
                binding.tvUpVip.setBackgroundResource(R.drawable.bg_gradient_orange_solid_5)
                binding.tvUpVip.setTextColor(ResourceUtils.getAppColor(R.color.color_2b90d9))
            }
        } else {
            binding.tvVipTime.setText("")
        }
        // Member type 0, or no type at all, hides the membership icon and expiry row regardless of
        // the branch above.
        if ((FindAuthorityRepository.userInfo?.memberType?.toInt() ?: 0) == 0) {
            binding.vipIcon.visibility = View.GONE
            binding.tvVipTime.visibility = View.GONE
        }
    }

    /**
     * Card list for tiers with several cards. `selectedPosition` of -1 means nothing is chosen,
     * and `openOrder` refuses to continue in that case.
     */
    class MemberListAdapter :
        BaseQuickAdapter<Card, BaseViewHolder>(
            R.layout.item_layout_join_member,
            null
        ) {
         var selectedPosition = -1
        override fun convert( holder: BaseViewHolder, item: Card) {
            val llContainer = holder.getView<ConstraintLayout>(R.id.ll_container)
            // With more than two cards, each item wraps a fixed-width container so the horizontal
            // list can scroll. With two or fewer, items fill their grid cell.
            if (data.size > 2) {
                holder.itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                llContainer.layoutParams.width = ResourceUtils.getAppDimension(R.dimen.x157).toInt()
            } else {
                holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                llContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            holder.setImageResource(R.id.iv_select, if (selectedPosition>=0 && selectedPosition ==holder.adapterPosition) R.drawable.yes else R.drawable.no)
            holder.setGone(R.id.tv_first_expand, !item.firstBuyFlag)
            holder.setText(R.id.tv_member_name, item.name)
            // Applies only to first-purchase cards with a positive first-buy price. The big figure
            // shows that price, the description gives the following month's price, and the
            // struck-through original price is hidden.
            if (item.memberFirstBuyPrice>0f&&item.firstBuyFlag) {
                holder.setText(
                    R.id.tv_price_desc, "次月${NumberFormat.getInstance().format(item.price)}元\n（到期不自动续费）"
                )
                holder.getView<TextView>(R.id.tv_price_desc).
                setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtils.getAppDimension(R.dimen.x19))
                val sb = SpannableStringBuilder()
                sb.append("¥ ")
                val moneyNum = NumberFormat.getInstance().format(item.memberFirstBuyPrice)
                if (!TextUtils.isEmpty(moneyNum)) {
                    val start = sb.length
                    sb.append(moneyNum)
                    val end = sb.length
                    // Only the number is enlarged by 1.68x, not the "¥ " prefix. For "¥ 30" the
                    // span covers offsets 2 to 4.
                    sb.setSpan(RelativeSizeSpan(1.68f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_price_unit2,sb)
                holder.setGone(R.id.tv_price_desc2,true)
            } else {
                    val desc : TextView = holder.getView<TextView>(R.id.tv_price_desc2)
                    desc. paint.setAntiAlias(true);
                    // Assigning `flags` replaces every other paint flag on this recycled view,
                    // leaving strike-through and anti-aliasing.
                    desc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    // The struck-through original price appears only when it differs from the
                    // selling price.
                    if(item.originalPrice.toDouble() == item.price.toDouble()){
                        holder.setGone(R.id.tv_price_desc2,true)
                    }else {
                        holder.setGone(R.id.tv_price_desc2,false)
                        holder.setText(
                            R.id.tv_price_desc2,
                            "原价 ¥" + NumberFormat.getInstance().format(item.originalPrice.toDouble())
                        )
                    }
                // The per-day price keeps at most two fraction digits. A price of 30 over 30 days
                // shows "¥1/天".
                val format = NumberFormat.getInstance()
                    format.maximumFractionDigits=2
                    holder.setText(
                        R.id.tv_price_desc,
                       "¥${format.format((item.price/item.days).toDouble())}/天"
                    )
                    holder.getView<TextView>(R.id.tv_price_desc).
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtils.getAppDimension(R.dimen.x25))
                    val sb = SpannableStringBuilder()
                    sb.append("¥ ")
                val moneyNum = NumberFormat.getInstance().format(item.price.toDouble())
                    if (!TextUtils.isEmpty(moneyNum)) {
                        val start = sb.length
                        sb.append(moneyNum)
                        val end = sb.length
                        sb.setSpan(RelativeSizeSpan(1.68f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                holder.setText(R.id.tv_price_unit2,sb)
            }
            holder.setVisible(R.id.tv_recommend, item.hotFlag)
        }
    }

    /**
     * Layout for a tier with a single card. Unlike the multi-card list, its original price is
     * always shown struck through outside the first-purchase case, and the next-month price is
     * printed without `NumberFormat`.
     */
    class SingleMemberAdapter :
        BaseQuickAdapter<Card, BaseViewHolder>(R.layout.item_layout_join_single_member, null) {

        val privilegeSet = HashMap<String, String>()

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: Card) {
            holder.setGone(R.id.tv_first_expand, !item.firstBuyFlag)

            holder.setText(R.id.tv_member_name, item.name)
            if (item.memberFirstBuyPrice>0f&&item.firstBuyFlag) {
                holder.setText(
                    R.id.tv_price_desc, "次月${item.price}元\n（到期不自动续费）"
                )
                holder.getView<TextView>(R.id.tv_price_desc).
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtils.getAppDimension(R.dimen.x19))
                val sb = SpannableStringBuilder()
                sb.append("¥ ")
                val moneyNum = NumberFormat.getInstance().format(item.memberFirstBuyPrice)
                if (!TextUtils.isEmpty(moneyNum)) {
                    val start = sb.length
                    sb.append(moneyNum)
                    val end = sb.length
                    sb.setSpan(RelativeSizeSpan(1.68f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_price_unit2,sb)
                holder.setGone(R.id.tv_price_desc2,true)
            } else {
                holder.setGone(R.id.tv_price_desc2,false)
                val desc : TextView = holder.getView<TextView>(R.id.tv_price_desc2)
                desc. paint.setAntiAlias(true);
                desc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                holder.setText(R.id.tv_price_desc2,"原价 ¥"+item.originalPrice)
                holder.setBackgroundResource(R.id.tv_price_desc, R.color.input_search_shape)
                holder.setText(
                    R.id.tv_price_desc,
                    "¥${NumberFormat.getInstance().format((item.price/item.days).toDouble())}/天"
                )
                holder.getView<TextView>(R.id.tv_price_desc).
                setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtils.getAppDimension(R.dimen.x25))
                val sb = SpannableStringBuilder()
                sb.append("¥ ")
                val moneyNum = NumberFormat.getInstance().format(item.price.toDouble())
                if (!TextUtils.isEmpty(moneyNum)) {
                    val start = sb.length
                    sb.append(moneyNum)
                    val end = sb.length
                    sb.setSpan(RelativeSizeSpan(1.68f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_price_unit2,sb)
            }
        }
    }

    /**
     * Both outcomes reveal the tinted `iv_image` and set both image views to fit-centre. Only a
     * successful load also puts the bitmap into `iv_image_url`.
     */
    private class PrivilegeImageCallback constructor(
        private val holder: BaseViewHolder
    ) : ImageLoader.LoadCallback {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            holder.getView<ImageView>(R.id.iv_image).run {
                scaleType = ImageView.ScaleType.FIT_CENTER
                imageTintList = ColorStateList.valueOf(ResourceUtils.getAppColor(  R.color.color_2b90d9))
                visibility = View.VISIBLE
            }
            holder.getView<ImageView>(R.id.iv_image_url).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageBitmap(bitmap)
            }
        }

        override fun onLoadFailed() {
            holder.getView<ImageView>(R.id.iv_image).run {
                scaleType = ImageView.ScaleType.FIT_CENTER
                imageTintList = ColorStateList.valueOf(ResourceUtils.getAppColor(R.color.color_2b90d9))
                visibility = View.VISIBLE
            }
            holder.getView<ImageView>(R.id.iv_image_url).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    /**
     * Carousel item that only loads the tier's background image, at normal priority. A null URL
     * starts no load.
     */
    class MemberAdapter :
        BaseQuickAdapter<MemberInfo, BaseViewHolder>(R.layout.item_layout_join_vip, null){

        override fun convert(holder: BaseViewHolder, item: MemberInfo) {
            item.bgImgUrl?.let {
                ImageLoader.loadWithPriority(it, holder.getView<ImageView>(R.id.iv_member_bg),Priority.NORMAL,-1,-1 )
            }
        }
    }

    /**
     * Privilege grid. `memberPrivilegeMap` maps privilege id to the corner label shown on its
     * tile.
     */
    class PrivilegeAdapter :
        BaseQuickAdapter<Privileges, BaseViewHolder>(
            R.layout.item_layout_join_vip_privilege,
            null
        ) {

        val privilegeSet = HashMap<String?, String?>()
        val memberPrivilegeMap: MutableMap<String?, String?> = HashMap()

        /**
         * Owned privileges get their current index as sort key and the others get index + 1000.
         * Because `sortBy` is stable, each group keeps its order. For data [A, B, C] with only C
         * owned, the keys are 1000, 1001 and 2, giving C, A, B. The adapter data is sorted in
         * place, so the full notify at the end is required.
         */
        fun commitProgress(
            privileges: List<String>,
            memberPrivileges: List<MemberPrivilege>
        ) {
            privilegeSet.clear()
            for (v in privileges) {
                privilegeSet[v] = v
            }
            // 已拥有的特权排在前面
            for ((index, item) in data.withIndex() ) {
                if (privilegeSet[item.id] != null) {
                    item.sort = index
                } else {
                    item.sort = index + 1000
                }
            }
            data.sortBy { it.sort }
            for (v in memberPrivileges) {
                memberPrivilegeMap[v.id] = v.corner
            }
            notifyDataSetChanged()
        }

        /**
         * The icon loads asynchronously into this holder through `PrivilegeImageCallback`. The
         * corner tag shows only for a non-empty label on a privilege not named "AI绘图".
         */
        override fun convert(holder: BaseViewHolder, item: Privileges) {
            ImageLoader.loadBitmap( context,item.icon,-1,-1, PrivilegeImageCallback(holder))
            holder.setText(R.id.tv_member_name, item.name)

            val ype: String? = memberPrivilegeMap[item.id]
            if (!TextUtils.isEmpty(ype) && !"AI绘图".equals(item.name)) {
                holder.setGone(R.id.tv_permission_tag, false)
                holder.setText(R.id.tv_permission_tag, ype)
            } else {
                holder.setGone(R.id.tv_permission_tag, true)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Sets `leaveConfirmed` before calling `onBackPressed`, so that call goes straight to the
         * default back handling without reopening the dialog.
         */
        @JvmStatic fun onBackDialogDismiss(activity: JoinVipActivity, dialog: DialogInterface) {
            dialog.dismiss()
            activity.leaveConfirmed = true
            activity.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header every time the page returns to the foreground, for example after
        // `OrderActivity` closes.
        refreshVipInfo()
    }

    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.layoutMode = 2
        pageConfig.builder.toolbarVisible = false
    }

    /**
     * Leaves through the default back handling, bypassing the confirmation check.
     */
    fun onDialogConfirm() = super.onBackPressed()

    /**
     * Until leave is confirmed, back shows a dialog. Confirming dismisses it and performs the
     * default back directly, without setting `leaveConfirmed`. Cancelling only dismisses it. A
     * null title leaves the title text and size unset.
     */
    override fun onBackPressed() {
        if (!leaveConfirmed) {
            val ad = AlertParams()
            val fontSize = ResourceUtils.getAppDimension(R.dimen.x36)
            ad.title?.apply {
                str="确定放弃优惠购买吗？"
            }
            ad.title?.apply {
                this.fontSize=fontSize
            }
            ad.message.str=""
            ad.positiveListener= DialogInterface.OnClickListener { d, _ ->
                d?.dismiss()
                super.onBackPressed()
            }
            ad.positiveText="确定"
            ad.negativeListener= DialogInterface.OnClickListener { d, _ -> d?.dismiss() }
            ad.negativeText="取消"
            MessageDialog<dialog.DetachableView>().also { it.params=ad }.showDialog(supportFragmentManager)
        }else{
            super.onBackPressed()
        }
    }

}
