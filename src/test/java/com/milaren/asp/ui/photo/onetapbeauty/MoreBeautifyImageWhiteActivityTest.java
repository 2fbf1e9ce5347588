package com.milaren.asp.ui.photo.onetapbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.SubjectsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.beautify.BeautifyFormula;
import app.beautify2.OneKeyBeautifyFilterManager;
import json.JsonUtil;

// More beautify, opened as the results screen opens it on a one-key result: the formula's previews
// are rendered into the white-background list, and each sticker template of the stand-in is drawn
// over the result.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreBeautifyImageWhiteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void previewsAndStickerTemplatesAreDrawnOverTheResult() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Bitmap mask = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        manager.sourceBitmap = picture;
        manager.bodyBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.destBitmap = mask;
        manager.beautifyFormula = JsonUtil.fromJson(BeautifyFormula.class,
                "{\"previewFilters\":[{\"titleName\":\"原图\",\"layerMergeMode\":\"Original\"}]}");
        manager.results.add(new OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult(picture, picture, picture));
        App.oneKeyBeautifyFilterManage2 = manager;

        Application app = RuntimeEnvironment.getApplication();
        MoreBeautifyImageWhiteActivity activity = Robolectric.buildActivity(MoreBeautifyImageWhiteActivity.class,
                new Intent(app, MoreBeautifyImageWhiteActivity.class).putExtra("position", 0)).setup().get();

        assertTrue(TestHost.waitFor(() -> activity.getBeautifyAdapter().getItems().size() == 1));
        assertTrue(TestHost.waitFor(() -> activity.getStickerAdapter().getItems().size() == 1));
        Bitmap template = ((SubjectsItem) activity.getStickerAdapter().getItems().get(0)).getBitmap();
        int sticker = new java.awt.Color("/static/sticker-bar.png".hashCode() & 0xFFFFFF).getRGB();
        assertEquals(sticker, template.getPixel(20, 25));
        assertEquals(Color.WHITE, picture.getPixel(20, 25));
    }
}
