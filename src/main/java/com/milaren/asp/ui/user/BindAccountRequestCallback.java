/*
 * Network callback for the bind screen's code request. An error shows the server message, and a
 * success starts the activity's countdown.
 */
package com.milaren.asp.ui.user;

import android.os.CountDownTimer;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Operation;

public final class BindAccountRequestCallback extends NetCallback<Operation> {
    public final BindAccountActivity activity;

    public BindAccountRequestCallback(BindAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the message is shown and the code and body are ignored. The countdown does not start,
     * so the get-code label keeps its prompt.
     */
    @Override public final void onError(String code, String errorMsg, NetResponseBody<?> errorBody) {
        showMessage(errorMsg);
    }

    @Override public final void onSuccess(Operation operation) {
        CountDownTimer countDownTimer = activity.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
