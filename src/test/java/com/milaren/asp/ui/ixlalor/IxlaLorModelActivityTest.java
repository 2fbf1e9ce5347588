package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxlaLorModelActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    // Try-on (feature 0704) opens the model screen: the stand-in's garment categories as tabs
    // between the favourites and own-model entries, the first one's models for the default gender;
    // another tab loads its own models, and a tapped model goes on to the try-on screen.
    @Test
    public void modelsLoadPerCategoryAndPickedOneGoesToTryOn() throws Exception {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(host, "0704", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(IxlaLorModelActivity.class.getName(), intent.getComponent().getClassName());

        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() > 0);
        assertEquals(4, activity.getBinding().tabPrimary.getTabCount());
        assertEquals("upper", activity.primaryCode);
        assertEquals(2, activity.modelAdapter().getItemCount());

        activity.getBinding().tabPrimary.getTabAt(2).select();
        TestHost.waitFor(() -> "lower".equals(activity.getSelectedCategoryCode()) && activity.modelAdapter().getItemCount() == 1);
        assertEquals("模特D", ((IxlaLorModelItem) activity.modelAdapter().getItem(0)).getName());

        TestHost.clickItem(activity.getBinding().rvModel, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxlaLorTryOnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m-d", started.getStringExtra("extra_ai_wear_try_on_model_template_code"));
        assertEquals(TestHost.backend().getBaseUrl() + "static/m-d.png", started.getStringExtra("extra_ai_wear_try_on_model_submit_url"));
        assertEquals("lower", started.getStringExtra("extra_ai_wear_try_on_category"));
    }

    // The categories can't be had: the list's empty view says why and no tab is made.
    @Test
    public void failedCategoryLoadShowsTheError() throws Exception {
        TestHost.backend().failing.add("/photo/basic/resource/subject/listChildren.htm");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.getBinding().tvEmpty.getText().length() > 0);

        assertEquals("服务器繁忙", activity.getBinding().tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().tvEmpty.getVisibility());
        assertEquals(0, activity.getBinding().tabPrimary.getTabCount());
        assertEquals(0, activity.modelAdapter().getItemCount());
    }
}
