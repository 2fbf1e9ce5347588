/*
 * Bridges a network call about feature-use records to a suspended caller: success launches
 * FeatureUseUpdater in ClickReportAgent.scope, which marks the beans uploaded and resumes result
 * with true; an error resumes result with false at once.
 */
package app.authority;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.room.FeatureUseBean;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

public final class FeatureUseLoadCallback extends NetCallback<JsonElement> {

    public final ArrayList<FeatureUseBean> beans;
    public final CancellableContinuation<Boolean> result;

    public FeatureUseLoadCallback(ArrayList<FeatureUseBean> beans, CancellableContinuation<Boolean> result) {
        super();
        this.beans = beans;
        this.result = result;
    }

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement response = data;
        // The response body is ignored; the database work runs in ClickReportAgent.scope rather
        // than inside this callback, and it resumes the continuation itself.
        BuildersKt.launch(ClickReportAgent.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeatureUseUpdater(this.beans, result, null));
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> raw) {
        CancellableContinuation<Boolean> result = this.result;

        // Checked so a continuation already resumed or cancelled is not resumed a second time.
        if (result.isActive()) {
            result.resumeWith(Boolean.FALSE);
        }

    }
}
