package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityMainBinding;
import com.milaren.asp.databinding.FragmentUserCenterBinding;
import com.milaren.asp.repository.ToolkitV8RepositoryKt;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;
import com.milaren.asp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.security.Permission;

import app.authority.MainIndexAdCallback;
import app.clicks.ToolboxFragment;
import app.clicks.UserCenterFragment;
import app.dialog.IndexAdDialog;
import app.dialog.UpgradeDialog;
import app.featureusage.TimeoutConfig;

// MainActivity as the start opens it, against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
public class MainActivityTest {

    @Before
    public void setUp() throws IOException {
        TestHost.attachCoreProvider();
        TestHost.backend();
        ToolkitV8RepositoryKt.cachedHomeV8 = null;
        MainIndexAdCallback.indexAdShown = false;
        TimeoutConfig.instance = null;
        // The exit ends the process: here the JVM's exit is refused, and a test sees the refusal.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void allowExit() {
        System.setSecurityManager(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsSwitchToTheirFragments() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = activity.getBinding();
        assertNotNull(TestHost.shownFragment(activity, MainIndexFragmentV5.class));
        for (android.view.View tab : new android.view.View[]{binding.clMainIndex, binding.clMainShow, binding.clAiCommunity,
                binding.clMainRes, binding.clMainUserCenter, binding.ivMainIndex, binding.tvMainIndex, binding.viewBackgroundTask}) {
            TestHost.assertShown(tab);
        }
        TestHost.shot("main", activity.getWindow().getDecorView());
        binding.clMainShow.performClick();
        assertNotNull(TestHost.shownFragment(activity, ToolboxFragment.class));
        assertFalse(activity.indexFragment.getValue().isVisible());
        binding.clAiCommunity.performClick();
        assertNotNull(TestHost.shownFragment(activity, DesignStudioFragment.class));
        binding.clMainIndex.performClick();
        assertNotNull(TestHost.shownFragment(activity, MainIndexFragmentV5.class));
        assertFalse(activity.designFragment.getValue().isVisible());
        // The material library needs a signed-in user: without one the tab opens the sign-in.
        binding.clMainRes.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userCenterTabShowsTheSignedInUser() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.assertShown(activity.getBinding().clMainUserCenter);
        activity.getBinding().clMainUserCenter.performClick();
        UserCenterFragment user = TestHost.shownFragment(activity, UserCenterFragment.class);
        FragmentUserCenterBinding binding = (FragmentUserCenterBinding) user.getBinding();
        assertTrue("name " + binding.tvName.getText() + ", token " + com.milaren.asp.App.accessToken + ", user "
                + (app.featureusage.AppPrefsKt.getUser() == null ? null : app.featureusage.AppPrefsKt.getUser().getNickName()),
                TestHost.waitFor(() -> "测试用户一".equals(binding.tvName.getText().toString())));
        for (android.view.View view : new android.view.View[]{binding.tvName, binding.ivHead, binding.ivSetting, binding.ivMessage,
                binding.tvUpVip, binding.tvIdol}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("user-center", activity.getWindow().getDecorView());
        // The menu rows below, each in sight once the page is scrolled to it.
        for (android.view.View row : new android.view.View[]{binding.tvFind, binding.llInviteFriends, binding.llBluetoothDevice,
                binding.llAgent, binding.llAccountSecurity, binding.llHelp, binding.llCache, binding.glInfo, binding.llAccountSecurity1,
                binding.llOpinion1, binding.llHelp1, binding.llAboutUs1, binding.llCache1}) {
            int top = 0;
            android.view.View page = row;
            for (; !(page instanceof androidx.core.widget.NestedScrollView); page = (android.view.View) page.getParent()) {
                top += page.getTop();
            }
            page.scrollTo(0, top);
            TestHost.assertShown(row);
        }
        TestHost.shot("user-center-menu", activity.getWindow().getDecorView());
    }

    @Test
    public void startRequestsShowTheirData() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexAdDialog ad = TestHost.shownFragment(activity, IndexAdDialog.class);
        assertEquals("ad-1", ad.ad.getId());
        UpgradeDialog upgrade = TestHost.shownFragment(activity, UpgradeDialog.class);
        assertEquals("1.0.0", upgrade.versionInfo.getNewVersion());
        TestHost.waitFor(() -> TimeoutConfig.getInstance().getPhotoParams() != null);
        assertEquals("1080", TimeoutConfig.getInstance().getPhotoParams().getPhotoSize());
        TestHost.waitFor(() -> ToolkitV8RepositoryKt.cachedHomeV8 != null);
        assertEquals("apppage_toolkit_mains", ToolkitV8RepositoryKt.cachedHomeV8.getDivs().get(0).getType());
    }

    // A picture ad, tapped, follows its jump and closes.
    @Test
    public void adPictureTapFollowsItsJumpAndCloses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's own ad comes first: shown later, it would take this one's place.
        TestHost.shownFragment(activity, IndexAdDialog.class);
        IndexAdDialog ad = new IndexAdDialog();
        ad.ad = json.JsonUtil.fromJson(com.milaren.asp.bean.MainIndexBanner.class,
                "{\"adType\":\"pic\",\"adName\":\"新功能\",\"jumpType\":\"url\",\"jumpUrl\":\"https://h5.example/ad\"}");
        ad.showDialog(activity.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((com.milaren.asp.databinding.DialogMainIndexAdBinding) ad.getBinding()).ivBg.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent web;
        do {
            web = shadowOf(activity).getNextStartedActivity();
        } while (web != null && !com.milaren.asp.ui.web.WebActivity.class.getName().equals(web.getComponent().getClassName()));
        assertNotNull(web);
        assertFalse(ad.isAdded());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertThrows(SecurityException.class, () -> activity.dispatchKeyEvent(back));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void secondBackTooLateOnlyToastsAgain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Only the presses' toasts are counted: the start's answers may show their own.
        int before = ShadowToast.shownToastCount();
        activity.dispatchKeyEvent(back);
        // The presses are timed by the wall clock.
        Thread.sleep(2100);
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals(before + 2, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
