/*
 * Coroutine body that finishes a feature-use report: it marks every FeatureUseBean uploaded and
 * stamps it with the current time, writes the batch back through the FeatureUseDao, logs
 * completion and resumes the waiting continuation with true. When the first bean's stats day is
 * today or later, it also asks FindAuthorityRepository to fetch the feature-use counts again.
 * create copies beans and result into a fresh instance for each run, and invoke runs that copy
 * straight away.
 */
package app.authority;

import app.database.DatabaseHolder;
import logging.Logger2;
import app.screen.DateUtils;
import com.milaren.asp.room.FeatureUseBean;
import com.milaren.asp.room.FeatureUseDao;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.milaren.asp.repository.ClickReportAgent$upLoadFeatureUseTimes4Net$3$1$onSuccess$1",
        f = "ClickReportAgent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FeatureUseUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList<FeatureUseBean> beans;
    public final CancellableContinuation<Boolean> result;

    @Override
    public final Object invokeSuspend(Object $result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here, before any bean is touched.
        ResultKt.throwOnFailure($result);

        ArrayList<FeatureUseBean> beanList = beans;
        // 批量更新状态
        Iterator<FeatureUseBean> iterator = beanList.iterator();

        while (iterator.hasNext()) {

            FeatureUseBean item = iterator.next();
            // The beans are changed in place, so the caller's list sees the marks and timestamps
            // too.
            item.markUploaded();
            item.setUpdateData(new Date(System.currentTimeMillis()));

        }
        // 提交数据库操作
        FeatureUseDao dao = DatabaseHolder.getDatabase().getFeatureUseDao();
        // Without a DAO the marks stay in memory only, and the continuation is still resumed with
        // true.
        if (dao != null) {
            dao.update(beanList);
        }

        Logger2.infoLazy(UpdateDoneLabel.INSTANCE);

        FeatureUseBean bean = kotlin.collections.CollectionsKt.firstOrNull(beanList);
        java.util.Date statsDay;
        int compare;
        // Only the first bean decides: a stats day of yesterday gives a negative compare and no
        // refetch, and an empty list or a missing stats day is forced to -1 with the same result.
        if (bean != null && (statsDay = bean.getStatsDay()) != null) {
            compare = statsDay.compareTo(DateUtils.getTodayStart());
        } else {
            compare = -1;
        }
        if (compare >= 0) {
            FindAuthorityRepository.INSTANCE.getClass();
            FindAuthorityRepository.fetchFeatureUseTimes();
        }

        CancellableContinuation<Boolean> result = this.result;
        // Skipped if the waiting caller was already cancelled or resumed.
        if (result.isActive()) {
            result.resumeWith(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy for this scope and runs it through at once; the body has no
        // suspension point.
        return ((FeatureUseUpdater) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public FeatureUseUpdater(ArrayList<FeatureUseBean> beans, CancellableContinuation<? super Boolean> result, Continuation<? super FeatureUseUpdater> completion) {

        super(2, (Continuation) completion);
        this.beans = beans;
        this.result = (CancellableContinuation<Boolean>) result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new FeatureUseUpdater(this.beans, this.result, (Continuation) completion));
    }

}
