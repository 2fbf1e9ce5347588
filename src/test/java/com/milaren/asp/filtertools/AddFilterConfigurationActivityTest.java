package com.milaren.asp.filtertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.beautify.Filter;
import app.beautify.PreviewFilters;
import app.toolbar.DefaultToolbar;
import json.JsonUtil;

// One layer of a formula, opened as FilterToolsIndexActivity opens it for an edit: the layer's
// JSON under "data" and its position.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFilterConfigurationActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void aPickedForegroundFilterIsAddedAndSavedWithTheLayer() throws Exception {
        ArrayList<Filter> fg = new ArrayList<>();
        fg.add(new Filter(0, 0, 0, "7", "50", "", "", "", "", "", "", null, "", "L7", "lens 7"));
        PreviewFilters layer = new PreviewFilters("portrait", 1, 0, 30, false, "", fg, new ArrayList<>(), new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFilterConfigurationActivity.class)
                .putExtra("position", 2)
                .putExtra("data", JsonUtil.toJson(layer));
        AddFilterConfigurationActivity activity = Robolectric.buildActivity(AddFilterConfigurationActivity.class, intent).setup().get();
        assertEquals("2", activity.getBinding().tvSerialNumber.getText().toString());
        assertTrue(activity.getBinding().rbUnAuto.isChecked());
        assertEquals("0", activity.getBinding().edtRingArmCode.getText().toString());

        TestHost.shot("add_filter_configuration", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvSerialNumber);
        TestHost.assertShown(activity.getBinding().tvAddProspect);
        activity.getBinding().tvAddProspect.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddFilterActivity.class.getName(), started.getComponent().getClassName());
        Filter colour = new Filter(2, 0, 0, "", "", "10", "0", "5", "0", "0", "0", null, "", "", "");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", JsonUtil.toJson(colour)));
        assertEquals(2, activity.getProspectAdapter().getItemCount());

        TestHost.assertShown(activity.getBinding().edtTitle);
        activity.getBinding().edtTitle.setText("portrait 2");
        LinearLayout right = ((DefaultToolbar) activity.getOverlay()).getRightContainer();
        right.getChildAt(right.getChildCount() - 1).performClick();

        assertTrue(activity.isFinishing());
        PreviewFilters saved = JsonUtil.fromJson(PreviewFilters.class, shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals("portrait 2", saved.getTitleName());
        assertEquals(1, saved.getLayerMergeType());
        assertEquals(30, saved.getBeautifyDegree());
        assertEquals(2, saved.getFgFilters().size());
        assertEquals(2, saved.getFgFilters().get(1).getFilterType());
        assertEquals("10", saved.getFgFilters().get(1).getBrightness());
    }
}
