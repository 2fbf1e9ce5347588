package com.milaren.asp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonArray;
import com.milaren.asp.R;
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

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import app.featureusage.AesDecryptor;
import com.google.gson.JsonParser;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

// The signed-in user's messages: listed from the stand-in (and so marked read there); a message
// with a web address opens it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000002", "asp-test-2");
    }

    @Test
    public void listedMessagesAreReadAndOpenTheirPage() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SemanticsNode news = null;
        for (int i = 0; i < 100 && news == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            news = clickableWith(activity.getWindow().getDecorView(), "新功能上线");
        }
        assertNotNull(news);
        assertNotNull(clickableWith(activity.getWindow().getDecorView(), "作品已生成"));
        assertNull(clickableWith(activity.getWindow().getDecorView(), "草稿"));

        RequestParams params = new RequestParams();
        params.put(1, "status");
        EncodeResponseBody again = (EncodeResponseBody) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.client.pageAppMessages(params.buildSignedParams(), continuation));
        JsonArray list = JsonParser.parseString(AesDecryptor.decrypt(again.getData())).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("list");
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).getAsJsonObject().get("readFlag").getAsInt());
        assertEquals(1, list.get(1).getAsJsonObject().get("readFlag").getAsInt());

        news.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/news", opened.getStringExtra(activity.getString(R.string.key_page_url)));
    }

    // The clickable node of the Compose tree whose merged text holds [text], or null.
    private static SemanticsNode clickableWith(View decor, String text) {
        ArrayDeque<Object> queue = new ArrayDeque<>();
        queue.add(decor);
        while (!queue.isEmpty()) {
            Object item = queue.poll();
            if (item instanceof RootForTest) {
                queue.add(((RootForTest) item).getSemanticsOwner().getRootSemanticsNode());
            } else if (item instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
                    queue.add(((ViewGroup) item).getChildAt(i));
                }
            } else if (item instanceof SemanticsNode) {
                SemanticsNode node = (SemanticsNode) item;
                List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    for (AnnotatedString each : texts) {
                        if (each.getText().equals(text)) {
                            return node;
                        }
                    }
                }
                queue.addAll(node.getChildren());
            }
        }
        return null;
    }
}
