/*
 * Runs the splash screen: it hides the bars, shows a cached launch ad when today falls within its
 * date range, and then either shows a first-run prompt dialog or starts a skip countdown. The
 * countdown runnable runs once per second on the main looper, updates the skip label and calls
 * goToMain when it reaches zero. goToMain is guarded by the finished flag, so the main screen
 * starts at most once. The runnable is removed before each restart, on navigation and on destroy.
 */
package com.milaren.asp.ui.index

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.base.BaseActivity
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.LaunchScreenAd
import app.dialog.OnClickDispatcher
import app.dialog.WarmPromptDialog
import app.ui.events2.BranchClickListener
import com.bumptech.glide.Glide
import image.ImageOptions
import json.JsonUtil
import logging.Logger2
import prefs.PreferenceStore
import app.ui.listeners.SplashSkipListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LaunchActivity : BaseActivity() {

    lateinit var ivLaunch: ImageView
    lateinit var tvGoOn: TextView
    /**
     * Set by goToMain so that a later call returns at once instead of starting MainActivity a
     * second time.
     */
    private var finished = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 3, the runnable shows 3, 2 and 1 a second apart, then navigates on the
            // fourth run, about three seconds after the first.
            if (countdown <= 0) {
                goToMain()
                return
            }
            tvGoOn.text = "跳过 $countdown"
            countdown--
            handler.postDelayed(this, 1000)
        }
    }
    @JvmField var countdown = 3

    override fun getLayoutRes(): Int = R.layout.activity_launch

    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
    }

    override fun init() {
        ivLaunch = findViewById(R.id.iv_launch)!!
        tvGoOn = findViewById(R.id.tv_go_on)!!
        (tvGoOn.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val topMargin = params.topMargin
            // Moves the skip button down by AppConfig's position offset, added to whatever top
            // margin the layout set.
            params.topMargin = topMargin + AppConfig.Instance.getInstance().position
            tvGoOn.layoutParams = params
        }
        tvGoOn.setOnClickListener(OnClickDispatcher(24, this))

        val launchScreenAdJson = PreferenceStore.get(AppConfig.Instance.getInstance().application.applicationContext, "LaunchScreenAd", "") as String
        // A blank or missing preference gives no ad. A parse failure is caught by runCatching and
        // also gives null.
        val ad = if (!launchScreenAdJson.isBlank()) {
            runCatching { JsonUtil.fromJson(LaunchScreenAd::class.java, launchScreenAdJson) }.getOrNull()
        } else null

        val adValid = ad?.let {
            if (!it.startDate.isBlank() && !it.endDate.isBlank()) {
                // Formatting now and parsing it back removes the time of day, so the check
                // compares whole days. Both ends are inclusive, so an ad whose end date is today
                // still shows. Any parse failure makes the ad invalid.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                runCatching {
                    val currentDate = dateFormat.parse(dateFormat.format(Date()))
                    val startDate = dateFormat.parse(it.startDate)
                    val endDate = dateFormat.parse(it.endDate)
                    currentDate != null && startDate != null && endDate != null && !currentDate.before(startDate) && !currentDate.after(endDate)
                }.getOrDefault(false)
            } else false
        } ?: false

        // Without a valid ad and a non-blank image URL, the image view keeps its layout content
        // and gets no click listener.
        if (adValid && ad != null && !ad.imageUrl.isBlank()) {
            Glide.with(ivLaunch).load(ad.imageUrl)
                .apply(ImageOptions.withPlaceholder(R.drawable.b50, R.drawable.b50))
                .into(ivLaunch)
            ivLaunch.setOnClickListener(BranchClickListener(this, 3, ad))
        }

        // The prompt counts as shown only when the stored value is the Int 1. A missing or non-Int
        // value shows the dialog.
        val hasShownWarmPrompt = (PreferenceStore.get(requireActivity(), "WarmPrompt", 0) as? Int)?.let { it == 1 } ?: false
        if (!hasShownWarmPrompt) {
            Logger2.logLazy { "showWarmPrompt" }
            // This branch neither starts the countdown nor initialises the SDK; it hands this
            // activity to SplashSkipListener as the dialog callback.
            val dialog = WarmPromptDialog()
            dialog.callback = SplashSkipListener(this)
            dialog.showDialog(supportFragmentManager)
        } else {
            Logger2.log("showWarmPrompt")
            initSdk()
            // Pending runs are removed and the count is reset before the immediate run, so only
            // one countdown chain is active.
            handler.removeCallbacks(countdownRunnable)
            countdown = 3
            countdownRunnable.run()
        }
    }

    fun goToMain() {
        if (finished) return
        finished = true
        handler.removeCallbacks(countdownRunnable)
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Without this, a queued run could fire after destruction and touch the views or start
        // MainActivity.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun initSdk() {
            // The application object must be an App, or the cast throws.
            val appCls = AppConfig.Instance.getInstance().application as App
            appCls.lazyInitSdk()
        }
    }
}
