/*
 * Holds withdrawal-account display state as LiveData. initData reads a FindWithdrawalAccount from
 * the arguments bundle and copies its withdrawal field into typeLiveData. When both bank fields
 * are present, it also publishes the bank name followed by the last four characters of the
 * account. refresh refetches the account and feeds the result back through initData.
 */
package app.pay

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.FindWithdrawalAccount
import ui.base.BaseViewModel

class WithdrawalAccountViewModel : BaseViewModel() {

    val nameLiveData = MutableLiveData<String>()
    val typeLiveData = MutableLiveData<String>("0")
    val maskedAccountLiveData = MutableLiveData<String>()


    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        // The cast is to a non-null type, so a null bundle or a missing key throws here.
        val findWithdrawalAccount = arguments?.getSerializable("FindWithdrawalAccount") as FindWithdrawalAccount
        typeLiveData.value = findWithdrawalAccount.withdrawal
        if (!findWithdrawalAccount.bankAccount.isNullOrEmpty() && !findWithdrawalAccount.bankName.isNullOrEmpty()) {
           // Accounts shorter than 5 characters leave maskedAccountLiveData unchanged; for
           // "6222021234" (length 10) substring(6, 10) gives "1234".
           if ( findWithdrawalAccount.bankAccount.length >= 5)
            findWithdrawalAccount.bankAccount.substring(findWithdrawalAccount.bankAccount.length - 4, findWithdrawalAccount.bankAccount.length)
                .let {
                    maskedAccountLiveData.value = findWithdrawalAccount.bankName + it
                }
        }
    }

    /** After a withdrawal: clears the amount and reloads the account and its balance from the server. */
    fun refresh() {
        nameLiveData.value = ""
        ApiClient.client.findWithdrawalAccount(RequestParams().buildSignedParams()).enqueue(object : NetCallback<FindWithdrawalAccount>() {
            override fun onSuccess(data: FindWithdrawalAccount?) {
                // A null payload leaves all LiveData as they were.
                data?.let { initData(Bundle().apply { putSerializable("FindWithdrawalAccount", it) }) }
            }

            override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
                // The server message goes to the base view model's showMessage.
                showMessage(message)
            }
        })
    }
}
