package com.milaren.asp.ui.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adapters.CoverImageAdapter;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.PosterItem;
import com.milaren.asp.databinding.FragmentDesignStudioBinding;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.puzzle.MoreJigsawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The design tab as MainActivity shows it: the home's sections load from the stand-in, and a
// section's "more" opens its full list with the section's jump.
@RunWith(RobolectricTestRunner.class)
public class DesignStudioFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    public void puzzleSectionsMoreOpensTheJigsawList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> "一键拼图".equals(binding.tvPuzzleTitle.getText().toString())));
        assertEquals(18, binding.rcPuzzle.getAdapter().getItemCount());

        binding.tvPuzzle.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreJigsawActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("data").contains("/photo/jigsawTemplate/design/listRecommend.htm"));
    }

    // The main-image section's posters come through the home's poster request.
    @Test
    public void mainImageSectionShowsTheQueriedPosters() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().clAiCommunity.performClick();
        DesignStudioFragment fragment = TestHost.shownFragment(activity, DesignStudioFragment.class);
        FragmentDesignStudioBinding binding = fragment.getBinding();
        assertTrue(TestHost.waitFor(() -> "主图".equals(binding.tvMainImageTitle.getText().toString())));
        CoverImageAdapter adapter = (CoverImageAdapter) binding.rcMainImage.getAdapter();
        assertEquals(2, adapter.getItems().size());
        assertEquals("ps-1", ((PosterItem) adapter.getItems().get(0)).getId());
    }
}
