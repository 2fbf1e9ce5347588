package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.WatermarkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.photo.callback.ResponseCallback;
import app.watermark2.WatermarkDialog;
import dialog.MessageDialog;

// The watermark picker's list: the signed-in user's own watermarks and the common ones from the
// stand-in; a long press on an own watermark and the confirm delete it on the backend and from the list.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void aLongPressedOwnWatermarkIsDeleted() throws Exception {
        // Opened as the photo editor's watermark button opens it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity editor = host.setup().get();
        List<String> cancelled = new ArrayList<>();
        WatermarkDialog dialog = new WatermarkDialog();
        dialog.listener = new ResponseCallback() {
            @Override
            public void onCancel() {
                cancelled.add("cancel");
            }

            @Override
            public void onResponse(WatermarkInfo data) {
            }
        };
        dialog.showDialog(editor.getSupportFragmentManager());
        WatermarkListFragment[] list = new WatermarkListFragment[1];
        assertTrue(TestHost.waitFor(() -> {
            for (Fragment f : dialog.isAdded() ? dialog.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (f instanceof WatermarkListFragment) list[0] = (WatermarkListFragment) f;
            }
            return list[0] != null && list[0].adapter.getData().size() == 4;
        }));
        WatermarkListFragment.WatermarkAdapter adapter = list[0].adapter;
        assertEquals("wm-1", adapter.getItem(1).getId());

        TestHost.shot("watermark_list", dialog.requireView().getRootView());
        TestHost.assertShown(adapter.getViewByPosition(1, R.id.iv_watermark));
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list[0].requireView(), 1);
        MessageDialog<?>[] confirm = new MessageDialog<?>[1];
        assertTrue(TestHost.waitFor(() -> {
            for (Fragment f : list[0].getChildFragmentManager().getFragments()) {
                if (f instanceof MessageDialog && f.getView() != null) confirm[0] = (MessageDialog<?>) f;
            }
            return confirm[0] != null;
        }));
        confirm[0].requireView().findViewById(R.id.tv_determine).performClick();

        assertTrue(TestHost.waitFor(() -> adapter.getData().size() == 3));
        assertEquals("wm-2", adapter.getItem(1).getId());
        assertEquals(1, cancelled.size());
        assertEquals(1, TestHost.call(ApiClient.client.findNewSetting(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)))
                .getAsJsonObject().getAsJsonArray("settingList").size());
    }
}
