/*
 * A no-argument Kotlin function that builds a text saying the points total is zero, followed by
 * the number of undeducted functions in the captured UsePermissions. The number is read when
 * invoke() runs, not at construction.
 */
package app.featureusage;

import com.milaren.asp.bean.UsePermissions;

public final class PointsStatsLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final UsePermissions $pointsInfo;

    public PointsStatsLambda(UsePermissions usePermissions) {
        super(0);
        this.$pointsInfo = usePermissions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "积分统计为0 :   未抵扣的功能数量: " + this.$pointsInfo.getUnDeductedTimes().size();
    }
}
