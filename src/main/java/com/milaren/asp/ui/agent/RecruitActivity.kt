/*
 * Shows the recruit screen. When a user name is present, it shows the loading dialog and requests
 * a mini-program code built from that name, with signed parameters, and hands the reply to
 * RecruitQrCallback. With no user or name, nothing is requested, but the share button is still
 * wired to a click dispatcher.
 */
package com.milaren.asp.ui.agent

import app.featureusage.user as loginUser
import ui.base.BaseViewBindingActivity
import app.ui.click.ClickDispatcher
import com.milaren.asp.databinding.ActivityRecruitBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import app.agent.handlers.RecruitQrCallback

class RecruitActivity : BaseViewBindingActivity<ActivityRecruitBinding>() {
    private val url = String.format(
        "https://bm.company.example/photo/invite?inviteCode=%s&agentCode=%s",
        loginUser?.userName, loginUser?.userName
    )

    override fun init() {
        loginUser?.userName?.let { code ->
            getLoadingDialog().show()
            val callback = RecruitQrCallback(this@RecruitActivity)
            // Each put takes the value first and the key second, and buildSignedParams gives the
            // result of run.
            val params = RequestParams().run {
                put("a=$code", "scene")
                put("pages/agent/join", "page")
                put("800", "width")
                put("false", "autoColor")
                put(" {\"r\":0,\"g\":0,\"b\":0}", "lineColor")
                put("false", "isHyaline")
                buildSignedParams()
            }
            ApiClient.client.getWxacodeUnlimited(params)
                .enqueue(callback)
        }
        binding.tvShare.setOnClickListener(
            ClickDispatcher(17, this)
        )
    }
}
