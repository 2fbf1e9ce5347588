/*
 * Builds the user-center screen. initViews2 places header views below the status bar and wires
 * each entry to a screen, a dialog or a shared click dispatcher, while onResume redraws the login,
 * membership, points and invite state each time the page returns. Membership data comes from
 * FindAuthorityRepository and local MMKV keys. updateVipState decides whether the VIP bar shows
 * and resizes the toolbar background to match; it runs at view setup, on every userLoadedState
 * change and on resume. The newcomer promotion is kept in userInfo, requested through
 * IndexDataCallback and drawn by refreshPromotion. The birthday entry branches on App.hasBirthday
 * into a web page, an availability check or the nested DatePickerDialog.
 */
package app.clicks

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bumptech.glide.Priority
import com.easy.core.AppConfig
import ui.base.BaseActivity
import ui.base.ViewModelFragment
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.NewcomerDetail
import com.milaren.asp.databinding.DialogDatePickerBirthdayBinding
import com.milaren.asp.databinding.FragmentUserCenterBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.repository.CheckBirthAvailableRepository
import com.milaren.asp.ui.agent.AgentIndexActivity
import com.milaren.asp.ui.idol.IdolIndexActivity
import com.milaren.asp.ui.message.MessageActivity
import com.milaren.asp.ui.user.AccountSecurityActivity
import com.milaren.asp.ui.user.BluetoothDeviceActivity
import com.milaren.asp.ui.user.FeedbackActivity
import com.milaren.asp.ui.user.HeadPreviewActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.user.PersonalInfoActivity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.milaren.asp.ui.web.WebActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import prefs.PreferenceStore
import app.authority.FindAuthorityRepository
import com.bigkoo.pickerview.configure.PickerOptions

import app.dialog.OnClickDispatcher
import app.featureusage.ColorUtil
import app.image.ImageLoader
import app.listeners2.ViewOnClickListener
import app.permission.DialogClickListener
import app.screen.DateUtils
import app.screen.StatusBarUtil
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.text.util.StringUtils
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import dialog.AlertParams
import dialog.BaseBindingDialog
import dialog.MessageDialog
import dialog.ViewClickRouter
import navigation.ActivityNavigator
import dialog.DetachableView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

/**
 * 个人中心
 */
class UserCenterFragment : ViewModelFragment<SessionViewModel, FragmentUserCenterBinding>() {
    /**
     * Holds the last rename dialog shown; it stays null until the rename icon is first tapped and
     * is replaced on every later tap.
     */
    var editNameDialog: MessageDialog<*>? = null
    /**
     * Newcomer promotion data. Null means refreshPromotion must request it, and onResume resets it
     * to null when there is no token, so a later login fetches it again.
     */
    var userInfo: NewcomerDetail? = null
    override fun getLayoutId(): Int = R.layout.fragment_user_center

