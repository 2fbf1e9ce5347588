package com.milaren.asp.worker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.milaren.asp.TestHost;
import com.milaren.asp.room.FeatureUseBean;
import com.milaren.asp.room.FeatureUseDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.authority.ClickReportAgent;
import app.database.DatabaseHolder;

// A feature use is written to the Room store by ClickReportAgent; UsageCountWorker, on a
// background thread as WorkManager runs it, uploads the pending rows and marks them uploaded.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageCountWorkerTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        DatabaseHolder.database = null;
    }

    @Test
    public void storedUsesAreUploadedAndMarked() throws Exception {
        FeatureUseDao dao = DatabaseHolder.getDatabase().getFeatureUseDao();
        ClickReportAgent.reportEvent("0206");
        TestHost.waitFor(() -> dao.queryCount4IsUpload() == 1);
        List<FeatureUseBean> pending = dao.getUnLoad4Asp(ClickReportAgent.INSTANCE.getMaxBatchSize());
        assertEquals("0206", pending.get(0).getEvent());
        assertEquals("asp", pending.get(0).getEdition());

        ExecutorService background = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, background, null, null, null, null);
        UsageCountWorker worker = new UsageCountWorker(RuntimeEnvironment.getApplication(), parameters);
        Future<ListenableWorker.Result> result = background.submit(worker::doWork);
        TestHost.waitFor(result::isDone);

        assertEquals(ListenableWorker.Result.success(), result.get());
        assertEquals(0, dao.queryCount4IsUpload());
    }
}
