/*
 * Fills the withdrawal detail screen from a PresentRecordDetail reply. On success with a non-null
 * body, it writes the amount with a "¥" in front, then the status, user name, bank number, bank
 * name and time, into text views on the activity's binding. Errors show the server message through
 * the inherited showMessage.
 */
package app.pay;

import com.milaren.asp.databinding.ActivityWithdrawDetailBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.PresentRecordDetail;
import com.milaren.asp.ui.user.vip.WithdrawDetailActivity;
import java.util.Objects;

/**
 * @类名: WithdrawDetailCallback
 */
public final class WithdrawDetailCallback extends NetCallback<PresentRecordDetail> {

    public final WithdrawDetailActivity activity;

    public WithdrawDetailCallback(WithdrawDetailActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(PresentRecordDetail body) {
        PresentRecordDetail data = body;
        // A null body leaves every view unchanged and shows no message.
        if(Objects.nonNull(data)) {
            StringBuilder sb = new StringBuilder();
            // An amount that prints as 290.00 is shown as ¥290.00.
            sb.append("¥");
            sb.append(data.getPresentMonery());
            activity.getBinding().tvPresentMonery.setText(sb.toString());
            activity.getBinding().tvPresentStatus.setText(data.getPresentStatus());
            activity.getBinding().tvUserName.setText(data.getUserName());
            activity.getBinding().tvBankNum.setText(data.getBankNum());
            activity.getBinding().tvBankName.setText(data.getBankName());
            activity.getBinding().tvPresentTime.setText(data.getPresentTime());

        }
    }

    @Override
    public void onError(String code, String msg, NetResponseBody<?> data) {
        showMessage(msg);
    }




}
