package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import app.authority.FindAuthorityRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class BatchAiRefinementTaskTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    // A user holding points (the test's own purchase) starts the batch: the balance is reloaded,
    // the move to background confirmed, each photo uploaded, its refinement task accepted by the
    // stand-in and moved to the background tasks; the notice's confirm closes the screen.
    @Test
    public void paidBatchIsSubmittedToTheBackground() throws Exception {
        TestHost.backend().setPoints("13800000001", 100);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paid" + i + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchAiRefinementActivity.class);
        intent.putStringArrayListExtra("list", paths);
        BatchAiRefinementActivity activity = Robolectric.buildActivity(BatchAiRefinementActivity.class, intent).setup().get();

        activity.getBinding().llStartRefinement.performClick();
        assertNotNull(TestHost.shownFragment(activity, MessageDialog.class));
        TestHost.confirmDialog(activity);
        // Once all are submitted, a notice tells where the refinement goes on; its confirm closes the screen.
        TestHost.waitFor(() -> notice(activity) != null);
        assertNotNull(notice(activity));
        assertTrue(!activity.isFinishing());
        TestHost.confirmDialog(activity);
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Each photo's task was moved to the background tasks, with the uploaded photo.
        java.util.Map<String, String> query = new com.milaren.asp.net.RequestParams().buildSignedParams();
        kotlinx.coroutines.Deferred<Object> listed = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, c) -> com.milaren.asp.net.ApiClient.client.listApiTasks(query, c));
        TestHost.waitFor(listed::isCompleted);
        String answer = app.featureusage.AesDecryptor.decrypt(((com.milaren.asp.bean.EncodeResponseBody) listed.getCompleted()).getData());
        com.google.gson.JsonArray tasks = com.google.gson.JsonParser.parseString(answer).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("list");
        int shown = 0;
        for (com.google.gson.JsonElement task : tasks) {
            if (task.getAsJsonObject().has("isShow")) {
                assertEquals(1, task.getAsJsonObject().get("isShow").getAsInt());
                assertTrue(task.getAsJsonObject().get("uploadOrigUrl").getAsString().contains("/files/AIBeautifySrc/"));
                shown++;
            }
        }
        assertEquals(2, shown);
    }

    private static MessageDialog<?> notice(BatchAiRefinementActivity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && fragment.isVisible()
                    && "已转入后台执行，可在【后台任务】中查看".equals(((MessageDialog<?>) fragment).params.message.str)) {
                return (MessageDialog<?>) fragment;
            }
        }
        return null;
    }
}
