package com.milaren.asp.ui.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import adapters.CoverImageAdapter;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PosterItem;
import com.milaren.asp.databinding.FragmentDesignStudioBinding;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.puzzle.MoreJigsawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import model.AdjustParams;

// The design tab as MainActivity shows it: the home's sections load from the stand-in, and a
// section's "more" opens its full list with the section's jump.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignStudioFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void puzzleSectionsMoreOpensTheJigsawList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> "一键拼图".equals(binding.tvPuzzleTitle.getText().toString())));
        assertEquals(18, binding.rcPuzzle.getAdapter().getItemCount());

        // The cropping list shows its state view until its own answer replaces it with the items.
        assertTrue(TestHost.waitFor(() -> binding.rcCropping.getChildCount() > 0
                && binding.rcCropping.getChildViewHolder(binding.rcCropping.getChildAt(0)) instanceof com.chad.library.adapter4.viewholder.QuickViewHolder));
        TestHost.assertShown(binding.rcCropping.getChildAt(0));
        TestHost.shot("design-studio", activity.getWindow().getDecorView());
        // The puzzle section is the last one: in sight once the page is scrolled to it.
        binding.nsvView.scrollTo(0, ((android.view.View) binding.tvPuzzle.getParent()).getTop());
        TestHost.assertShown(binding.tvPuzzle);
        TestHost.assertShown(binding.rcPuzzle.getChildAt(0));
        binding.tvPuzzle.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreJigsawActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("data").contains("/photo/jigsawTemplate/design/listRecommend.htm"));
    }

    // A puzzle design tapped again (signed in) opens the photo picker again, once every request of
    // the first tap has answered.
    @Test
    public void aPuzzleDesignTappedTwiceOpensThePickerTwice() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        FragmentDesignStudioBinding binding = TestHost.shownFragment(activity, DesignStudioFragment.class).getBinding();
        assertTrue(TestHost.waitFor(() -> binding.rcPuzzle.getAdapter().getItemCount() == 18));
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) app.network.HttpClientHolder.client.build().callFactory()).dispatcher();
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(activity).clearNextStartedActivities();
            TestHost.clickItem(binding.rcPuzzle, 0, 0);
            assertEquals(SelectPhotoNewActivity.class.getName(), TestHost.nextStarted(activity).getComponent().getClassName());
            assertTrue(TestHost.waitFor(() -> requests.runningCallsCount() == 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    // The main-image section's posters come through the home's poster request.
    @Test
    public void mainImageSectionShowsTheQueriedPosters() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> "主图".equals(binding.tvMainImageTitle.getText().toString())));
        CoverImageAdapter adapter = (CoverImageAdapter) binding.rcMainImage.getAdapter();
        assertEquals(2, adapter.getItems().size());
        assertEquals("ps-1", ((PosterItem) adapter.getItems().get(0)).getId());
    }

    // The change-background section lists the stand-in's colours; a tapped colour (signed in) picks a
    // photo, which is exported centred on a 2400 square into the album and opened in the editor with
    // that colour.
    @Test
    public void changeBackgroundExportsThePickedPhotoToTheEditor() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        TestHost.attachMediaStore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> "换背景".equals(binding.tvChangeBackgroundTitle.getText().toString())));
        assertEquals(2, binding.rcChangeBackground.getAdapter().getItemCount());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TestHost.assertShown(binding.rcChangeBackground.getChildAt(0));
        TestHost.shot("design-studio-bg", activity.getWindow().getDecorView());
        TestHost.clickItem(binding.rcChangeBackground, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPhotoNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));

        Intent editor = TestHost.nextStarted(activity);
        assertEquals(PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        AdjustParams params = editor.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS);
        assertEquals("0420", params.getDefaultShowType());
        assertTrue(params.getData().contains("#FFFFFF"));
        Bitmap exported = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(android.net.Uri.parse(params.getPath())));
        assertEquals(2400, exported.getWidth());
        assertEquals(Color.RED, exported.getPixel(1200, 1200));
        assertEquals(0, Color.alpha(exported.getPixel(10, 10)));
    }

    // A tapped retouch cell (signed in) opens the editor for retouching on the item's picture, the
    // stand-in's image that its subject codes name.
    @Test
    public void retouchCellOpensTheEditorOnTheItemsPicture() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> binding.rcRepair.getAdapter().getItemCount() == 2));

        TestHost.clickItem(binding.rcRepair, 0, 0);
        Intent editor = TestHost.nextStarted(activity);
        assertEquals(PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        AdjustParams params = editor.getParcelableExtra(PhotoAdjustActivity.KEY_PARAMS);
        assertEquals("0422", params.getDefaultShowType());
        assertTrue(params.getData().contains("xt-1"));
        Bitmap picture = BitmapFactory.decodeFile(params.getPath());
        assertEquals(16, picture.getWidth());
        assertEquals(new java.awt.Color("/static/xiutu-1.png".hashCode() & 0xFFFFFF).getRGB(), picture.getPixel(8, 8));
    }
}
