package app.solvoria;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the points were reloaded (PointsCallback has stored them): checks the batch cost
 * again against points plus temporary points, submits when they cover it and otherwise shows the
 * shortage hint. It does not reload again, so a short balance ends here.
 */
public final class BatchPointsReloadLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int required;
    public final UsePermissions bean;
    public final BatchAiRefinementActivity activity;
    public final Function1 onSubmit;

    public BatchPointsReloadLambda(int required, UsePermissions bean, BatchAiRefinementActivity activity, Function1 onSubmit) {
        super(1);
        this.required = required;
        this.bean = bean;
        this.activity = activity;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object total) {
        int available = MMKV.defaultMMKV().decodeInt("points", 0) + MMKV.defaultMMKV().decodeInt("tmpPoints", 0);
        if (required <= available) {
            onSubmit.invoke(new BatchRefineSubmitLambda(bean, activity));
        } else {
            new BatchPointsShortageLambda(activity, required).invoke();
        }
        return Unit.INSTANCE;
    }
}
