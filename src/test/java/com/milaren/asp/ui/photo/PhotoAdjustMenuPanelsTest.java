package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingTipDialog;
import app.ui.menu.CutoutResultCallback;
import app.ui.menu.SmartHdFragment;
import dialog.MessageDialog;
import kotlin.jvm.internal.Ref;

// The editor's menu panels and the given handlers of their steps, on a picture the test makes
// and the stand-in backend.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdjustMenuPanelsTest {

    private PhotoAdjustActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.editorUser();
    }

    @After
    public void signOut() throws Exception {
        TestHost.signIn(null, null);
    }

    @Test
    public void smartBeautifyMovedToTheBackgroundToastsWhenTheServerHasNoSuchTask() throws Exception {
        activity = TestHost.openEditor(TestHost.subject(), "panels.png");
        shadowOf(Looper.getMainLooper()).idle();
        activity.selectItem("0308", true);
        SmartHdFragment panel = TestHost.shownFragment(activity, SmartHdFragment.class);
        assertTrue(TestHost.waitFor(() -> panel.getBinding().sbHdDegree.seekBar.isEnabled()));
        // A task the server does not hold.
        panel.uploader.gid = "gone";

        // The backend is busy: the notice says the task moves to the background queue; confirm.
        Ref.ObjectRef<LoadingTipDialog> loading = new Ref.ObjectRef<>();
        loading.element = new LoadingTipDialog();
        new CutoutResultCallback(panel, loading).onError("busy");
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : panel.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                fragment.requireView().findViewById(com.milaren.asp.R.id.tv_determine).performClick();
            }
        }

        assertTrue(TestHost.waitFor(() -> "AI后台任务状态更新失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }
}
