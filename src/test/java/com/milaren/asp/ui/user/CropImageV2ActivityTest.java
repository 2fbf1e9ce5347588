package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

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
import java.io.FileOutputStream;

// The background cropper, opened as the background panel's CropResultHandler opens it: the picked
// image's Uri under "path", type 1 and the panel's fixed cols:rows ratio.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageV2ActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void defineSavesTheCropInTheFixedRatio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "background.png");
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CropImageV2Activity.class)
                .putExtra("path", Uri.fromFile(picked))
                .putExtra("cols", 1)
                .putExtra("rows", 1)
                .putExtra("type", 1);
        CropImageV2Activity activity = Robolectric.buildActivity(CropImageV2Activity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.getBinding().cropImageView.getActualCropRect() != null);

        TestHost.shot("crop-image-v2", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().cropImageView);
        TestHost.assertShown(activity.getBinding().tvDefine);
        activity.getBinding().tvDefine.performClick();
        TestHost.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(30, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(15, 15));
    }
}
