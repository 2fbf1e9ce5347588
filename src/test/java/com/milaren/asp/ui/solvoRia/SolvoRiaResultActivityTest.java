package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolvoRiaResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
    }

    // A transparent result card (a cut-out) with a background colour is shown drawn onto that
    // colour; the cut-out's own pixels stay as they are.
    @Test
    public void transparentCardIsShownOnItsBackgroundColour() throws Exception {
        Bitmap cutout = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.TRANSPARENT);
        for (int y = 0; y < 10; y++) {
            for (int x = 10; x < 20; x++) {
                cutout.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvoRiaResultActivity.class)
                .putExtra("data", "[{\"title\":\"白底\",\"url\":\"" + file.getPath() + "\",\"bgColor\":\"#0000FF\"}]");
        SolvoRiaResultActivity activity = Robolectric.buildActivity(SolvoRiaResultActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.cards.get(0).mergedBitmap != null));
        Bitmap shown = activity.cards.get(0).mergedBitmap;
        assertEquals(Color.BLUE, shown.getPixel(2, 5));
        assertEquals(Color.RED, shown.getPixel(15, 5));
    }
}
