package com.milaren.asp.ui.CredentialPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// ID photos on the backend stand-in: the album photo uploaded, the portrait cut-out task submitted
// and polled, and the making screen opened with the cut-out and the face box found in the photo.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CredentialsHandleIngActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // A dark portrait on a white wall, saved as a picture file.
    static File portrait() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(photo).drawRect(30, 20, 90, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumPhotoIsCutOutAndOpensTheMakingScreen() throws Exception {
        File file = portrait();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialsHandleIngActivity.class)
                .putExtra("imageFile", file.getPath())
                .putExtra("item", "{\"code\":\"1inch\",\"widthPx\":295,\"highPx\":413}")
                .putExtra("imgFromAlbum", true);
        CredentialsHandleIngActivity activity = Robolectric.buildActivity(CredentialsHandleIngActivity.class, intent).setup().get();
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent making = shadowOf(activity).getNextStartedActivity();
        assertNotNull(making);
        assertEquals(CredentialMakingActivity.class.getName(), making.getComponent().getClassName());
        assertEquals("[{\"startPointX\":30,\"startPointY\":20,\"endPointX\":89,\"endPointY\":99}]", making.getStringExtra("img_payload"));
        assertEquals(file.getPath(), activity.imageFile);
    }

    // A plain picture holds no portrait: the task's answer carries no face box, so the screen says
    // so and closes.
    @Test
    public void plainPhotoIsRejected() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialsHandleIngActivity.class)
                .putExtra("imageFile", file.getPath())
                .putExtra("item", "{\"code\":\"1inch\"}")
                .putExtra("imgFromAlbum", true);
        CredentialsHandleIngActivity activity = Robolectric.buildActivity(CredentialsHandleIngActivity.class, intent).setup().get();
        TestHost.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("图片非人像图片，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
