package com.milaren.asp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayDeque;

import app.featureusage.AesDecryptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

// The signed-in user's messages, fetched as the screen is created: the stand-in marks what it
// lists as read; composed in its window, the list shows them and a row follows its jump.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    @Test
    public void listingTheMessagesMarksThemRead() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).create().get();
        assertTrue(activity.getLoading().isShowing());
        for (int i = 0; i < 100 && activity.getLoading().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(activity.getLoading().isShowing());

        RequestParams params = new RequestParams();
        params.put(1, "status");
        EncodeResponseBody again = (EncodeResponseBody) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.client.pageAppMessages(params.buildSignedParams(), continuation));
        JsonArray list = JsonParser.parseString(AesDecryptor.decrypt(again.getData())).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("list");
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).getAsJsonObject().get("readFlag").getAsInt());
        assertEquals(1, list.get(1).getAsJsonObject().get("readFlag").getAsInt());
    }

    @Test
    public void theListShowsTheMessagesAndARowOpensItsPage() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SemanticsNode[] row = new SemanticsNode[1];
        assertTrue(TestHost.waitFor(() -> (row[0] = TestHost.clickableNode(activity.getWindow().getDecorView(), "新功能上线")) != null));
        TestHost.shot("messages", activity.getWindow().getDecorView());
        row[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("https://example.com/news"));
    }
}
