package com.milaren.asp.ui.user.vip;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawLogActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    // The log shows the stand-in's total withdrawn and its records: none went through.
    @Test
    public void showsTheTotalAndNoRecords() throws Exception {
        WithdrawLogActivity activity = Robolectric.buildActivity(WithdrawLogActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvLogTotal);
        TestHost.waitFor(() -> total.getText().length() > 0);
        TestHost.shot("withdraw_log", activity.getWindow().getDecorView());
        TestHost.assertShown(total);
        assertEquals("0.00元", total.getText().toString());
        assertEquals(0, activity.logAdapter.getData().size());
    }
}
