package com.milaren.asp.ui.photo.onetapbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.DialogPhotoSaveBinding;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.beautify.BeautifyFormula;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.dialog.PhotoSaveDialog;
import app.ui.adapter.ImageItem;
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

    // A one-key run on a blue picture with a red subject, its formula the stand-in's: the removal
    // task cuts the subject out of what was sent, so the formula's white-background preview has its
    // white, not the picture's blue, in the corner, and the subject in the middle.
    @Test
    public void whiteBackgroundPreviewPutsTheSubjectOnTheFormulasColour() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(10, 8, 30, 22, red);
        File file = new File(app.getFilesDir(), "white.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OneKeyBeautifyActivity beautify = Robolectric.buildActivity(OneKeyBeautifyActivity.class,
                new Intent(app, OneKeyBeautifyActivity.class).putExtra("path", file.getPath())).setup().get();
        assertTrue(TestHost.waitFor(beautify::isFinishing));

        MoreBeautifyImageWhiteActivity activity = Robolectric.buildActivity(MoreBeautifyImageWhiteActivity.class,
                new Intent(app, MoreBeautifyImageWhiteActivity.class).putExtra("position", 0)).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getBeautifyAdapter().getItems().size() == 2));
        Bitmap white = ((ImageItem) activity.getBeautifyAdapter().getItems().get(1)).path;
        assertEquals(Color.WHITE, white.getPixel(1, 1));
        assertTrue(Color.red(white.getPixel(20, 15)) > 200 && Color.blue(white.getPixel(20, 15)) < 50);
    }

    // A background colour of the stand-in's design resource, tapped and confirmed in the preview,
    // saves the subject cut out of the rendered result on that colour.
    @Test
    public void chosenBackgroundColourIsSavedBehindTheSubject() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        android.graphics.Paint white = new android.graphics.Paint();
        white.setColor(Color.WHITE);
        new Canvas(mask).drawRect(20, 0, 40, 30, white);
        Bitmap body = picture.copy(Bitmap.Config.ARGB_8888, true);
        body.eraseColor(Color.TRANSPARENT);
        new Canvas(body).drawBitmap(Bitmap.createBitmap(picture, 20, 0, 20, 30), 20, 0, null);
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        manager.sourceBitmap = picture;
        manager.bodyBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.destBitmap = mask;
        manager.beautifyFormula = JsonUtil.fromJson(BeautifyFormula.class,
                "{\"priorEffects\":[{\"layerMergeType\":2}],\"previewFilters\":[{\"titleName\":\"原图\",\"layerMergeMode\":\"Original\"}]}");
        manager.results.add(new OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult(picture, body, picture));
        App.oneKeyBeautifyFilterManage2 = manager;
        App.mUsePermissions = new UsePermissions();
        Application app = RuntimeEnvironment.getApplication();
        MoreBeautifyImageWhiteActivity activity = Robolectric.buildActivity(MoreBeautifyImageWhiteActivity.class,
                new Intent(app, MoreBeautifyImageWhiteActivity.class).putExtra("position", 0)).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.getBgAdapter().getItems().size() == 3
                && ((SubjectsItem) activity.getBgAdapter().getItems().get(1)).getBitmap() != null
                && activity.getReflectionAdapter().getItems().size() == 3));
        Bitmap blue = ((SubjectsItem) activity.getBgAdapter().getItems().get(1)).getBitmap();
        assertEquals(0xFF2F80ED, blue.getPixel(5, 15));
        assertEquals(Color.RED, blue.getPixel(35, 15));
        assertEquals(45, ((SubjectsItem) activity.getReflectionAdapter().getItems().get(1)).getBitmap().getHeight());

        RecyclerView colours = activity.findViewById(R.id.rc_list_color);
        colours.scrollToPosition(1);
        TestHost.clickItem(colours, 1, 0);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewOneKeyBeautifyImageV2Activity.class.getName(), preview.getComponent().getClassName());
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("position", 1));
        PhotoSaveDialog saved = TestHost.shownFragment(activity, PhotoSaveDialog.class);
        ((DialogPhotoSaveBinding) saved.getBinding()).tvBeautifyContinue.performClick();

        assertEquals(0xFF2F80ED, App.cacheBitmap.getPixel(5, 15));
        assertEquals(Color.RED, App.cacheBitmap.getPixel(35, 15));
    }
}
