package com.milaren.asp.ui.puzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.JigsawItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The "more jigsaw" list, opened as DesignStudioFragment opens it for design07: the entry's JSON
// under "data".
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        assertEquals(2, adapter.getItems().size());
        assertEquals("poster", ((JigsawItem) adapter.getItems().get(0)).getType());
        assertEquals("free", ((JigsawItem) adapter.getItems().get(1)).getType());
    }
}
