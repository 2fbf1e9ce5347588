package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolvoRiaMoreEffectActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.attachMediaStore();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    // A background template tapped on the more-effects screen is rendered with the result picture
    // (cut out with the given mask) standing on it and previewed; the preview's choice is saved to
    // the album at full size.
    @Test
    public void chosenEffectRendersThePictureOnItsTemplate() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        SolvoRiaMoreEffectActivity.sourceBitmap = picture;
        SolvoRiaMoreEffectActivity.resultBitmap = picture;
        SolvoRiaMoreEffectActivity.maskBitmap = picture;
        SolvoRiaMoreEffectActivity.lastResult = null;
        SolvoRiaMoreEffectActivity activity = Robolectric.buildActivity(SolvoRiaMoreEffectActivity.class).setup().get();
        TestHost.waitFor(() -> activity.getEffectAdapter().getItemCount() > 0);

        // The first template, after its group's header.
        activity.getBinding().rvEffect.scrollToPosition(1);
        // Once a frame has laid the list out with its answer (its row then stands in the window).
        TestHost.waitFor(() -> activity.getBinding().rvEffect.findViewHolderForAdapterPosition(1) != null
                && activity.getBinding().rvEffect.findViewHolderForAdapterPosition(1).itemView.isAttachedToWindow());
        TestHost.assertShown(activity.getBinding().tabLayout);
        TestHost.assertShown(activity.getBinding().rvEffect.findViewHolderForAdapterPosition(1).itemView);
        TestHost.shot("fine_shooting_more_effect", activity.getWindow().getDecorView());
        TestHost.clickItem(activity.getBinding().rvEffect, 1, 0);
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewOneKeyBeautifyImageV2Activity.class.getName(), preview.intent.getComponent().getClassName());
        Bitmap rendered = PreviewOneKeyBeautifyImageV2Activity.Companion.getSourceBitmaps().get(0);
        assertEquals(16, rendered.getWidth());
        assertEquals(Color.RED, rendered.getPixel(8, 14));
        assertNotEquals(Color.RED, rendered.getPixel(0, 0));

        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        TestHost.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.crop.SaveSuccessDialog));
        assertEquals(Color.RED, SolvoRiaMoreEffectActivity.lastResult.getPixel(8, 14));
        try (android.database.Cursor saved = activity.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
    }
}
