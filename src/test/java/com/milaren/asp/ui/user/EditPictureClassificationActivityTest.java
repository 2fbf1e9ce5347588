package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import app.user.CategoryEditViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPictureClassificationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    // Opened with a category as the list opens it: its rule is split into the fields, and the
    // renamed category is saved to the stand-in, where the list finds it.
    @Test
    public void renamedCategoryIsSaved() throws Exception {
        CategoryList category = new CategoryList("婚纱照", "cat-2", "{HS}{D:yyyy}{N:3}", false, "001");
        Intent intent = new Intent().setClassName("com.milaren.asp", EditPictureClassificationActivity.class.getName())
                .putExtra("category", category);
        EditPictureClassificationActivity activity = Robolectric.buildActivity(EditPictureClassificationActivity.class, intent).setup().get();
        TestHost.shot("edit_picture_classification", activity.getWindow().getDecorView());
        CategoryEditViewModel vm = activity.getViewModel();
        assertEquals("HS", vm.label.getValue());
        assertEquals("4位数年份", activity.getBinding().tvFormat.getText().toString());

        vm.title.setValue("婚礼跟拍");
        TestHost.assertShown(activity.getBinding().tvAdd);
        activity.getBinding().tvAdd.performClick();
        TestHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        PictureClassificationActivity list = Robolectric.buildActivity(PictureClassificationActivity.class).setup().get();
        TestHost.waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("婚礼跟拍", ((CategoryList) list.adapter.getItem(1)).getCategoryName());
        assertEquals("{HS}{yyyy}{N:3}", ((CategoryList) list.adapter.getItem(1)).getNumberingRule());
    }
}
