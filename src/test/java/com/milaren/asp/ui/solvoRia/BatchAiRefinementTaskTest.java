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
import org.robolectric.shadows.ShadowToast;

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
    // the move to background confirmed, each photo uploaded and its refinement task accepted by the
    // stand-in; the screen closes.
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
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("已转入后台执行，可在【后台任务】中查看", ShadowToast.getTextOfLatestToast());
    }
}
