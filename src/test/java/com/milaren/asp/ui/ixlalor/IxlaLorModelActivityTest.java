package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.bean.RaceSection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxlaLorModelActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // A model tapped in the open category goes on to the try-on screen with its name, code,
    // picture to submit and category.
    @Test
    public void pickedModelIsPassedOnToTryOn() {
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        IxlaLorModelItem item = new IxlaLorModelItem("1", "m-a", "upper", "asian", "0", "asian", "模特A", "",
                "http://127.0.0.1/model-a-cover.png", "http://127.0.0.1/model-a.png", 0, "model", "{}", "{}", "");
        activity.openSection(new RaceSection("s1", "asian", "亚洲", Collections.singletonList(item)), false);

        TestHost.clickItem(activity.getBinding().rvModel, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxlaLorTryOnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("模特A", started.getStringExtra("extra_ai_wear_try_on_model_name"));
        assertEquals("m-a", started.getStringExtra("extra_ai_wear_try_on_model_template_code"));
        assertEquals("http://127.0.0.1/model-a.png", started.getStringExtra("extra_ai_wear_try_on_model_submit_url"));
        assertEquals("upper", started.getStringExtra("extra_ai_wear_try_on_category"));
    }
}
