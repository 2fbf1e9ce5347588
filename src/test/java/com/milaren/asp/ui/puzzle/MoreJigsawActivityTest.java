package com.milaren.asp.ui.puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PuzzleTemplateItem;
import com.milaren.asp.bean.PuzzleType;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.bean.JigsawItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import json.JsonUtil;

// The "more jigsaw" list, opened as DesignStudioFragment opens it for design07: the entry's JSON
// under "data".
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreJigsawActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void listsThePosterAndFreeDesignsPostersFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreJigsawActivity.class)
                .putExtra("data", "{\"query\":\"category=1\"}");
        MoreJigsawActivity activity = Robolectric.buildActivity(MoreJigsawActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the seed's posters (one for each photo count from 2 to 9), then its free designs
        assertEquals(10, adapter.getItems().size());
        assertEquals("poster", ((JigsawItem) adapter.getItems().get(7)).getType());
        assertEquals("free", ((JigsawItem) adapter.getItems().get(8)).getType());
    }

    // Picking a design on a signed-in session fetches its type's templates and opens the photo
    // picker for the puzzle editor with the template's cell count and the template itself.
    @Test
    public void aPickedPosterDesignOpensThePickerForItsCells() throws Exception {
        App.accessToken = "photo-test-token";
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreJigsawActivity.class)
                    .putExtra("data", "{\"query\":\"category=1\"}");
            MoreJigsawActivity activity = Robolectric.buildActivity(MoreJigsawActivity.class, intent).setup().get();
            RecyclerView list = activity.getBinding().rcList;
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getChildCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            ShadowActivity shadow = shadowOf(activity);
            while (shadow.getNextStartedActivity() != null) {
                // screens started before the pick
            }

            TestHost.shot("more_jigsaw", activity.getWindow().getDecorView());
            TestHost.assertShown(list.getChildAt(0));
            list.getChildAt(0).performClick();
            Intent picker = null;
            for (int i = 0; i < 100 && (picker = shadow.getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            assertEquals(SelectPhotoNewActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(2, picker.getIntExtra("size", 0));
            assertEquals("1", picker.getStringExtra("targetActivity"));
            PuzzleTemplateItem item = JsonUtil.fromJson(PuzzleTemplateItem.class, picker.getStringExtra("data"));
            assertEquals("jp-1", item.getId());
            assertEquals(PuzzleType.poster, item.getPuzzleType());
        } finally {
            App.accessToken = "";
        }
    }
}
