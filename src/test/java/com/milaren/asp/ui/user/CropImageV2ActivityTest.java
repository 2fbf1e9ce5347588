package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

// The fixed-ratio cropper, opened as ChangeBgFragment's CropResultHandler opens it: the picked
// image's Uri under "path", type 1 and the cell's cols and rows.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageV2ActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void defineSavesACropOfTheCellsRatio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "picked.jpg");
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(app, CropImageV2Activity.class)
                .putExtra("path", Uri.fromFile(picked))
                .putExtra("type", 1)
                .putExtra("cols", 3)
                .putExtra("rows", 1);
        CropImageV2Activity activity = Robolectric.buildActivity(CropImageV2Activity.class, intent).setup().get();
        CropImageActivityTest.waitFor(() -> activity.getBinding().cropImageView.getActualCropRect() != null);
        assertEquals(View.GONE, activity.getBinding().llMenu.getVisibility());

        activity.getBinding().tvDefine.performClick();
        CropImageActivityTest.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertTrue(path.endsWith(".jpg"));
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(path));
        assertEquals(60, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
    }
}
