package com.milaren.asp.ui.CredentialPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

// ID photos: the cut-out portrait placed on the background colour chosen, at the size chosen, and
// saved to the album.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CredentialMakingActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void portraitIsSavedOnTheChosenColourAtTheChosenSize() throws Exception {
        Bitmap cutout = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(cutout).drawRect(30, 20, 90, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cutout.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialMakingActivity.class)
                .putExtra("img_url", file.getPath())
                .putExtra("item", "{\"code\":\"1inch\",\"widthPx\":295,\"highPx\":413}")
                .putExtra("img_payload", "[{\"startPointX\":30,\"startPointY\":20,\"endPointX\":89,\"endPointY\":99}]");
        CredentialMakingActivity activity = Robolectric.buildActivity(CredentialMakingActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getProcessedMat() != null && activity.getBinding().ivCredential.getWidth() > 0));
        activity.getBinding().rcList.scrollToPosition(4);
        TestHost.clickItem(activity.getBinding().rcList, 4, 0);

        CredentialMakingActivity.Companion.saveIdPhoto(activity);

        assertTrue(activity.getSaved());
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null);
             InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.moveToLast() ? cursor.getLong(0) : -1))) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertEquals(295, saved.getWidth());
            assertEquals(413, saved.getHeight());
            assertEquals(Color.parseColor((String) activity.getColorAdapter().getItem(4)), saved.getPixel(0, 0));
        }
    }
}
