package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityMorePhotoRetouchingBinding;
import com.milaren.asp.databinding.ActivityPtrListBinding;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.index.fragment.MoreChangeBackgroundActivity;
import com.milaren.asp.ui.index.fragment.TemplateIndexActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The template and scene screens the design studio and the toolbox open, with their lists from the
// backend stand-in's resources.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    private static <T extends Activity> T open(Class<T> type, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (data != null) intent.putExtra("data", data);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void scenesShowTheSubjectsWithItemsAndAPickOpensThePhotoPicker() throws Exception {
        MoreScenarioActivity activity = open(MoreScenarioActivity.class, "{}");
        ActivityMorePhotoRetouchingBinding binding = (ActivityMorePhotoRetouchingBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> binding.rcList.getAdapter() != null));
        // "favorite" and the subject without items get no tab
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals("室内", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(2, binding.rcList.getAdapter().getItemCount());

        TestHost.assertShown(binding.tabLayout);
        TestHost.assertShown(binding.rcList.getChildAt(1));
        TestHost.shot("scenario", activity.getWindow().getDecorView());
        TestHost.clickItem(binding.rcList, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPhotoNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShowCamera", false));
    }

    @Test
    public void aChosenBackgroundIsHandedBackAsTheResult() throws Exception {
        MoreChangeBackgroundActivity activity = open(MoreChangeBackgroundActivity.class, "{}");
        RecyclerView list = ((ActivityPtrListBinding) activity.getBinding()).rcList;
        assertTrue(TestHost.waitFor(() -> list.getAdapter() != null));
        // two subject headers, each followed by its items
        assertEquals(5, list.getAdapter().getItemCount());

        TestHost.assertShown(list.getChildAt(2));
        TestHost.shot("change-background", activity.getWindow().getDecorView());
        TestHost.clickItem(list, 2, 0);
        assertTrue(TestHost.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getData().toString().endsWith("static/bg-blue.png"));
    }

    @Test
    public void sizesListTheEntrysResourceAndAPickOpensThePhotoPicker() throws Exception {
        MoreModifySizeActivity activity = open(MoreModifySizeActivity.class,
                "{\"title\":\"修改尺寸\",\"uri\":\"/photo/basic/resource/get.htm\",\"query\":\"code=asp_design_size_v2\"}");
        RecyclerView list = ((ActivityPtrListBinding) activity.getBinding()).rcList;
        assertTrue(TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));

        TestHost.assertShown(list.getChildAt(1));
        TestHost.shot("modify-size", activity.getWindow().getDecorView());
        TestHost.clickItem(list, 1, 0);
        assertEquals(SelectPhotoNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retouchTabsSwitchTheListAndAPickOpensTheEditor() throws Exception {
        MorePhotoRetouchingActivity activity = open(MorePhotoRetouchingActivity.class, null);
        ActivityMorePhotoRetouchingBinding binding = (ActivityMorePhotoRetouchingBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> binding.rcList.getAdapter() != null));
        assertEquals(2, binding.rcList.getAdapter().getItemCount());
        TestHost.assertShown(binding.tabLayout);
        TestHost.assertShown(binding.rcList.getChildAt(0));
        TestHost.shot("retouching", activity.getWindow().getDecorView());
        binding.tabLayout.getTabAt(1).select();
        assertEquals(1, binding.rcList.getAdapter().getItemCount());

        TestHost.clickItem(binding.rcList, 0, 0);
        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoAdjustActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTemplatePageLoadsItsAddressAndAChosenTemplateOpensItsPage() throws Exception {
        TemplateIndexActivity activity = open(TemplateIndexActivity.class, null);
        assertEquals("https://poster.example/index.html#/",
                activity.webFragment.getArguments().getString(activity.getString(R.string.bundle_key_web_url)));

        TestHost.assertShown(activity.findViewById(R.id.fl_layout));
        TestHost.shot("template-index", activity.getWindow().getDecorView());
        activity.webBridge.open("{\"page\":\"h5_page\",\"navTitle\":\"海报\",\"pageUrl\":\"https://poster.example/t/1\",\"showNav\":false}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://poster.example/t/1", next.getStringExtra(activity.getString(R.string.key_page_url)));
    }

    @Test
    public void signedOutAPickAsksForSignInFirst() throws Exception {
        TestHost.signIn(null, null);
        MoreScenarioActivity activity = open(MoreScenarioActivity.class, "{}");
        ActivityMorePhotoRetouchingBinding binding = (ActivityMorePhotoRetouchingBinding) activity.getBinding();
        assertTrue(TestHost.waitFor(() -> binding.rcList.getAdapter() != null));
        TestHost.clickItem(binding.rcList, 0, 0);
        assertEquals(com.milaren.asp.ui.user.LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
