package com.milaren.asp.ui.solvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import app.authority.FindAuthorityRepository;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.UseHintDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIChatActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
        // As the app's start does: the user's free uses of each feature.
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
    }

    // Feature 0206 opens the chat on the cached photo with a card per plan output; generating
    // costs points the unpaid user hasn't: the price hint shows and no task starts.
    @Test
    public void unpaidUserIsStoppedByPointsCheck() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        App.cacheBitmap = photo;
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(host, "0206", new Bundle()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AIChatActivity.class.getName(), intent.getComponent().getClassName());

        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class, intent).setup().get();
        assertEquals(AIChatActivity.getResultCards().size() - 1, activity.buildRequestParams().size());

        View root = activity.getWindow().getDecorView();
        TestHost.shot("ai_chat", root);
        // On a phone the output chips, the buttons and the parameters card show below the photo.
        ViewGroup content = activity.getBinding().llContent;
        ViewGroup chips = (ViewGroup) content.getChildAt(1);
        assertEquals(AIChatActivity.getResultCards().size(), chips.getChildCount());
        for (int i = 0; i < chips.getChildCount(); i++) {
            TestHost.assertShown(chips.getChildAt(i));
        }
        TestHost.assertShown(find(content, "编辑"));
        TestHost.assertShown(content.getChildAt(content.getChildCount() - 1));
        View start = find(content, "开始生成");
        TestHost.assertShown(start);
        start.performClick();
        TestHost.waitFor(() -> hint(activity) != null);
        assertEquals(20, hint(activity).price);
        assertFalse(activity.generating);
        assertTrue(activity.states.isEmpty());
    }

    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError(text);
    }

    private static UseHintDialog hint(AIChatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UseHintDialog) {
                return (UseHintDialog) fragment;
            }
        }
        return null;
    }
}
