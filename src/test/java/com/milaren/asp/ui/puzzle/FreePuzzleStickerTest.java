package com.milaren.asp.ui.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.TestHost;
import com.milaren.asp.diyimage.sticker.StickerView;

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
import java.util.ArrayList;

import app.dialog.SavePhotoDialog;
import app.puzzle2.ManagerFragment;
import app.sticker.Sticker;

// The free puzzle's sticker editor (ImageEditFragment's StickerView), opened with a free template as
// MoreJigsawActivity hands it on, then its "free" tab tapped, which unlocks the stickers for editing.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreePuzzleStickerTest {

    private PuzzleMainActivity activity;
    private StickerView stickerView;

    @Before
    public void openFreeTemplate() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(app.getFilesDir(), "sticker" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        String item = "{\"id\":\"jf-1\",\"type\":\"free\",\"puzzleType\":\"free\",\"outW\":1080,\"outH\":1440,"
                + "\"bgColor\":\"#F5F5F5\",\"bgPicture\":\"\",\"fillCellOptionsFree\":["
                + "[{\"x\":60,\"y\":80,\"w\":560,\"h\":0,\"r\":0},{\"x\":460,\"y\":700,\"w\":560,\"h\":0,\"r\":0}]]}";
        Intent intent = new Intent(app, PuzzleMainActivity.class).putStringArrayListExtra("list", paths).putExtra("item", item);
        activity = Robolectric.buildActivity(PuzzleMainActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.getFreeFragment() != null && activity.getFreeFragment().getBeautifyView() != null
                && activity.getFreeFragment().getBeautifyView().stickerView.getStickers().size() == 2);
        stickerView = activity.getFreeFragment().getBeautifyView().stickerView;
    }

    @Test
    public void aStickerDraggedOnTheFreeTabMovesWithTheFinger() {
        TestHost.assertShown(activity.getBinding().llPuzzleFree);
        activity.getBinding().llPuzzleFree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Sticker blue = stickerView.getStickers().get(1);
        PointF centre = blue.getCenterPoint();
        float startX = blue.getView().getTranslationX();
        drag(centre.x, centre.y, 40f, 30f);

        assertEquals(startX + 40f, blue.getView().getTranslationX(), 0.5f);
        assertEquals(centre.x + 40f, blue.getCenterPoint().x, 0.5f);
        assertEquals(centre.y + 30f, blue.getCenterPoint().y, 0.5f);
        assertEquals(1, stickerView.getUndoList().size());
    }

    // The free tab lists the free designs; a tapped one is shown with the photos placed on it.
    @Test
    public void aDesignTappedOnTheFreeTabIsShown() throws Exception {
        activity.getBinding().llPuzzleFree.performClick();
        TestHost.waitFor(() -> designs() != null && designs().getAdapter().getItemCount() == 2);

        TestHost.clickItem(designList(designs().getView()), 1, 0);
        TestHost.waitFor(() -> "jf-2".equals(activity.getFreeFragment().getImageConfig().getId())
                && activity.getFreeFragment().getBeautifyView().stickerView.getStickers().size() == 2);

        assertEquals("jf-2", activity.getCurrentItem().getId());
        assertEquals(1, ((ManagerFragment.PuzzleSelectAdapter) designs().getAdapter()).getSelectedPosition());
        assertEquals(2, activity.getFreeFragment().getBeautifyView().stickerView.getStickers().size());
    }

    private static RecyclerView designList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = designList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private ManagerFragment designs() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManagerFragment && fragment.getView() != null) {
                return (ManagerFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void stickersStayPutWhileTheFunctionBarShows() {
        Sticker blue = stickerView.getStickers().get(1);
        PointF centre = blue.getCenterPoint();
        drag(centre.x, centre.y, 40f, 30f);

        assertEquals(centre.x, blue.getCenterPoint().x, 0f);
        assertTrue(stickerView.getUndoList().isEmpty());
    }

    @Test
    public void theSavedPictureDrawsTheStickersOverTheBackground() throws Exception {
        activity.getMViewSave().performClick();
        TestHost.waitFor(() -> saveDialog() != null);

        Bitmap saved = saveDialog().bitmap;
        assertEquals(1080, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(600, 900));
        assertEquals(Color.parseColor("#F5F5F5"), saved.getPixel(1070, 10));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    private SavePhotoDialog saveDialog() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavePhotoDialog) {
                return (SavePhotoDialog) fragment;
            }
        }
        return null;
    }

    private void drag(float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
