package com.milaren.asp.ui.SearchByImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityProductSearchBinding;
import com.milaren.asp.databinding.ActivitySearchImgCameraBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// Search by image on the backend stand-in: a picture picked from the album is cropped to its
// subject, uploaded and searched; the results list the stand-in's open products, and one opens
// its details.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchImgCameraActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    // A subject on a transparent background, saved as a picture file.
    private static File goods() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(picture).drawRect(10, 5, 30, 25, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void pickedPictureFindsProductsAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = goods();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        SearchImgCameraActivity camera = Robolectric.buildActivity(SearchImgCameraActivity.class).setup().get();
        TestHost.shot("search_img_camera", camera.getWindow().getDecorView());
        TestHost.assertShown(((ActivitySearchImgCameraBinding) camera.getBinding()).ibTakePhoto);
        TestHost.assertShown(((ActivitySearchImgCameraBinding) camera.getBinding()).ivOpenAlbum);
        ((ActivitySearchImgCameraBinding) camera.getBinding()).ivOpenAlbum.performClick();
        TestHost.waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));

        Intent searching = shadowOf(camera).getNextStartedActivity();
        assertEquals(file.getPath(), searching.getStringExtra("imageFile"));
        shadowOf(camera).clearNextStartedActivities();
        SearchImgIngActivity ing = Robolectric.buildActivity(SearchImgIngActivity.class, searching).setup().get();
        TestHost.waitFor(() -> shadowOf(ing).peekNextStartedActivity() != null);
        Intent found = shadowOf(ing).getNextStartedActivity();
        assertEquals(ProductSearchActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("10,5,20,20", found.getStringExtra("img_path"));

        ProductSearchActivity results = Robolectric.buildActivity(ProductSearchActivity.class, found).setup().get();
        assertEquals(4, results.adapter.getItemCount());
        TestHost.clickItem(((ActivityProductSearchBinding) results.getBinding()).rcList, 0, 0);
        Intent details = shadowOf(results).getNextStartedActivity();
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get();
        assertEquals("手工陶杯", detail.getBinding().tvProductName.getText().toString());
        TestHost.shot("product_details", detail.getWindow().getDecorView());
        assertEquals("产品来源于 测试用户二", detail.getBinding().tvProductFrom.getText().toString());
    }

    // A failed upload of the cropped subject closes the loading dialog and with it the screen,
    // shows the stand-in's message and leaves no cropped file behind.
    @Test
    public void failedUploadClosesTheSearchWithItsMessage() throws Exception {
        String upload = "/photo/userAccessory/qiniuUploadOtherImage.htm";
        TestHost.backend().failing.add(upload);
        try {
            Intent searching = new Intent(RuntimeEnvironment.getApplication(), SearchImgIngActivity.class)
                    .putExtra("imageFile", goods().getPath());
            SearchImgIngActivity ing = Robolectric.buildActivity(SearchImgIngActivity.class, searching).setup().get();
            assertTrue(TestHost.waitFor(ing::isFinishing));
            assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
            // With no external media folder the cropped file is written to the app's files.
            assertEquals(0, ing.getFilesDir().list((dir, name) -> name.endsWith(".webp")).length);
        } finally {
            TestHost.backend().failing.remove(upload);
        }
    }
}
