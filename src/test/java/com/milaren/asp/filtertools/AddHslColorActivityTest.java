package com.milaren.asp.filtertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.beautify.HslFilter;
import json.JsonUtil;

// The HSL entry editor, opened as AddFilterActivity's edit button opens it: the row's JSON under "data".
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddHslColorActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void saveHandsBackTheEditedEntryWithTheChosenColour() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHslColorActivity.class)
                .putExtra("data", JsonUtil.toJson(new HslFilter(10, 20, 2, 30)));
        AddHslColorActivity activity = Robolectric.buildActivity(AddHslColorActivity.class, intent).setup().get();
        assertEquals(2, activity.getBinding().tbLayout.getSelectedTabPosition());
        assertEquals("20", activity.getBinding().edtSaturation.getText().toString());

        TestHost.shot("add_hsl_color", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tbLayout);
        TestHost.assertShown(activity.getBinding().edtHue);
        TestHost.assertShown(activity.getBinding().edtLightness);
        TestHost.assertShown(activity.getBinding().tvSave);
        activity.getBinding().tbLayout.getTabAt(4).select();
        activity.getBinding().edtHue.setText("-15");
        activity.getBinding().edtLightness.setText("");
        activity.getBinding().tvSave.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HslFilter saved = JsonUtil.fromJson(HslFilter.class, shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(-15, saved.getHue());
        assertEquals(20, saved.getSaturation());
        assertEquals(30, saved.getLightness());
        assertEquals(4, saved.getColorType());
    }
}
