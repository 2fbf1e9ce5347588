package app.ui.effect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.menu.BlurBackgroundMenuFragment;

// A paid panel of the photo editor, for a signed-in user without points, shows the join-VIP tip;
// its unlock button opens the VIP screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipFragmentTest {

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
    public void joinVipTipOpensTheVipScreen() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        PhotoAdjustActivity activity = TestHost.openEditor(picture, "vip.png");
        activity.selectItem("0409", true);
        BlurBackgroundMenuFragment panel = TestHost.shownFragment(activity, BlurBackgroundMenuFragment.class);

        View tip = panel.requireView().findViewById(R.id.include_join_vip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        TestHost.shot("vip_tip", activity.getWindow().getDecorView());
        TestHost.assertShown(tip.findViewById(R.id.tv_unlock));
        tip.findViewById(R.id.tv_unlock).performClick();
        assertEquals(JoinVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
