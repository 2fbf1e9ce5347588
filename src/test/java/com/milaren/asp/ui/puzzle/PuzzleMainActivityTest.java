package com.milaren.asp.ui.puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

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

// The puzzle editor, opened as the photo picker opens it (ViewClickRouter): the picked paths under
// "list" and no template, so the grid templates are fetched and the first with one cell a photo shown.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleMainActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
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
        assertEquals(2, view.getPuzzleLayout().getPieceCount());
        assertEquals(paths, view.getPathList());

        activity.getMViewSave().performClick();
        TestHost.waitFor(() -> saveDialog(activity) != null);
        Bitmap saved = saveDialog(activity).bitmap;
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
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

        assertEquals(paths, activity.getFreeFragment().collectStickerPaths());
        assertEquals(8f, activity.getFreeFragment().getBeautifyView().stickerView.getStickers().get(1).getView().getRotation(), 0f);
    }
}
