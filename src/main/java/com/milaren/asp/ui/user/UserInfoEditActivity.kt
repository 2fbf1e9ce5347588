/*
 * Lets the user edit one profile field as free text and hands the result back to the caller. init
 * reads the "activity_name" extra to choose the input type, length limit and toolbar title. It
 * adds a submit button that returns the field key with the edited text and closes the screen, then
 * prefills the box from the "user_info" extra.
 */
package com.milaren.asp.ui.user

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityUserInfoEditBinding
import navigation.ActivityNavigator
import ui.base.BaseViewBindingActivity

class UserInfoEditActivity : BaseViewBindingActivity<ActivityUserInfoEditBinding>() {

    /**
     * Field key from the intent, sent back with the result so the caller can tell which field was
     * edited.
     */
    var activityName: String? = null

    /**
     * Toolbar titles by field key; a key missing from this map looks up null.
     */
    val fieldTitles = mapOf(
        "user_mobile" to "电话",
        "user_slogan" to "签名",
        "user_address" to "地址",
        "user_profile" to "简介"
    )

    override fun init() {
        activityName = intent.getStringExtra("activity_name")

        // With no key, no limit is set and the title is left as is; submit then returns a null
        // key.
        activityName?.let { name ->
            when (name) {
                "user_mobile" -> {
                    // Mobile accepts digits only, up to 30 characters.
                    binding.etInformation.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.etInformation.filters = arrayOf(InputFilter.LengthFilter(30))
                }

                "user_slogan" -> {
                    binding.etInformation.filters = arrayOf(InputFilter.LengthFilter(15))
                }

                "user_address" -> {
                    binding.etInformation.filters = arrayOf(InputFilter.LengthFilter(100))
                }

                "user_profile" -> {
                    binding.etInformation.filters = arrayOf(InputFilter.LengthFilter(300))
                }
            }

            (overlay as DefaultToolbar).setTitle(fieldTitles[name])
        }

        (overlay as DefaultToolbar).addRightText("提交", R.color.num_color_selected_text, object : View.OnClickListener {
            override fun onClick(v: View) {
                val bundle = Bundle()
                bundle.putString("activity_name", activityName)
                // The text is read when the button is tapped, so it holds the user's edits, not
                // the prefilled value.
                bundle.putString("user_info", binding.etInformation.text.toString())
                ActivityNavigator.setResult(this@UserInfoEditActivity, bundle)
                finish()
            }
        })

        val userInfo = intent.getStringExtra("user_info")
        // This runs after the filters are set, and setText applies them, so a 20-character slogan
        // is cut to its first 15.
        binding.etInformation.setText(userInfo)
    }
}
