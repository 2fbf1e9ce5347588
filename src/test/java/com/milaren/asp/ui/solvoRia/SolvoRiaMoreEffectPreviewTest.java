package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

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
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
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

    // A visit from the chat's result (its picture and mask), then one from another result's
    // preview: the second starts from its own picture, cut out by the server.
    @Test
    public void eachVisitStartsFromItsOwnPicture() throws Exception {
        Bitmap first = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        SolvoRiaMoreEffectActivity.sourceBitmap = first;
        SolvoRiaMoreEffectActivity.resultBitmap = first;
        SolvoRiaMoreEffectActivity.maskBitmap = first;
        org.robolectric.android.controller.ActivityController<SolvoRiaMoreEffectActivity> visit = Robolectric.buildActivity(SolvoRiaMoreEffectActivity.class).setup();
        visit.get().finish();
        visit.pause().stop().destroy();

        Bitmap second = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(new java.util.ArrayList<>());
        com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(new java.util.ArrayList<>(java.util.Collections.singletonList(second)));
        com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity preview = Robolectric.buildActivity(com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.class,
                new android.content.Intent().putExtra("extra_fine_shooting_more_effect", true)).setup().get();
        TestHost.assertShown(preview.findViewById(com.milaren.asp.R.id.tv_more));
        preview.findViewById(com.milaren.asp.R.id.tv_more).performClick();
        TestHost.waitFor(() -> org.robolectric.Shadows.shadowOf(preview).peekNextStartedActivity() != null);
        SolvoRiaMoreEffectActivity activity = Robolectric.buildActivity(SolvoRiaMoreEffectActivity.class,
                org.robolectric.Shadows.shadowOf(preview).getNextStartedActivity()).setup().get();
        TestHost.waitFor(() -> activity.getCutoutBitmap() != null);

        assertEquals(30, activity.getCutoutBitmap().getWidth());
        assertNotSame(first, SolvoRiaMoreEffectActivity.maskBitmap);
    }
}
