package com.milaren.asp.ui.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.milaren.asp.TestHost;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import album3.ImageItem;
import app.toolbar.DefaultToolbar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
        TestHost.signIn("13800000004", "asp-test-4");
    }

    private static void submit(ReleaseActivity release) {
        ViewGroup right = ((DefaultToolbar) release.getOverlay()).getRightContainer();
        TestHost.assertShown(right.getChildAt(right.getChildCount() - 1));
        right.getChildAt(right.getChildCount() - 1).performClick();
    }

    // The picture the album hands back is uploaded to the stand-in and the product is posted with
    // its address, the title and the prices typed into the form.
    @Test
    public void postsThePickedPictureToTheStandIn() throws Exception {
        File picture = TestHost.putImage("Camera", "ring.png", 60, 1000);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(1000, picture.getAbsolutePath(), 0, 1));
        new ReleaseActivity.PhotoPickCallback(release.getPhotoAdapter(), release, release.getPhotoAdapter()).onResult(picked);
        assertEquals(2, release.getPhotoAdapter().getItemCount());
        TestHost.shot("release", release.getWindow().getDecorView());
        TestHost.assertShown(release.getBinding().editLowest);
        TestHost.assertShown(release.getBinding().editHighest);
        release.getViewModel().title.setValue("银手镯");
        release.getBinding().editLowest.setText("10");
        release.getBinding().editHighest.setText("20");

        submit(release);
        assertTrue(TestHost.waitFor(() -> Boolean.TRUE.equals(release.getViewModel().submitSuccess.getValue())));
        JsonObject product = TestHost.call(ApiClient.client.findMyProducts(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("银手镯", product.get("productTitle").getAsString());
        assertEquals("10", product.get("minPrice").getAsString());
        assertTrue(product.getAsJsonArray("pictureList").get(0).getAsJsonObject().get("url").getAsString()
                .startsWith(TestHost.backend().getBaseUrl() + "files/"));
    }

    // Deleting one of eight picked pictures leaves seven and the one "add" tile after them.
    @Test
    public void deletingAPictureKeepsOneAddTile() throws Exception {
        File picture = TestHost.putImage("Camera", "ring.png", 60, 1000);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            picked.add(new ImageItem(1000, picture.getAbsolutePath(), 0, 1));
        }
        new ReleaseActivity.PhotoPickCallback(release.getPhotoAdapter(), release, release.getPhotoAdapter()).onResult(picked);
        assertEquals(9, release.getPhotoAdapter().getItemCount());

        TestHost.clickItem(release.getBinding().rcListPhoto, 0, com.milaren.asp.R.id.iv_del);
        assertEquals(8, release.getPhotoAdapter().getItemCount());
    }

    // Without a picture nothing is posted: the form asks for one.
    @Test
    public void withoutAPictureNothingIsPosted() throws Exception {
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        release.getViewModel().title.setValue("银手镯");
        submit(release);
        assertTrue(TestHost.waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(release.getViewModel().submitSuccess.getValue());
        assertEquals(0, TestHost.call(ApiClient.client.findMyProducts(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)))
                .getAsJsonObject().get("total").getAsInt());
    }
}
