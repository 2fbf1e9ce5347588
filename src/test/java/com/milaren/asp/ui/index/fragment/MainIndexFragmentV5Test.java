package com.milaren.asp.ui.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.FragmentMainIndexV5Binding;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.index.MainSearchActivity;
import com.milaren.asp.ui.puzzle.MoreJigsawActivity;
import com.milaren.asp.ui.index.MoreModifySizeActivity;
import com.milaren.asp.ui.index.MoreScenarioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

// The home index, the first tab of MainActivity, filled from the stand-in's home page.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
public class MainIndexFragmentV5Test {

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheHomePageAndEntriesOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainIndexFragmentV5 index = activity.indexFragment.getValue();
        FragmentMainIndexV5Binding binding = (FragmentMainIndexV5Binding) index.getBinding();
        for (int i = 0; i < 100 && binding.llQuickMenu.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Two banners (the first by seq shown), the first grid entry as the primary action, the
        // other two as quick actions, one feature tool, all in sight on a phone.
        for (android.view.View view : new android.view.View[]{binding.llSearch, binding.flBannerPreview, binding.rvBanner,
                binding.llIndicator, binding.clPrimaryAction, binding.tvPrimaryTitle, binding.llQuickMenu,
                binding.llQuickMenu.getChildAt(0), binding.llHotTools, binding.rvFeatureList}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("index", activity.getWindow().getDecorView());
        assertEquals(2, binding.llIndicator.getChildCount());
        assertEquals("0702", index.getCurrentBanner().getCode());
        assertEquals("改尺寸", binding.tvPrimaryTitle.getText().toString());
        assertEquals(2, binding.llQuickMenu.getChildCount());
        assertEquals("拼图", ((TextView) binding.llQuickMenu.getChildAt(0).findViewById(R.id.tvQuickTitle)).getText().toString());
        assertEquals(1, binding.rvFeatureList.getAdapter().getItemCount());

        ShadowActivity shadow = shadowOf(activity);
        shadow.clearNextStartedActivities();
        binding.clPrimaryAction.performClick();
        assertEquals(MoreModifySizeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        binding.llQuickMenu.getChildAt(0).performClick();
        assertEquals(MoreJigsawActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        binding.flBannerPreview.performClick();
        assertEquals(MoreScenarioActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        binding.llSearch.performClick();
        assertEquals(MainSearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
