/*
 * Holds the withdrawal-account form as LiveData fields, prefilled from a FindWithdrawalAccount
 * passed in the bundle under "item". Date pickers and the card-BIN lookup write into the same
 * fields later, and hasItem records whether such an account was supplied.
 */
package app.pay;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.response.FindWithdrawalAccount;

import java.io.Serializable;

import ui.base.BaseViewModel;

public final class WithdrawAddAccountViewModel extends BaseViewModel {
    /**
     * Stays false when the bundle is null or has no "item".
     */
    public boolean hasItem;
    public final MutableLiveData<String> remark = new MutableLiveData<>();
    public final MutableLiveData<String> bankName = new MutableLiveData<>();
    public final MutableLiveData<String> bankCode = new MutableLiveData<>();
    public final MutableLiveData<String> cardNo = new MutableLiveData<>();
    public final MutableLiveData<String> holderName = new MutableLiveData<>();
    public final MutableLiveData<String> branch = new MutableLiveData<>();
    public final MutableLiveData<String> cardType = new MutableLiveData<>();
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    /**
     * Starts as FALSE; the other fields stay null until initData or a listener sets them.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    @Override // ui.base.BaseViewModel
    public final void initData(Bundle bundle) {
        Serializable serializable;
        super.initData(bundle);
        if (bundle != null && (serializable = bundle.getSerializable("item")) != null) {
            this.hasItem = true;
            // The cast throws ClassCastException if "item" holds some other Serializable.
            FindWithdrawalAccount findWithdrawalAccount = (FindWithdrawalAccount) serializable;
            // realName fills phone, phone fills branch, idCardNo fills holderName, and the
            // identity begin and end dates fill bankCode and bankName, the same fields the date
            // listeners write.
            this.phone.setValue(findWithdrawalAccount.getRealName());
            this.cardType.setValue(findWithdrawalAccount.getBankName());
            this.branch.setValue(findWithdrawalAccount.getPhone());
            this.holderName.setValue(findWithdrawalAccount.getIdCardNo());
            this.cardNo.setValue(findWithdrawalAccount.getBankAccount());
            this.bankCode.setValue(findWithdrawalAccount.getIdentityBeginDate());
            this.bankName.setValue(findWithdrawalAccount.getIdentityEndDate());
            this.remark.setValue(findWithdrawalAccount.getAddress());
        }
    }
}
