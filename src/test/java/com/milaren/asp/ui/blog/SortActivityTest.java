package com.milaren.asp.ui.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.response.ProductCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The release form's category picker: the categories come from the stand-in, the one the form
// holds is marked, and the tapped one goes back as the result.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void listsTheSharedCategoriesAndHandsBackTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class).putExtra("id", "cat-2");
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, intent).setup().get();
        assertTrue(TestHost.waitFor(() -> sort.adapter.getItemCount() == 3));

        TestHost.shot("sort", sort.getWindow().getDecorView());
        TestHost.assertShown(sort.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        sort.adapter.getOnItemClickListener().onItemClick(sort.adapter, sort.recyclerView, 2);
        assertTrue(sort.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        ProductCategory picked = shadowOf(sort).getResultIntent().getParcelableExtra("item");
        assertEquals("cat-3", picked.getId());
        assertEquals("手镯", picked.getCategoryName());
    }
}
