package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The more-effects screen on an opaque picture with no mask given: the picture is uploaded, cut
// out by a server task that is polled, and every template cell of the background tab (the first
// template of the first group left out) gets its preview rendered on that cut-out.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolvoRiaMoreEffectPreviewTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    @Test
    public void templatePreviewsAreRenderedOnTheServersCutout() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        SolvoRiaMoreEffectActivity.sourceBitmap = picture;
        SolvoRiaMoreEffectActivity.resultBitmap = picture;
        SolvoRiaMoreEffectActivity.maskBitmap = null;
        SolvoRiaMoreEffectActivity activity = Robolectric.buildActivity(SolvoRiaMoreEffectActivity.class).setup().get();
        TestHost.waitFor(() -> activity.getEffectAdapter().getItemCount() > 0);

        // Two groups: 纯色 (白色 left out, 蓝色) and 渐变 (晚霞).
        assertEquals(4, activity.getEffectAdapter().getItemCount());
        TestHost.waitFor(() -> activity.getEffectAdapter().getItem(3).preview != null);
        assertNotNull(activity.getEffectAdapter().getItem(1).preview);
        assertNotNull(SolvoRiaMoreEffectActivity.maskBitmap);
        assertEquals(40, activity.getCutoutBitmap().getWidth());
    }
}
