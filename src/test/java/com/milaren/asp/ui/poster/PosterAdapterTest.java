package com.milaren.asp.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The poster list's taps: a signed-in user's tapped poster opens its preview page, a signed-out
// user is sent to sign in.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosterAdapterTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    private static Intent tapSecondPoster() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreXrjPosterActivity.class)
                .putExtra("data", "{\"query\":\"groupId=g1\"}")
                .putExtra("key", "design06");
        MoreXrjPosterActivity activity = Robolectric.buildActivity(MoreXrjPosterActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().rcList;
        assertTrue(TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        TestHost.clickItem(list, 1, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappedPosterOpensItsPreview() throws Exception {
        Intent preview = tapSecondPoster();
        assertEquals(WebActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra(RuntimeEnvironment.getApplication().getString(R.string.str_param_url)).contains("?id=ps-2&"));
    }

    @Test
    public void signedOutTapOpensSignIn() throws Exception {
        TestHost.signIn(null, null);
        assertEquals(LoginActivity.class.getName(), tapSecondPoster().getComponent().getClassName());
    }
}
