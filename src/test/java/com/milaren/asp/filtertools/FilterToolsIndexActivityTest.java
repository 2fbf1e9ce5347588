package com.milaren.asp.filtertools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.MaterialBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.beautify.BeautifyFormula;
import app.beautify.PreviewFilters;
import json.JsonUtil;
import prefs.PreferenceStore;

// The formula editor of the filter tools: the lens list comes from the stand-in, a layer is added
// through AddFilterConfigurationActivity and the formula is saved and copied.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterToolsIndexActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void anAddedLayerIsSavedAndCopiedWithTheFormula() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FilterToolsIndexActivity activity = Robolectric.buildActivity(FilterToolsIndexActivity.class,
                new Intent(app, FilterToolsIndexActivity.class)).setup().get();
        for (int i = 0; i < 100 && activity.getFilterList().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, activity.getFilterList().size());

        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // the login screen that onResume opens without a session
        }
        TestHost.shot("filter_tools_index", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().tvAdd);
        activity.getBinding().tvAdd.performClick();
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AddFilterConfigurationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("position", -1));
        PreviewFilters layer = new PreviewFilters("layer 1", 0, 0, 20, false, "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", JsonUtil.toJson(layer)));
        assertEquals(1, activity.getFilterAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        TestHost.assertShown(activity.getBinding().rcList.getChildAt(0));
        TestHost.assertShown(activity.getBinding().edtName);
        TestHost.assertShown(activity.getBinding().tvSave);
        activity.getBinding().edtName.setText("morning");
        activity.getBinding().tvSave.performClick();

        String saved = (String) PreferenceStore.INSTANCE.get(app, "Program", "");
        BeautifyFormula formula = JsonUtil.fromJson(BeautifyFormula.class, saved);
        assertEquals("morning", formula.getSchemeTitle());
        assertEquals("layer 1", formula.getPreviewFilters().get(0).getTitleName());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(saved, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // The authority spinner lists every material's authorities; a formula without one takes the first.
    @Test
    public void authoritySpinnerListsTheMaterialsAuthorities() throws Exception {
        FilterToolsIndexActivity activity = Robolectric.buildActivity(FilterToolsIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterToolsIndexActivity.class)).setup().get();
        TestHost.waitFor(() -> activity.getBinding().spinner2.getAdapter() != null);
        TestHost.assertShown(activity.getBinding().spinner2);
        assertEquals(3, activity.getBinding().spinner2.getAdapter().getCount());
        assertEquals("0306", activity.formula.getAuthorityCode());
        assertEquals("一键拍", activity.formula.getAuthorityName());
    }

    // A config without materials empties the spinner and keeps the formula's authority.
    @Test
    public void aConfigWithoutMaterialsKeepsTheAuthority() throws Exception {
        FilterToolsIndexActivity activity = Robolectric.buildActivity(FilterToolsIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterToolsIndexActivity.class)).setup().get();
        TestHost.waitFor(() -> activity.getBinding().spinner2.getAdapter() != null);
        new FilterIndexCallback(activity).onSuccess(JsonUtil.fromJson(MaterialBean.class, "{\"list\":[]}"));
        assertEquals(0, activity.getBinding().spinner2.getAdapter().getCount());
        assertEquals("0306", activity.formula.getAuthorityCode());
    }
}
