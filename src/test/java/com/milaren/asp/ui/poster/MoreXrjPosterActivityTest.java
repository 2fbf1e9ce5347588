package com.milaren.asp.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PosterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The poster list, opened as DesignStudioFragment opens it for design06: the entry's JSON under
// "data" (its query names the group) and the key.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreXrjPosterActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void listsThePostersOfTheQueriedGroup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreXrjPosterActivity.class)
                .putExtra("data", "{\"query\":\"groupId=g1\"}")
                .putExtra("key", "design06");
        MoreXrjPosterActivity activity = Robolectric.buildActivity(MoreXrjPosterActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, adapter.getItems().size());
        TestHost.shot("more_poster", activity.getWindow().getDecorView());
        TestHost.assertShown(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("ps-1", ((PosterItem) adapter.getItems().get(0)).getId());
        assertEquals("ps-2", ((PosterItem) adapter.getItems().get(1)).getId());
    }
}
