/*
 * Holds the current plan in memory and mirrors it to MMKV under plan_cache. The static initializer
 * loads it once, when the class is first used, and savePlan updates the field and storage
 * together.
 */
package app.authority;

import com.tencent.mmkv.MMKV;
import json.JsonUtil;
import kotlin.Result;
import kotlin.ResultKt;

public final class PlanCache {

    public static final PlanCache INSTANCE = new PlanCache();
    public static com.milaren.asp.bean.PlanCache cachedPlan;

    static {
        String jsonStr = MMKV.defaultMMKV().decodeString("plan_cache");
        com.milaren.asp.bean.PlanCache plan;
        // Missing, empty or unparsable JSON all fall back to new PlanCache(0). A parse exception
        // is caught and wrapped as a Result failure, then discarded, so class loading does not
        // fail.
        if (jsonStr == null || jsonStr.length() == 0) {
            plan = new com.milaren.asp.bean.PlanCache(0);
        } else {
            Object planObj;
            try {
                planObj = (com.milaren.asp.bean.PlanCache) JsonUtil.fromJson(com.milaren.asp.bean.PlanCache.class, jsonStr);
            } catch (Throwable th) {
                planObj = ResultKt.createFailure(th);
            }
            plan = (com.milaren.asp.bean.PlanCache) (planObj instanceof Result.Failure ? null : planObj);
            if (plan == null) {
                plan = new com.milaren.asp.bean.PlanCache(0);
            }
        }
        cachedPlan = plan;
    }

    public static void savePlan(com.milaren.asp.bean.PlanCache planCache) {
        // cachedPlan holds the same object that was passed in. Later changes to that object are
        // seen in memory at once but reach storage only when savePlan is called again.
        cachedPlan = planCache;
        MMKV.defaultMMKV().encode("plan_cache", JsonUtil.toJson(planCache));
    }
}
