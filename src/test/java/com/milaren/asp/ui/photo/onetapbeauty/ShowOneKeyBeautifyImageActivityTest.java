package com.milaren.asp.ui.photo.onetapbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import model.AdjustParams;

// The one-key results grid: it shows the pictures it is handed ("imageUrl"), a tapped picture is
// chosen and opened in the preview, and the manual edit opens the editor on the chosen picture.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowOneKeyBeautifyImageActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void aTappedPictureIsChosenPreviewedAndEdited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> urls = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            File file = new File(app.getFilesDir(), "result" + urls.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            urls.add(file.getPath());
        }
        Intent intent = new Intent(app, ShowOneKeyBeautifyImageActivity.class)
                .putStringArrayListExtra("imageUrl", urls)
                .putExtra("key_image_list", new AdjustParams());
        ShowOneKeyBeautifyImageActivity activity = Robolectric.buildActivity(ShowOneKeyBeautifyImageActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.rc_effect_image_view_page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getAdapter().getItemCount());
        RecyclerView page = ((RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.page_recycler_view);
        assertEquals(2, page.getAdapter().getItemCount());

        TestHost.clickItem(page, 1, 0);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewOneKeyBeautifyImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(urls, preview.getStringArrayListExtra("list"));
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(urls.get(1), activity.getSelectedImage().getPath());

        activity.findViewById(R.id.tv_effect_manual).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(urls.get(1), ((AdjustParams) editor.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS)).getPath());
    }

    // The preview's save answers with its position: the grid chooses that picture and saves it,
    // which (the first save, its use granted) offers the save dialog.
    @Test
    public void thePreviewsSaveAnswerSavesItsPicture() throws Exception {
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
            File file = new File(app.getFilesDir(), "saved" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            urls.add(file.getPath());
        }
        ShowOneKeyBeautifyImageActivity activity = Robolectric.buildActivity(ShowOneKeyBeautifyImageActivity.class,
                new Intent(app, ShowOneKeyBeautifyImageActivity.class).putStringArrayListExtra("imageUrl", urls)).setup().get();
        Intent preview = new Intent(app, PreviewOneKeyBeautifyImageActivity.class).putStringArrayListExtra("list", urls).putExtra("position", 1);
        activity.startActivityForResult(preview, 1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("position", 1));

        assertEquals(urls.get(1), activity.getSelectedImage().getPath());
        assertNotNull(TestHost.shownFragment(activity, app.dialog.PhotoSaveDialog.class));
    }
}
