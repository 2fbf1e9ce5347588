package com.milaren.asp.ui.cutout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityCutoutBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The cut-out editor as BatchCutoutActivity's edit button opens it ("key": the cut-out picture):
// the edge slider takes the white fringe off the subject, and saving hands the picture back.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void edgeSliderMakesTheWhiteFringeTransparentInTheSavedCutout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap cutout = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(cutout).drawRect(10, 10, 30, 20, paint);
        paint.setColor(Color.RED);
        new Canvas(cutout).drawRect(13, 13, 27, 17, paint);
        File file = new File(app.getFilesDir(), "cutout.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CutoutActivity.class).putExtra("key", file.getPath());
        CutoutActivity activity = Robolectric.buildActivity(CutoutActivity.class, intent).setup().get();
        ActivityCutoutBinding binding = (ActivityCutoutBinding) activity.getBinding();

        TestHost.shot("cutout", activity.getWindow().getDecorView());
        TestHost.assertShown(binding.zivIv);
        TestHost.assertShown(binding.sbvEdgeSize);
        binding.sbvEdgeSize.setCurrentValue(3);
        TestHost.assertShown(binding.ivSave);
        binding.ivSave.performClick();
        TestHost.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(0, Color.alpha(saved.getPixel(11, 15)));
        assertEquals(Color.RED, saved.getPixel(20, 15));
    }
}
