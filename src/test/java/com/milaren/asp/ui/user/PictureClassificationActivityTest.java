package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.response.CategoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureClassificationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The user's categories come from the stand-in; tapping one opens its editor with it.
    @Test
    public void listsCategoriesAndOpensOneForEditing() throws Exception {
        PictureClassificationActivity activity = Robolectric.buildActivity(PictureClassificationActivity.class).setup().get();
        TestHost.waitFor(() -> activity.adapter.getData().size() == 2);
        TestHost.shot("picture_classification", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.recyclerView.getChildAt(1));
        TestHost.assertShown(activity.findViewById(com.milaren.asp.R.id.tv_add));
        assertEquals("证件照", ((CategoryList) activity.adapter.getItem(0)).getCategoryName());

        // The tap as the list delivers it to the item click listener.
        activity.adapter.getOnItemClickListener().onItemClick(activity.adapter, activity.recyclerView, 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPictureClassificationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("cat-2", ((CategoryList) edit.getParcelableExtra("category")).getId());
    }
}
