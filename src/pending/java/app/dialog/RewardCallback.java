/*
 * Handles one response of an order-status poll for ResultDialog. A null or unconfirmed result
 * calls pollOrder again. An error hides the loading indicator, shows the message and resets count.
 * A confirmed order hides the loading indicator and, in reward mode, shows a toast and finishes
 * the activities above the last CredentialNoticeActivity. It then refreshes authority data,
 * dismisses the owner if dismissOnSuccess is set, resets count and dismisses payDialog.
 */
package app.dialog;

import android.app.Activity;

import app.ui.loading.LoadingDialog;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.OrderSuccess;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.authority.FindAuthorityRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.ActivityLifecycleLogger;
import app.screen.ToastUtil;

public final class RewardCallback extends NetCallback {
    public final ResultDialog owner;
    public RewardCallback(ResultDialog owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        LoadingDialog loadingDialog = this.owner.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        this.showMessage(msg);
        this.owner.count = 0;
    }

    @Override
    public final void onSuccess(Object obj) {
        OrderSuccess result = (OrderSuccess) obj;
        // count goes up on every success response, confirmed or not, and returns to 0 on error or
        // confirmation.
        this.owner.count++;
        if (result == null || !result.getOrderSuccess()) {
            this.owner.pollOrder();
        } else {
            LoadingDialog loadingDialog = this.owner.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            if (this.owner.rewardMode) {
                ToastUtil.show("打赏成功");
                // Same double-checked creation of the AppConfig singleton as in the other
                // callbacks.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                ActivityLifecycleLogger stack = config.activityStack;
                if (stack != null) {
                    ArrayList activities = stack.activities;
                    if (activities != null) {
                        // find the last CredentialNoticeActivity, then finish everything opened after it
                        Iterator iterator = activities.iterator();
                        // With no CredentialNoticeActivity in the list, noticeIndex stays 0, so
                        // everything after the first activity is finished.
                        int index = 0;
                        int noticeIndex = 0;
                        while (iterator.hasNext()) {
                            int next = index + 1;
                            if ((Activity) iterator.next() instanceof CredentialNoticeActivity) {
                                noticeIndex = index;
                            }
                            index = next;
                        }

                        Iterator finishIterator = activities.iterator();
                        int position = 0;
                        while (finishIterator.hasNext()) {
                            int next = position + 1;
                            Activity activity = (Activity) finishIterator.next();
                            // The test is strictly greater, so the notice screen itself survives.
                            // For Main, Notice, Pay, Result, noticeIndex is 1 and only Pay and
                            // Result are finished.
                            if (noticeIndex < position) {
                                activity.finish();
                            }
                            position = next;
                        }
                    }
                }
            }

            // Runs for every confirmed order, in reward mode or not.
            FindAuthorityRepository.refreshAuthority();
            if (this.owner.dismissOnSuccess) {
                this.owner.dismiss();
            }

            // Reset so a later poll cycle starts counting from zero.
            this.owner.count = 0;
            this.owner.payDialog.dismiss();
        }
    }
}
