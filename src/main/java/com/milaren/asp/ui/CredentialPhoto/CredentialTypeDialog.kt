package com.milaren.asp.ui.CredentialPhoto

import androidx.fragment.app.FragmentManager
import com.milaren.asp.databinding.ItemCredentialTypeBinding
import dialog.BaseBindingDialog

/** Shows the credential type (spec name) the photo on the making screen is made for. */
class CredentialTypeDialog : BaseBindingDialog<ItemCredentialTypeBinding>() {

    override fun init() {
        val spec = (activity as? CredentialMakingActivity)?.photoSpec
        binding.tvTypeName.text = spec?.name ?: ""
    }

    fun show(manager: FragmentManager) {
        showDialog(manager)
    }
}
