package com.milaren.asp.ui.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milaren.asp.TestHost;
import com.milaren.asp.puzzlelibrary.PuzzleView;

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
import app.editor.ImageEditFragment;
import app.poster2.PosterEditFragment;
import app.poster2.PuzzleLayoutFragment;
import puzzle2.CornerPanel;

// The puzzle editor, opened as the photo picker opens it (ViewClickRouter): the picked paths under
// "list" and no template, so the grid templates are fetched and the first with one cell a photo shown.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleMainActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    private static ArrayList<String> photos(int... colours) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < colours.length; i++) {
            File file = new File(app.getFilesDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    // Two photos (the stand-in holds a grid and a poster template for each count the picker allows):
    // the two-cell grid is laid out, and save draws both photos into the picture the album gets.
    @Test
    public void twoPhotosAreLaidOutOnTheTwoCellGridAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = photos(Color.RED, Color.BLUE);
        Intent intent = new Intent(app, PuzzleMainActivity.class).putStringArrayListExtra("list", paths);
        PuzzleMainActivity activity = Robolectric.buildActivity(PuzzleMainActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.getLayoutEditFragment() != null && activity.getLayoutEditFragment().getBinding() != null
                && activity.getLayoutEditFragment().getBinding().puzzleView.getPuzzlePieces().size() == 2);

        PuzzleView view = activity.getLayoutEditFragment().getBinding().puzzleView;
        TestHost.shot("puzzle-main", activity.getWindow().getDecorView());
        TestHost.assertShown(view);
        assertEquals(2, view.getPuzzleLayout().getPieceCount());
        assertEquals(paths, view.getPathList());

        TestHost.assertShown(activity.getMViewSave());
        activity.getMViewSave().performClick();
        TestHost.waitFor(() -> saveDialog(activity) != null);
        Bitmap saved = saveDialog(activity).bitmap;
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    // The poster tab lists the poster designs for the picked photos; the one picked holds them.
    @Test
    public void aPosterDesignPickedOnThePosterTabHoldsThePhotos() throws Exception {
        ArrayList<String> paths = photos(Color.RED, Color.BLUE);
        PuzzleMainActivity activity = open(paths, null);
        TestHost.waitFor(() -> activity.getLayoutEditFragment() != null);

        TestHost.assertShown(activity.getBinding().llPuzzlePoster);
        activity.getBinding().llPuzzlePoster.performClick();
        TestHost.waitFor(() -> posters(activity) != null && posters(activity).getAdapter().getItemCount() == 1);
        TestHost.shot("puzzle-poster-tab", activity.getWindow().getDecorView());
        TestHost.assertShown(posters(activity).getBinding().rcList);
        TestHost.clickItem(posters(activity).getBinding().rcList, 0, 0);
        TestHost.waitFor(() -> activity.getPosterFragment() != null && activity.getPosterFragment().getBinding() != null
                && activity.getPosterFragment().getBinding().puzzleView.getPuzzleLayout() != null);

        assertEquals("jp-1", activity.getCurrentItem().getId());
        assertTrue(activity.getFragmentAdapter().currentFragment instanceof PosterEditFragment);
        assertEquals(2, activity.getPosterFragment().getBinding().puzzleView.getPuzzleLayout().getPieceCount());
    }

    // A tab's cancel puts back the design held when the tab opened: a poster, after the free tab
    // showed a free design.
    @Test
    public void cancelOnATabPutsBackTheDesignHeldBefore() throws Exception {
        String poster = "{\"id\":\"jp-1\",\"type\":\"poster\",\"puzzleType\":\"poster\",\"outW\":1080,\"outH\":1920,"
                + "\"bgColor\":\"#FFFFFF\",\"bgPicture\":\"\",\"fgPicture\":\"\",\"fillCellOptions\":["
                + "{\"x\":108,\"y\":192,\"w\":864,\"h\":672},{\"x\":108,\"y\":1056,\"w\":864,\"h\":672}]}";
        PuzzleMainActivity activity = open(photos(Color.RED, Color.BLUE), poster);
        TestHost.waitFor(() -> activity.getPosterFragment() != null);
        TestHost.assertShown(activity.getBinding().llPuzzleFree);
        activity.getBinding().llPuzzleFree.performClick();
        TestHost.waitFor(() -> activity.getFragmentAdapter().currentFragment instanceof ImageEditFragment);

        TestHost.assertShown(activity.getBinding().flPuzzleCancel);
        activity.getBinding().flPuzzleCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getFragmentAdapter().currentFragment instanceof PosterEditFragment);
        assertEquals("jp-1", activity.getCurrentItem().getId());
        assertEquals(View.VISIBLE, activity.getBinding().llPuzzleFunction.getVisibility());
    }

    // The layout tab's border page: the corner bar rounds the layout editor's pieces.
    @Test
    public void theBorderPagesCornerBarRoundsThePieces() throws Exception {
        PuzzleMainActivity activity = open(photos(Color.RED, Color.BLUE), null);
        TestHost.waitFor(() -> activity.getLayoutEditFragment() != null && activity.getLayoutEditFragment().getBinding() != null);
        TestHost.assertShown(activity.getBinding().llPuzzleLayout);
        activity.getBinding().llPuzzleLayout.performClick();
        TestHost.assertShown(activity.getBinding().vpPuzzleLayoutViewPager);
        activity.getBinding().vpPuzzleLayoutViewPager.setCurrentItem(1, false);
        TestHost.waitFor(() -> activity.getLayoutAdapter().findFragment(1) != null);
        CornerPanel border = (CornerPanel) activity.getLayoutAdapter().findFragment(1);

        TestHost.shot("puzzle-layout-border", activity.getWindow().getDecorView());
        TestHost.assertShown(border.getBinding().llPuzzleLayoutBorderCorner);
        border.getBinding().llPuzzleLayoutBorderCorner.performClick();
        border.getBinding().sbvPuzzleBorderCorner.setCurrentValue(20);

        assertEquals(View.VISIBLE, border.getBinding().sbvPuzzleBorderCorner.getVisibility());
        assertEquals(20, activity.getLayoutEditFragment().layoutConfig.getPieceRadian());
    }

    // Reset on the layout tab while the layout editor is shown swaps reset back to save.
    @Test
    public void resetOnTheLayoutTabBringsBackSave() throws Exception {
        PuzzleMainActivity activity = open(photos(Color.RED, Color.BLUE), null);
        TestHost.waitFor(() -> activity.getLayoutEditFragment() != null);
        TestHost.assertShown(activity.getBinding().llPuzzleLayout);
        activity.getBinding().llPuzzleLayout.performClick();

        TestHost.assertShown(activity.getMTvReset());
        activity.getMTvReset().performClick();

        assertEquals(View.VISIBLE, activity.getMViewSave().getVisibility());
        assertEquals(View.GONE, activity.getMTvReset().getVisibility());
    }

    private static PuzzleMainActivity open(ArrayList<String> paths, String item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleMainActivity.class)
                .putStringArrayListExtra("list", paths).putExtra("item", item);
        return Robolectric.buildActivity(PuzzleMainActivity.class, intent).setup().get();
    }

    private static PuzzleLayoutFragment posters(PuzzleMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PuzzleLayoutFragment && fragment.getView() != null) {
                return (PuzzleLayoutFragment) fragment;
            }
        }
        return null;
    }

    private static SavePhotoDialog saveDialog(PuzzleMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavePhotoDialog) {
                return (SavePhotoDialog) fragment;
            }
        }
        return null;
    }

    // The free template the picker forwards (as MoreJigsawActivity's openEditor hands it on): each
    // photo becomes an image sticker at its cell of the two-photo arrangement.
    @Test
    public void aFreeTemplatePlacesEachPhotoAsASticker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = photos(Color.RED, Color.BLUE);
        String item = "{\"id\":\"jf-1\",\"type\":\"free\",\"puzzleType\":\"free\",\"outW\":1080,\"outH\":1440,"
                + "\"bgColor\":\"#F5F5F5\",\"bgPicture\":\"\",\"fillCellOptionsFree\":["
                + "[{\"x\":40,\"y\":40,\"w\":480,\"h\":0,\"r\":0},{\"x\":560,\"y\":360,\"w\":480,\"h\":0,\"r\":0},{\"x\":200,\"y\":860,\"w\":480,\"h\":0,\"r\":0}],"
                + "[{\"x\":60,\"y\":80,\"w\":560,\"h\":0,\"r\":0},{\"x\":460,\"y\":700,\"w\":560,\"h\":0,\"r\":8}]]}";
        Intent intent = new Intent(app, PuzzleMainActivity.class).putStringArrayListExtra("list", paths).putExtra("item", item);
        PuzzleMainActivity activity = Robolectric.buildActivity(PuzzleMainActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && (activity.getFreeFragment() == null || activity.getFreeFragment().getBeautifyView() == null
                || activity.getFreeFragment().getBeautifyView().stickerView.getStickers().size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        TestHost.shot("puzzle-free", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getFreeFragment().getBeautifyView());
        assertEquals(paths, activity.getFreeFragment().collectStickerPaths());
        assertEquals(8f, activity.getFreeFragment().getBeautifyView().stickerView.getStickers().get(1).getView().getRotation(), 0f);
    }
}
