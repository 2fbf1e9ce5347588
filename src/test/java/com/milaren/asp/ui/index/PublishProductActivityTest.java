package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityPublishProductBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Publishing a product: the picked picture is uploaded to the stand-in's cloud store, the product
// is published and the user's hall lists it.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishProductActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    @Test
    public void pickedPictureIsUploadedAndTheProductListedInTheHall() throws Exception {
        File picture = picture();
        PublishProductActivity activity = Robolectric.buildActivity(PublishProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishProductActivity.class)
                        .putExtra("data", picture.getPath())).setup().get();
        assertEquals(2, activity.getImageAdapter().getData().size());
        ActivityPublishProductBinding binding = (ActivityPublishProductBinding) activity.getBinding();
        for (android.view.View view : new android.view.View[]{binding.rcListPhoto.getChildAt(0), binding.openProductPrivate, binding.productRelease}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("publish", activity.getWindow().getDecorView());
        ((ActivityPublishProductBinding) activity.getBinding()).productRelease.performClick();
        assertTrue(TestHost.waitFor(activity::isFinishing));

        ExhibitionHallActivity hall = Robolectric.buildActivity(ExhibitionHallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExhibitionHallActivity.class).putExtra("user_tag", true)).setup().get();
        assertTrue(TestHost.waitFor(() -> hall.getTrendsAdapter().getData().size() == 3));
        TestHost.shot("hall", hall.getWindow().getDecorView());
        ProductInfo published = (ProductInfo) hall.getTrendsAdapter().getData().get(0);
        assertTrue(published.getPictureList().get(0).getUrl().startsWith(TestHost.backend().getBaseUrl() + "files/"));
    }

    // The exhibition hall's create button opens publishing as an exhibit, and the published
    // product is stored as one.
    @Test
    public void createInTheHallPublishesAnExhibit() throws Exception {
        TestHost.signIn("13800000003", "asp-test-3");
        com.milaren.asp.ui.index.fragment.ExhibitionHallActivity hall = Robolectric.buildActivity(
                com.milaren.asp.ui.index.fragment.ExhibitionHallActivity.class).setup().get();
        ((com.milaren.asp.databinding.FragmentExhibitionHallBinding) hall.getBinding()).fbCreate.performClick();
        Intent publish = org.robolectric.Shadows.shadowOf(hall).getNextStartedActivity();
        assertEquals(PublishProductActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("exhibit", publish.getStringExtra("publish_type"));

        PublishProductActivity activity = Robolectric.buildActivity(PublishProductActivity.class,
                publish.putExtra("data", picture().getPath())).setup().get();
        ((ActivityPublishProductBinding) activity.getBinding()).productRelease.performClick();
        assertTrue(TestHost.waitFor(activity::isFinishing));
        com.google.gson.JsonArray mine = TestHost.call(com.milaren.asp.net.ApiClient.client.findMyProducts(
                new com.milaren.asp.net.RequestParams().buildSignedParams())).getAsJsonObject().getAsJsonArray("list");
        assertEquals("exhibit", mine.get(0).getAsJsonObject().get("type").getAsString());
    }

    // Picking as many photos as the grid has room for drops the empty add slot; the picked photos
    // follow the one already there, in their picked order.
    @Test
    public void photosPickedToFillTheGridFollowTheEarlierPhoto() throws Exception {
        File picture = picture();
        PublishProductActivity activity = Robolectric.buildActivity(PublishProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishProductActivity.class)
                        .putExtra("data", picture.getPath())).setup().get();
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            picked.add(new File(picture.getParent(), "picked" + i + ".png").getPath());
        }
        new app.ui.listeners.PickedPhotosHandler(activity).invoke(new androidx.activity.result.ActivityResult(-1,
                new Intent().putExtra("path", json.JsonUtil.toJson(picked))));
        java.util.List<Object> data = activity.getImageAdapter().getData();
        assertEquals(9, data.size());
        assertEquals(picture.getPath(), ((com.milaren.asp.response.UrlItem) data.get(0)).getPath());
        for (int i = 0; i < 8; i++) {
            assertEquals(picked.get(i), ((com.milaren.asp.response.UrlItem) data.get(i + 1)).getPath());
        }
    }

    private static File picture() throws java.io.IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }
}
