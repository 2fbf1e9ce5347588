/*
 * Checks whether the stored points cover the cost of a use and reports the answer to a Boolean
 * callback. The cost comes from UsePermissions.calculateDeduction. A cost of zero or less counts
 * as enough without reading storage.
 */
package app.featureusage;

import com.milaren.asp.bean.UsePermissions;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PointsChecker extends Lambda implements Function0 {
    public final UsePermissions info;
    public final Function1<Boolean, Unit> callback;
    @Override
    public final Object invoke() {
        int deduction = info.calculateDeduction();
        boolean sufficient = false;
        if (deduction > 0) {
            MMKV store = MMKV.defaultMMKV();
            int points = store.decodeInt("points", 0);
            boolean tmp;
            // points and tmpPoints from the default MMKV store are added together, each defaulting
            // to 0. For example, a cost of 10 with points 6 and tmpPoints 4 passes, and a cost of
            // 11 fails.
            tmp = deduction <= (MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points);
            sufficient = tmp;
        } else {
            sufficient = true;
        }

        callback.invoke(Boolean.valueOf(sufficient));
        return Unit.INSTANCE;
    }

    public PointsChecker(UsePermissions info, Function1<? super Boolean, Unit> callback) {
        super(0);
        this.info = info;
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
