package com.milaren.asp.filtertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.beautify.Filter;
import json.JsonUtil;
import prefs.PreferenceStore;

// The filter picker, opened as AddFilterConfigurationActivity's add button opens it (no extras):
// the light-box lenses come from the stand-in, grouped into tabs.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFilterActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void aPickedLensIsHandedBackAsASystemFilter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFilterActivity.class);
        AddFilterActivity activity = Robolectric.buildActivity(AddFilterActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getBinding().tbLayout.getTabCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, activity.getBinding().tbLayout.getTabCount());
        assertEquals("人像清新", activity.getBinding().tbLayout.getTabAt(0).getText().toString());
        assertEquals(2, activity.filterAdapter.getItemCount());

        TestHost.shot("add_filter", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tbLayout);
        activity.getBinding().tbLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.filterAdapter.getItemCount());
        TestHost.assertShown(activity.getBinding().rcListFilter.getChildAt(0));
        activity.getBinding().rcListFilter.getChildAt(0).performClick();
        assertEquals("103", activity.getBinding().edtId.getText().toString());
        TestHost.assertShown(activity.getBinding().edtId);
        TestHost.assertShown(activity.getBinding().seekBarAe);
        TestHost.assertShown(activity.getBinding().tvSave);
        activity.getBinding().seekBarAe.setProgress(70);
        activity.getBinding().tvSave.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Filter picked = JsonUtil.fromJson(Filter.class, shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(0, picked.getFilterType());
        assertEquals("103", picked.getFilterId());
        assertEquals("L103", picked.getFilterCode());
        assertEquals("70", picked.getFilterValue());
    }

    // A light-box list kept from an earlier load is shown as it is, without asking the backend.
    @Test
    public void aKeptLensListIsShownWithoutARequest() {
        PreferenceStore.INSTANCE.put(RuntimeEnvironment.getApplication(), "lightBoxList",
                "[{\"categoryName\":\"自定\",\"children\":[{\"categoryName\":\"一\",\"children\":[],"
                        + "\"photoLensDtos\":[{\"id\":\"9\",\"lensCode\":\"L9\"}]}],\"photoLensDtos\":[]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFilterActivity.class)
                .putExtra("data", "{\"filterType\":0,\"filterId\":\"9\",\"filterCode\":\"L9\",\"filterValue\":\"30\"}");
        AddFilterActivity activity = Robolectric.buildActivity(AddFilterActivity.class, intent).setup().get();

        assertEquals(1, activity.getBinding().tbLayout.getTabCount());
        assertEquals("自定一", activity.getBinding().tbLayout.getTabAt(0).getText().toString());
        assertEquals("9", activity.filterAdapter.getItem(0).getId());
        assertEquals("30", activity.getBinding().tvAeValue.getText().toString());
        assertTrue(activity.getBinding().rbSys.isChecked());
    }
}
