package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.dialog.FilterDialog;

import app.toolbar.DefaultToolbar;
import app.ui.menu.MenuFilterFragment2;
import gpufilter.LutFilter;
import model.AdjustParams;
import scene.FilterScene;

// The photo editor's filter panel (tool 0209) on a picked image: the outdoor filters from the
// backend, a LUT filter chosen and its intensity moved, rendered onto the picture and saved.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustFilterPanelTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        App.mUsePermissions.reset();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void chosenLutFilterAndIntensityReachThePictureAndTheSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "filter.png");
        Bitmap source = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdjustParams params = new AdjustParams(null, 4095);
        params.setPath(picked.getAbsolutePath());
        PhotoAdjustActivity.start(app, params, -1);
        PhotoAdjustActivity activity = Robolectric.buildActivity(PhotoAdjustActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        activity.selectItem("0209", true);
        MenuFilterFragment2 panel = TestHost.shownFragment(activity, MenuFilterFragment2.class);
        assertTrue(TestHost.waitFor(() -> panel.getOutDoorTabs() != null));
        TabLayout groups = panel.getBinding().includeLayout.tbLayout;
        for (int i = 0; i < groups.getTabCount(); i++) {
            if ("珠宝滤镜".contentEquals(groups.getTabAt(i).getText())) groups.getTabAt(i).select();
        }
        assertTrue(TestHost.waitFor(() -> panel.getAdapter().getData().size() == 3));

        TestHost.shot("photo-adjust-filter", activity.getWindow().getDecorView());
        TestHost.assertShown(panel.getBinding().rcList);
        TestHost.clickItem(panel.getBinding().rcList, 1, 0);
        assertTrue(TestHost.waitFor(() -> panel.getFilterProcessor().getFilter() instanceof LutFilter));
        LutFilter lut = (LutFilter) panel.getFilterProcessor().getFilter();
        assertEquals(0.6f, lut.getIntensity(), 0.001f);
        assertNotNull(lut.getLutBitmap());
        assertEquals(View.VISIBLE, panel.getBinding().sbfvFilterIntensity.getVisibility());

        ((SeekBar) panel.getBinding().sbfvFilterIntensity.findViewById(R.id.sb_filter_intensity)).setProgress(30);
        assertEquals(0.3f, lut.getIntensity(), 0.001f);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ViewGroup right = ((DefaultToolbar) activity.getOverlay()).getRightContainer();
        right.getChildAt(right.getChildCount() - 1).performClick();
        TestHost.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        assertEquals(200, saved.getWidth());
        assertEquals(255, Color.blue(saved.getPixel(100, 75)), 8);
    }

    // The panel's filter list dialog: a category whose lenses sit in two child groups shows its
    // header once, above both groups.
    @Test
    public void listDialogShowsACategoryOnceOverItsChildGroups() {
        FilterList category = new FilterList();
        for (int i = 0; i < 2; i++) {
            FilterList child = new FilterList();
            PhotoLensDto lens = new PhotoLensDto();
            lens.setLensValue("0.5");
            child.getPhotoLensDtos().add(lens);
            category.getChildren().add(child);
        }
        FilterDialog dialog = new FilterDialog(FilterScene.OutDoor);
        ArrayList<FilterList> items = new ArrayList<>();
        items.add(category);
        dialog.buildFilterList(items);
        assertEquals(3, dialog.adapter3.getData().size());
    }
}
