package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.milaren.asp.TestHost;
import com.milaren.asp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The profile editor needs none of App's start-up work, so a plain Application runs it. Robolectric
// doesn't install the manifest's providers, so the test attaches CoreProvider to the application,
// as Android does, and it sets AppConfig up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoEditActivityTest {

    @Before
    public void startCoreProvider() {
        TestHost.attachCoreProvider();
    }

    private ActivityController<UserInfoEditActivity> open(String name, String value) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("com.milaren.asp", UserInfoEditActivity.class.getName())
                .putExtra("activity_name", name)
                .putExtra("user_info", value);
        return Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup();
    }

    @Test
    @Config(qualifiers = TestHost.PHONE)
    public void editedFieldComesBackAsTheResult() throws Exception {
        UserInfoEditActivity activity = open("user_slogan", "hello").get();
        EditText input = activity.findViewById(R.id.et_information);
        assertEquals("hello", input.getText().toString());

        input.setText("a new slogan, far longer than fifteen");
        assertEquals("a new slogan, f", input.getText().toString());

        ViewGroup right = activity.findViewById(R.id.ll_right);
        TextView submit = (TextView) right.getChildAt(right.getChildCount() - 1);
        assertEquals("提交", submit.getText().toString());
        TestHost.shot("user_info_edit", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.findViewById(R.id.iv_bar_back));
        TestHost.assertShown(input);
        TestHost.assertShown(submit);
        submit.performClick();

        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals("user_slogan", result.getStringExtra("activity_name"));
        assertEquals("a new slogan, f", result.getStringExtra("user_info"));
    }

    @Test
    public void mobileTakesDigitsOnlyAndUnknownNamesKeepDefaults() {
        EditText mobile = open("user_mobile", "123").get().findViewById(R.id.et_information);
        assertEquals(InputType.TYPE_CLASS_NUMBER, mobile.getInputType());

        EditText other = open("nickname", "x").get().findViewById(R.id.et_information);
        other.setText("this text is not cut at fifteen characters");
        assertEquals("this text is not cut at fifteen characters", other.getText().toString());
    }
}