    override fun initViews2() {
        activity?.let {
            // The title's top padding is the status-bar height plus an extra x70 gap, so it starts
            // below the bar.
            binding.tvTitle.setPadding(
                0,
                StatusBarUtil.getStatusBarHeightFromRes(it) + ResourceUtils.getAppDimension(R.dimen.x70)
                    .toInt(), 0, 0
            )
            val padding = ResourceUtils.getAppDimension(R.dimen.x13).toInt()
            // The settings and message icons keep x13 padding on the left, right and bottom but
            // take the status-bar height as top padding, so they sit under the bar.
            binding.ivSetting.setPadding(
                padding,
                StatusBarUtil.getStatusBarHeightFromRes(it),
                padding,
                padding
            )
            binding.ivMessage.setPadding(
                padding,
                StatusBarUtil.getStatusBarHeightFromRes(it),
                padding,
                padding
            )
        }

        // Re-evaluates the VIP bar on each user load the repository reports, bound to the view
        // lifecycle; the direct call after it covers state that is already loaded.
        FindAuthorityRepository.userLoadedState.observe(viewLifecycleOwner, Observer {
            updateVipState()
        })
        updateVipState()

        // An empty listener, so tapping the name does nothing.
        binding.tvName.setOnClickListener(View.OnClickListener { })
        binding.llAgent.setOnClickListener(View.OnClickListener {
            ActivityNavigator.startActivity(this, AgentIndexActivity::class.java)
        })
        binding.ivSetting.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, PersonalInfoActivity::class.java))
        })

        // Builds the rename dialog from AlertParams, with EditNameContent as its body and
        // DialogClickListener on the confirm button; the title text and size are set only when
        // params.title is non-null.
        binding.ivEdtUserName.setOnClickListener(View.OnClickListener {
            val params = AlertParams()
            params.adapter = EditNameContent()
            val confirmListener = DialogClickListener(5, this)
            params.positiveText = "确定"
            params.positiveListener = confirmListener
            val titleSize = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36)
            val title = params.title
            title?.str = "修改名称"
            title?.fontSize = titleSize
            val dialog = MessageDialog<DetachableView>()
            dialog.params = params
            editNameDialog = dialog
            dialog.showDialog(childFragmentManager)
        })

        binding.llBluetoothDevice.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, BluetoothDeviceActivity::class.java))
        })


        binding.llAccountSecurity1.setOnClickListener(View.OnClickListener {
            // Opens account security with LogoutResultHandler attached to handle what that screen
            // returns.
            ActivityNavigator.startActivity(this, AccountSecurityActivity::class.java, null, LogoutResultHandler(this))
        })

        binding.ivHead.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, HeadPreviewActivity::class.java))
        })

        binding.tvUpVip.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, JoinVipActivity::class.java))
        })

        binding.llLoginOut.setOnClickListener(ClickDispatcher(4, this))
        binding.llAboutUs1.setOnClickListener(DispatchClickListener(5, this))
        binding.llOpinion1.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, FeedbackActivity::class.java))
        })
        // Without a token the tap leads to login; with one it runs the birthday flow.
        binding.tvBirthday.setOnClickListener(View.OnClickListener {
            val notLoggedIn = App.accessToken.isNullOrEmpty()
            if (notLoggedIn) {
                ActivityNavigator.startActivity(this, LoginActivity::class.java)
            } else {
                handleBirthdayClick()
            }
        })

        binding.tvGroup.setOnClickListener(ClickDispatcher2(8, this))

        binding.tvFind.setOnClickListener(View.OnClickListener {
            // Checks for the installed WX app with the application context, while the request
            // itself goes through a second API instance built from the fragment context.
            val api = WXAPIFactory.createWXAPI(AppConfig.Instance.getInstance().application.applicationContext, "YOUR_WECHAT_APP_ID", false)
            val wxAppInstalled = api.isWXAppInstalled
            if (wxAppInstalled) {
                val iWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                // The customer-service chat request is sent only when the installed app's
                // supported API level reaches this threshold; below it the tap does nothing.
                if (iWXAPI.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    iWXAPI.sendReq(req)
                }
            } else {
                ToastUtil.show("未安装微信")
            }
        })
        binding.llHelp1.setOnClickListener(OnClickDispatcher(29, this))
        (View.OnClickListener {
            // One listener instance, created once and attached to both invite views by the apply
            // below, opens the invite page with the stored access token appended to the URL,
            // defaulting to an empty value when none is stored.
            val bundle = Bundle()
            bundle.putString(
                activity?.getString(R.string.web_url),
                "https://app.example/photo/activity/inviteNew?token=" + (PreferenceStore.get(
                    AppConfig.Instance.getInstance().application.applicationContext,
                    "accessToken",
                    ""
                ) as String)
            )
            bundle.putString(
                activity?.getString(R.string.web_title),
                "邀请好友"
            )
            bundle.putBoolean(
                activity?.getString(R.string.is_show_share),
                true
            )
            ActivityNavigator.startActivity(this, WebActivity::class.java,
                bundle
            )
        }).apply {
            binding.clNewInviteFriends.setOnClickListener(this)
            binding.llInviteFriends.setOnClickListener(this)
        }


        binding.llCache1.setOnClickListener(ViewClickRouter(26, this))

        binding.ivIdol.setOnClickListener(View.OnClickListener {
            ActivityNavigator.startActivity(this, IdolIndexActivity::class.java)
        })
        binding.ivMessage.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, MessageActivity::class.java))
        })

        // Requests the newcomer detail at view setup only when the token is non-empty;
        // IndexDataCallback receives the result.
        if ((App.accessToken?.length ?: 0) > 0) {
            ApiClient.client.getNewcomerDetail(
                RequestParams().buildSignedParams()
            )
                .enqueue(IndexDataCallback(this))
        }

        binding.clAssist.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            // Follows the same web-page pattern as the invite entry, but String.format places the
            // token into the share URL.
            bundle.putString(
                activity?.getString(R.string.web_url),
                String.format(
                    "https://app.example/photo/activity/share?token=%s&from=asp",
                    PreferenceStore.get(
                        AppConfig.Instance.getInstance().application.applicationContext,
                        "accessToken",
                        ""
                    ) as String
                )
            )
            bundle.putString(activity?.getString(R.string.web_title), "好友助力")
            bundle.putBoolean(activity?.getString(R.string.is_show_share), true)
            ActivityNavigator.startActivity(this, WebActivity::class.java, bundle)
        })
    }

    /**
     * Works in order of priority. With no userInfo it only starts the fetch. Otherwise a
     * repository subscribeStatus of 0 reveals the idol invite row, and failing that a promotion
     * status of 1 loads the background image and texts. Any other combination leaves the views
     * unchanged.
     */
    fun refreshPromotion() {
        if (userInfo == null) {
            ApiClient.client.getNewcomerDetail(
                RequestParams().buildSignedParams()
            )
                .enqueue(IndexDataCallback(this))
        } else if (FindAuthorityRepository.userInfo?.subscribeStatus == 0) {
            binding.llIdolInvite.visibility = View.VISIBLE
        } else if (userInfo?.getStatus() == 1) {
            userInfo?.getBgUrl()?.let {
                ImageLoader.loadWithPriority(
                    it, binding.ivNewcomerDetailBgUrl, Priority.NORMAL, -1, -1
                )
            }
            binding.tvPromotionName.text = userInfo?.getPromotionName()
            binding.tvBrief.text = userInfo?.getBrief()
        }
    }

    // 会员开通时间加上指定天数后才显示会员栏
    fun updateVipState() {
        // Returns without touching any views when the fragment has no context.
        val context = context ?: return
        val now = Date()
        // invalidIndex serves as a day offset; a negative value, or a missing token, shows the bar
        // at once.
        val offsetDays = FindAuthorityRepository.invalidIndex
        val showVip = if (offsetDays < 0 || App.accessToken.isNullOrEmpty()) true else {
            val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            runCatching {
                // A strict parser in Asia/Shanghai time. An empty or malformed memberAddTime makes
                // parse throw, runCatching turns that into null, and the elvis below then shows
                // the bar.
                val format =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
                        isLenient = false
                        this.timeZone = timeZone
                    }
                format.parse(FindAuthorityRepository.userInfo?.memberAddTime ?: "")
            }.getOrNull()?.let {
                // With an offset of 3, the bar appears exactly three days after memberAddTime at
                // the same clock time. With 0, it shows from memberAddTime itself, because !before
                // also holds when the two instants are equal.
                val calendar =
                    Calendar.getInstance(timeZone).apply {
                        time = it
                        add(Calendar.DAY_OF_YEAR, offsetDays)
                    }
                !now.before(calendar.time)
            } ?: true
        }
        binding.llVip.isVisible = showVip
        // The toolbar background height is the status bar plus x196 with the bar or x171 without
        // it, so the background grows to cover the VIP bar.
        val dp =
            ResourceUtils.getAppDimension(if (showVip) R.dimen.x196 else R.dimen.x171).toInt()
        val height = StatusBarUtil.getStatusBarHeightFromRes(context) + dp

        val layoutParams = binding.ivToolBarBg.layoutParams
        layoutParams.height = height
        binding.ivToolBarBg.layoutParams = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(ConsumeTouchListener())
    }

    override fun onResume() {
        super.onResume()
        // Starts the PV_Bar_My page view, and onPause ends the same name, so the two strings must
        // match.
        MobclickAgent.onPageStart("PV_Bar_My")
        activity?.let {
            // Recomputed on every resume, so the label reflects any cache cleared or grown since
            // the last visit.
            binding.tvCacheSize.text = StringUtils.getCacheSize(it)
        }
        updateVipState()
        // Logged-out state: default avatar and join texts, VIP icon and expiry hidden, and both
        // point counters shown as 0.
        if (App.accessToken.isNullOrEmpty()) {
            binding.ivHead.setImageResource(R.mipmap.default_head1)
            binding.tvName.text = "未登录"
            binding.tvUpVip.text = "立即开通"
            binding.tvVipMessage.text = "开通爱饰拍会员"
            binding.ivVipIcon.visibility = View.GONE
            binding.tvVipTime.visibility = View.GONE
            binding.llLoginOut.visibility = View.GONE
            // Cleared so that refreshPromotion fetches the detail again after a later login.
            userInfo = null
            binding.llIdolInvite.visibility = View.VISIBLE
            binding.tvIdol.text = "0"
            binding.tvTemporaryIdol.text = "0"

        } else {
            binding.llLoginOut.visibility = View.GONE
            binding.tvVipTime.visibility = View.VISIBLE
            binding.ivVipIcon.visibility = View.VISIBLE
            // Points are read from the default MMKV store under points and tmpPoints and show 0
            // when absent.
            binding.tvIdol.text = MMKV.defaultMMKV().decodeInt("points", 0).toString()
            binding.tvTemporaryIdol.text = MMKV.defaultMMKV().decodeInt("tmpPoints", 0).toString()
            // A getPoints value below 1 counts as no membership and shows the join prompt;
            // otherwise the member type string follows the prefix.
            if (FindAuthorityRepository.getPoints() < 1) {
                binding.tvUpVip.text = "立即开通"
                binding.tvVipMessage.text = "开通爱饰拍会员"
            } else {
                binding.tvVipMessage.text =
                    "爱饰拍" + (FindAuthorityRepository.userInfo?.memberTypeStr ?: "")
                binding.tvUpVip.text = "会员权益"
            }
            binding.ivVipIcon.text = FindAuthorityRepository.userInfo?.memberTypeStr ?: ""
            binding.ivVipIcon.setMemberType(FindAuthorityRepository.getPoints().toString())
            refreshPromotion()

            // expire defaults to true when userInfo is null. With an expiry time and memberType
            // above 0, the expired flag chooses between a renew prompt and the date with dashes
            // turned into slashes; otherwise the raw expiry time is shown, or an empty text.
            val exprieTime = FindAuthorityRepository.userInfo?.exprieTime
            val expire = FindAuthorityRepository.userInfo?.expire ?: true
            if (!exprieTime.isNullOrEmpty() && (FindAuthorityRepository.userInfo?.memberType
                    ?.toInt() ?: 0) > 0
            ) {
                if (expire) {
                    binding.ivVipIcon.visibility = View.GONE
                    binding.tvVipTime.text = "会员已过期"
                    binding.tvVipMessage.text = "开通爱饰拍会员"
                    binding.tvUpVip.text = "立即续费"
                } else {
                    binding.ivVipIcon.visibility = View.VISIBLE
                    binding.tvVipTime.text =
                        exprieTime.replace("-", "/") + " 到期"
                }
            } else if (expire) {
                binding.tvVipTime.text = "会员已过期"
            } else {
                binding.tvVipTime.text =
                    if (exprieTime.isNullOrEmpty().not()) exprieTime + " 到期" else ""
            }

            // A memberType of 0, or a missing one, hides the icon and the expiry line, overriding
            // whatever the branches above set.
            if ((FindAuthorityRepository.userInfo?.memberType?.toInt()
                    ?: 0) == 0
            ) {
                binding.ivVipIcon.visibility = View.GONE
                binding.tvVipTime.visibility = View.GONE
            }
        }
        // Without a token, or with gift VIP enabled, the assist card replaces the new-invite card;
        // in every other case the new-invite card shows.
        if (App.accessToken.isNotEmpty().not()) {
            binding.clNewInviteFriends.visibility = View.GONE
            binding.clAssist.visibility = View.VISIBLE
        } else if (FindAuthorityRepository.giftVipEnabled
        ) {
            binding.clNewInviteFriends.visibility = View.GONE
            binding.clAssist.visibility = View.VISIBLE
        } else {
            binding.clNewInviteFriends.visibility = View.VISIBLE
            binding.clAssist.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("PV_Bar_My")
    }


    companion object {
        /** Runs the birthday entry's click flow for [fragment], for the callbacks that resume it. */
        @JvmStatic
        fun handleBirthdayClick(fragment: UserCenterFragment) = fragment.handleBirthdayClick()
    }

    /**
     * Branches on App.hasBirthday. A value of 1 opens the birthday page with the token in its URL.
     * A value of -1 checks availability, with DismissAndRefreshAction on success and
     * NetErrorAction on error. Any other value opens the date picker, whose selection goes to
     * BirthdaySubmitHandler.
     */
    private fun handleBirthdayClick() {
        if (App.hasBirthday == 1) {
            val postcard = Bundle()
            postcard.putString(
                getString(R.string.web_url),
                "https://app.example/photo/activity/birthday?token=${App.accessToken}"
            )
            postcard.putString(getString(R.string.web_title), "生日祝福")
            postcard.putBoolean(
                getString(R.string.is_show_share),
                true
            )
            ActivityNavigator.startActivity(this, WebActivity::class.java,
                postcard
            )
        } else if (App.hasBirthday == -1) {
            // loadingDialog may be null, and then nothing is shown during the check; the host
            // activity must be a BaseActivity, because it is cast for the call.
            loadingDialog?.show()
            CheckBirthAvailableRepository.checkBirthAvailable(
                activity as BaseActivity,
                { DismissAndRefreshAction(this).invoke() },
                { NetErrorAction(this).invoke() }
            )
        } else {
            DatePickerDialog(BirthdaySubmitHandler(this)).showDialog(childFragmentManager)
        }
    }

    /**
     * A bottom-aligned dialog that hosts a year-month-day picker; onDateSelected takes the chosen
     * date as a String.
     */
    class DatePickerDialog(val onDateSelected: (String) -> Unit) :
        BaseBindingDialog<DialogDatePickerBirthdayBinding>() {

        var initialDate: String = DateUtils.instance.formatNow()

        override fun getGravity(): Int {
            return Gravity.BOTTOM
        }

        override fun init() {
            // start stays at now, while end is moved to the year 1925, month 0 (January), day 1,
            // keeping the current time of day.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            end[1925, 0] = 1
            val hostActivity = activity
            val dateChangeListener =
                DatePickListener(this@DatePickerDialog)
            // The crossed names give the range: it runs from 1925 (startDate = end) up to today
            // (endDate = start), so no future date can be picked.
            val startDate = end
            val endDate = start
            // The initial selection is the same Calendar as the end date, so it opens on today.
            val selectedDate = start
            val pickerConfig =
                PickerOptions(2).apply {
                    context = hostActivity
                    // Each confirmed date is forwarded through DatePickListener, which is built
                    // for this dialog.
                    timeSelectListener = OnTimeSelectListener { date, _ -> dateChangeListener.onDateSelected(date) }
                    layoutRes = R.layout.dialog_birthday_picker
                    // Only the year, month and day wheels show, and the empty labels leave no unit
                    // text after the numbers.
                    type = booleanArrayOf(true, true, true, false, false, false)
                    label_year = ""
                    label_month = ""
                    label_day = ""
                    label_hours = ""
                    label_minutes = ""
                    label_seconds = ""
                    dividerColor = Color.DKGRAY
                    textSizeContent = 20
                    this.startDate = startDate
                    this.endDate = endDate
                    this.date = selectedDate
                    // Renders the picker into this dialog's fragmentLayout instead of the activity
                    // window.
                    decorView = binding.fragmentLayout
                    textColorCenter = ColorUtil.getResourceColor(R.color.gray100)
                    isCenterLabel = false
                    cyclic = false
                }
            TimePickerView(pickerConfig).apply {
                show()
            }
            // Cancel only closes the picker dialog.
            binding.tvCancel.setOnClickListener { dismiss() }
            // Confirm goes through ViewClickRouter with this dialog as its target.
            binding.tvDefine.setOnClickListener(
                ViewClickRouter(27, this)
            )
        }
    }
}
