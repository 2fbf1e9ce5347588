/*
 * Log message supplier for a plan-task status query; the text is built each time invoke runs, not
 * at construction.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.response.SolvoRiaAiTaskQueryData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 计划任务查询状态的日志消息
 *
 */
public final class PlanTaskStateLog extends Lambda<Object> implements Function0<Object> {

    public final PlanTaskUtils.PlanTaskItem item;

    public final String state;

    public final SolvoRiaAiTaskQueryData queryData;

    /**
     * 获取日志消息
     *
     * @return 日志消息
     */
    @Override
    public final Object invoke() {
        // item and queryData must be non-null when this runs; key a, state done and nextStepId 2
        // give "query_state key=a state=done nextStepId=2", and a null state prints as "null".
        return "query_state key=" + item.getKey() + " state=" + state + " nextStepId=" + queryData.getNextStepId();
    }

    public PlanTaskStateLog(PlanTaskUtils.PlanTaskItem item, String state, SolvoRiaAiTaskQueryData queryData) {
        super(0);
        this.item = item;
        this.state = state;
        this.queryData = queryData;
    }
}
