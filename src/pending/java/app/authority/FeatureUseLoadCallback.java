package app.authority;

import app.api.ApiResponse;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.room.FeatureUseBean;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.ArrayList;

/**
 * Handles the upload result for a batch of feature-use rows. Success starts the database update in
 * ClickReportAgent.scope, and the continuation receives the outcome.
 */
public final class FeatureUseLoadCallback extends NetCallback {

    public final ArrayList<FeatureUseBean> beans;
    public final CancellableContinuation<Boolean> result;

    public FeatureUseLoadCallback(ArrayList beans, CancellableContinuationImpl result) {
        super();
        this.beans = beans;
        this.result = result;
    }

    @Override
    public final void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        // The response body is not inspected; any success marks all rows uploaded. The
        // continuation is resumed later, inside FeatureUseUpdater.
        kotlinx.coroutines.BuildersKt.q0(ClickReportAgent.scope, null, 0, new FeatureUseUpdater(this.beans, result, null), 3);
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        CancellableContinuation<Boolean> result = this.result;

        // On error the rows stay unmarked and the waiter gets false, if it is still waiting.
        if (result.b()) {
            result.h(Boolean.FALSE);
        }

    }
}
