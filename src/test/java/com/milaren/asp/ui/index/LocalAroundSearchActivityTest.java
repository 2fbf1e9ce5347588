package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The place search: a keyword lists the seeded places of the city that hold it; the tapped one goes back.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalAroundSearchActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void keywordListsMatchingPlacesAndTheTappedOneGoesBack() throws Exception {
        LocalAroundSearchActivity activity = Robolectric.buildActivity(LocalAroundSearchActivity.class,
                new Intent().setClassName("com.milaren.asp", LocalAroundSearchActivity.class.getName())).setup().get();
        ((EditText) activity.findViewById(R.id.search_info)).setText("公园");
        TestHost.assertShown(activity.findViewById(R.id.search_info));
        TestHost.assertShown(activity.findViewById(R.id.search_button));
        activity.findViewById(R.id.search_button).performClick();
        RecyclerView list = activity.findViewById(R.id.rc_list);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);

        TestHost.assertShown(list.getChildAt(0));
        TestHost.shot("local-around-search", activity.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("西湖公园", picked.getLocationTitle());
    }
}
