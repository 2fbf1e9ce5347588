package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PlanCache;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolvoRiaResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
    }

    // A transparent result card (a cut-out) is shown drawn onto the white background's colour the
    // chat stored in the group's local payload; the cut-out's own pixels stay as they are.
    @Test
    public void transparentCardIsShownOnItsBackgroundColour() throws Exception {
        Bitmap cutout = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.TRANSPARENT);
        for (int y = 0; y < 10; y++) {
            for (int x = 10; x < 20; x++) {
                cutout.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The default plan: the white background on its preset colour.
        app.authority.PlanCache.savePlan(new PlanCache(0));
        String payload = AIChatActivity.buildResultJson(Robolectric.buildActivity(AIChatActivity.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvoRiaResultActivity.class)
                .putExtra("data", "[{\"taskTypeDesc\":\"白底\",\"resultUrl\":\"" + file.getPath() + "\",\"status\":100}]")
                .putExtra("key_local_payload", payload);
        SolvoRiaResultActivity activity = Robolectric.buildActivity(SolvoRiaResultActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.cards.get(0).mergedBitmap != null));
        Bitmap shown = activity.cards.get(0).mergedBitmap;
        assertEquals(Color.parseColor(app.authority.PlanCache.cachedPlan.getWhiteBgPresetColorValue()), shown.getPixel(2, 5));
        assertEquals(Color.RED, shown.getPixel(15, 5));
    }

    // Regenerate with a card still unmade: the first selected card's picture is loaded and the
    // chat opens on it, to come back to these results.
    @Test
    public void regenerateWithUnmadeCardOpensTheChatOnThePicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.milaren.asp.App.cacheBitmap = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvoRiaResultActivity.class)
                .putExtra("data", "[{\"taskTypeDesc\":\"精修\",\"resultUrl\":\"" + file.getPath() + "\",\"status\":100},{\"taskTypeDesc\":\"场景\",\"status\":1}]");
        SolvoRiaResultActivity activity = Robolectric.buildActivity(SolvoRiaResultActivity.class, intent).setup().get();
        TestHost.assertShown(activity.getBinding().tvRegenerate);
        activity.getBinding().tvRegenerate.performClick();
        assertTrue(TestHost.waitFor(activity::isFinishing));

        Intent chat = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AIChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("extra_return_to_fine_result", false));
        assertEquals(24, com.milaren.asp.App.cacheBitmap.getWidth());
        assertEquals(Color.GREEN, com.milaren.asp.App.cacheBitmap.getPixel(3, 3));
    }

    // A made card's picture opens the preview of the made cards, at its place among them.
    @Test
    public void cardPictureOpensThePreviewOfTheMadeCards() throws Exception {
        StringBuilder data = new StringBuilder("[{\"taskTypeDesc\":\"场景\",\"status\":1}");
        for (int width : new int[]{20, 30}) {
            Bitmap picture = Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "made" + width + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            data.append(",{\"taskTypeDesc\":\"图").append(width).append("\",\"resultUrl\":\"").append(file.getPath()).append("\",\"status\":100}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvoRiaResultActivity.class)
                .putExtra("data", data.append("]").toString());
        SolvoRiaResultActivity activity = Robolectric.buildActivity(SolvoRiaResultActivity.class, intent).setup().get();
        android.view.ViewGroup row = (android.view.ViewGroup) activity.getBinding().llCardsContainer.getChildAt(2);
        TestHost.waitFor(() -> row.getChildAt(1).getHeight() > 0);
        TestHost.shot("fine_shooting_result", activity.getWindow().getDecorView());
        // The cards scroll: the user scrolls to the card's row.
        ((android.view.View) activity.getBinding().llCardsContainer.getParent()).scrollTo(0, row.getTop());
        TestHost.assertShown(row.getChildAt(1));
        row.getChildAt(1).performClick();
        TestHost.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        java.util.List<Bitmap> shown = com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity.Companion.getSourceBitmaps();
        assertEquals(2, shown.size());
        assertEquals(30, shown.get(1).getWidth());
    }
}
