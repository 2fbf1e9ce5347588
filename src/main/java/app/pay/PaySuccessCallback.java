/*
 * Handles one round of the payment-result query for BasePayActivity. An unpaid or null reply hands
 * control back to queryPayResult for another round, counting rounds in inquireCount; a paid reply
 * dismisses the loading dialog, may open PaySuccessActivity, refreshes authority, queues a
 * background UserProfileWorker chain and may finish the activity. An error starts no further
 * round: it resets the count and shows the message.
 */
package app.pay;

import android.content.Intent;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.OrderSuccess;
import com.milaren.asp.ui.user.vip.PaySuccessActivity;
import com.milaren.asp.worker.UserProfileWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.authority.FindAuthorityRepository;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import androidx.viewbinding.ViewBinding;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

public final class PaySuccessCallback extends NetCallback<OrderSuccess> {
    /**
     * The paying activity whose state (inquireCount, typeFlag, enabled) this callback reads and
     * changes.
     */
    public final BasePayActivity<ViewBinding> fragment;

    public PaySuccessCallback(BasePayActivity<ViewBinding> basePayActivity) {
        super(basePayActivity);
        this.fragment = basePayActivity;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody<? extends Object> netResponseBody) {
        this.fragment.getLoadingDialog().dismiss();
        showMessage(message);
        // Resetting to 0 lets a later query start counting from scratch.
        this.fragment.inquireCount = 0;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(OrderSuccess orderSuccess) {
        WorkManagerImpl workManager;
        BasePayActivity<ViewBinding> basePayActivity = this.fragment;
        // The count rises on every reply, paid or not, and is reset once payment succeeds.
        basePayActivity.inquireCount++;
        if (orderSuccess != null) {
            boolean orderSuccess2 = orderSuccess.getOrderSuccess();
            // showLoading gets the expire time and the paid flag on every non-null reply, before
            // the paid check.
            basePayActivity.showLoading(orderSuccess.getExpireTime(), orderSuccess2);
            if (orderSuccess.getOrderSuccess()) {
                basePayActivity.getLoadingDialog().dismiss();
                // typeFlag decides whether the success screen opens; its expireTime extra carries
                // the reply's expire time.
                if (basePayActivity.typeFlag) {
                    Intent intent = new Intent(basePayActivity.getContext(), (Class<?>) PaySuccessActivity.class);
                    intent.putExtra("expireTime", orderSuccess.getExpireTime());
                    basePayActivity.startActivity(intent);
                }
                FindAuthorityRepository findAuthorityRepository = FindAuthorityRepository.INSTANCE;
                findAuthorityRepository.getClass();
                FindAuthorityRepository.refreshAuthority();
                try {
                    // getInstance throws IllegalStateException when WorkManager has not been
                    // initialised; either caught exception leaves workManager null and skips only
                    // the background refresh, not the rest of the success path.
                    workManager = WorkManagerImpl.getInstance(basePayActivity.getApplicationContext());
                } catch (SecurityException e) {
                    StringBuilder message = new StringBuilder("WorkManager init failed, skip background work. ");
                    message.append(e.getMessage());
                    Logger2.log(message.toString());
                    workManager = null;
                } catch (IllegalStateException e) {
                    StringBuilder message = new StringBuilder("WorkManager is not ready, skip background work. ");
                    message.append(e.getMessage());
                    Logger2.log(message.toString());
                    workManager = null;
                }
                if (workManager != null) {
                    // Three UserProfileWorker requests, each 120 s after the last (the work name says
                    // 120s, 3 times), are built separately because a request can appear only once
                    // in a chain.
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UserProfileWorker.class);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    WorkRequest firstRequest = builder.setInitialDelay(120, timeUnit).build();
                    Intrinsics.checkNotNullExpressionValue(firstRequest, "build(...)");
                    OneTimeWorkRequest firstWork = (OneTimeWorkRequest) firstRequest;
                    WorkRequest secondRequest = new OneTimeWorkRequest.Builder(UserProfileWorker.class).setInitialDelay(120, timeUnit).build();
                    Intrinsics.checkNotNullExpressionValue(secondRequest, "build(...)");
                    OneTimeWorkRequest secondWork = (OneTimeWorkRequest) secondRequest;
                    WorkRequest thirdRequest = new OneTimeWorkRequest.Builder(UserProfileWorker.class).setInitialDelay(120, timeUnit).build();
                    Intrinsics.checkNotNullExpressionValue(thirdRequest, "build(...)");
                    // cancels any earlier chain queued under the same unique name
                    workManager.cancelUniqueWork("UserProfile_120s_3_times");
                    // enqueue submits the whole chain at once; if one worker fails, WorkManager
                    // fails the requests that follow it.
                    workManager.beginWith(Collections.singletonList(firstWork)).then(Collections.singletonList(secondWork)).then(Collections.singletonList((OneTimeWorkRequest) thirdRequest)).enqueue();
                }
                // enabled decides whether the activity closes after a successful payment.
                if (basePayActivity.enabled) {
                    basePayActivity.finish();
                }
                // Reset after success so a later payment starts its count at zero.
                basePayActivity.inquireCount = 0;
                return;
            }
        }
        // A null reply and an unpaid order both reach here and trigger another query.
        basePayActivity.queryPayResult();
    }
}
