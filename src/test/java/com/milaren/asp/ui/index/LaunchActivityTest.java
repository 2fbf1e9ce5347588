package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milaren.asp.TestHost;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogShowWarmPromptBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;

import app.dialog.WarmPromptDialog;
import prefs.PreferenceStore;

// The start as the program runs it: App (the manifest's application), then LaunchActivity.
// Robolectric doesn't install the manifest's providers, so the test attaches CoreProvider as
// Android does.
// With -Dasp.shots=<folder> (the README's start command) each screen of the start is also saved as
// a PNG there.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void firstStartAsksOnceThenCountsDownToMain() throws IOException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WarmPromptDialog prompt = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WarmPromptDialog) prompt = (WarmPromptDialog) fragment;
        }
        TestHost.shot("1-launch", activity.getWindow().getDecorView());
        TestHost.shot("2-warm-prompt", prompt.getDialog().getWindow().getDecorView());
        ((DialogShowWarmPromptBinding) prompt.getBinding()).tvWarmPromptDefine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过 3", ((TextView) activity.findViewById(R.id.tv_go_on)).getText().toString());
        TestHost.shot("3-countdown", activity.getWindow().getDecorView());
        assertEquals(1, PreferenceStore.get(activity, "WarmPrompt", 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartSkipsStraightToMainOnce() {
        PreferenceStore.put(RuntimeEnvironment.getApplication(), "WarmPrompt", 1);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.tv_go_on);
        assertEquals("跳过 3", skip.getText().toString());
        skip.performClick();
        skip.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }
}
