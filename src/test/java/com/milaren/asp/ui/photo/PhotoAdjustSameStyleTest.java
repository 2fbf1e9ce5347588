package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.photo.view.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.menu.StickerMenuFragment;
import model.AdjustParams;

// Same style: the template the editor was opened with, applied once the sticker menu's templates
// are in, and its subject replaced by a tap on it; the cut-out subject replaced by a tap on it.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustSameStyleTest {

    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.editorUser();
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void openedTemplateIsAppliedAndItsSubjectReplacedByAPickedPhoto() throws Exception {
        String background = save(solid(300, 200, Color.GREEN), "background.png");
        String template = "{\"backUrl\":\"" + background + "\",\"width\":40,\"height\":30,"
                + "\"fgImage\":{\"width\":20,\"alignment\":7,\"index\":1}}";
        com.milaren.asp.bean.SubjectsItem item = new com.milaren.asp.bean.SubjectsItem("1", "tp-1", "same", "", "", "", "tp-1", 0, 0, "", "", "", "", "", template, 0);
        open(solid(200, 150, Color.RED), json.JsonUtil.toJson(item));
        activity.selectItem("0703", true);
        StickerMenuFragment menu = TestHost.shownFragment(activity, StickerMenuFragment.class);
        menu.getBinding().vpPager.setCurrentItem(1, false);

        assertTrue(TestHost.waitFor(() -> subject() != null && activity.getViewModel().originMat.cols() == 300));
        assertEquals(Color.RED, subject().bitmap.getPixel(100, 75));

        tap(subject());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPhotoNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A blue subject on a white wall: the stand-in's cut-out keeps the subject.
        Bitmap photo = solid(120, 90, Color.WHITE);
        new Canvas(photo).drawRect(30, 20, 90, 70, paint(Color.BLUE));
        String picked = save(photo, "picked.png");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picked));

        assertTrue(TestHost.waitFor(() -> subject() != null && subject().bitmap.getWidth() == 120));
        assertEquals(Color.BLUE, subject().bitmap.getPixel(60, 45) | 0xFF000000);
    }

    @Test
    public void goodsTemplateIsAppliedWithItsGoodsPicture() throws Exception {
        String background = save(solid(300, 200, Color.GREEN), "background.png");
        String goods = save(solid(60, 40, Color.YELLOW), "goods.png");
        String template = "{\"backUrl\":\"" + background + "\",\"width\":40,\"height\":30,"
                + "\"fgImage\":{\"width\":20,\"alignment\":7,\"index\":1,\"resUrl\":\"" + goods + "\"}}";
        com.milaren.asp.bean.SubjectsItem item = new com.milaren.asp.bean.SubjectsItem("2", "tp-2", "goods", "", "", "", "tp-2", 0, 0, "", "", "", "", "", template, 0);
        open(solid(200, 150, Color.RED), json.JsonUtil.toJson(item));
        activity.selectItem("0703", true);
        StickerMenuFragment menu = TestHost.shownFragment(activity, StickerMenuFragment.class);
        menu.getBinding().vpPager.setCurrentItem(1, false);

        assertTrue(TestHost.waitFor(() -> subject() != null && activity.getViewModel().originMat.cols() == 300));
        assertEquals(Color.YELLOW, subject().bitmap.getPixel(subject().bitmap.getWidth() / 2, subject().bitmap.getHeight() / 2));
        assertNotNull(activity.previewBitmap);
    }

    @Test
    public void cutOutSubjectIsReplacedByAPickedPicture() throws Exception {
        open(solid(200, 150, Color.RED), "");
        activity.selectItem("0204", true);
        activity.getViewModel().setBodyOperateType(com.milaren.asp.ui.photo.view.BodyView.OperateType.EDIT);
        shadowOf(Looper.getMainLooper()).idle();
        View body = activity.getBinding().bodyView;
        float[] centre = {100, 75};
        activity.getBinding().im1.getRationZoomMatrix().mapPoints(centre);
        touch(body, centre[0], centre[1]);

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        // A blue subject on a white wall: the stand-in's cut-out keeps the subject.
        Bitmap photo = solid(120, 90, Color.WHITE);
        new Canvas(photo).drawRect(30, 20, 90, 70, paint(Color.BLUE));
        String picked = save(photo, "picked.png");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picked));

        assertTrue(TestHost.waitFor(() -> activity.getViewModel().resultMat.cols() == 120));
        assertTrue(activity.getViewModel().resultMat.get(45, 60)[0] > 200);
    }

    // The same style's subject on the sticker layer (type 3).
    private StickerView.StickerItem subject() {
        for (StickerView.StickerItem item : activity.getBinding().stickerView.items) {
            if (item.type == 3 && item.bitmap != null) return item;
        }
        return null;
    }

    private void tap(StickerView.StickerItem item) {
        float[] centre = {item.bitmap.getWidth() / 2f, item.bitmap.getHeight() / 2f};
        item.matrix.mapPoints(centre);
        touch(activity.getBinding().stickerView, centre[0], centre[1]);
    }

    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        TestHost.assertShown(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The editor opened on picture, with data (a template's subject item) as a template screen hands it over.
    private void open(Bitmap picture, String data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdjustParams params = new AdjustParams(null, 4095);
        params.setPath(save(picture, "same-style.png"));
        params.setSelected(false);
        params.setData(data);
        PhotoAdjustActivity.start(app, params, -1);
        activity = Robolectric.buildActivity(PhotoAdjustActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        return bitmap;
    }
}
