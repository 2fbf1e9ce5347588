package com.milaren.asp.ui.CredentialPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

// ID photos: a shot taken on the credential camera is stored and handed, with the chosen size, to
// the handling screen.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CredentialCameraActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void shotOpensTheHandlingScreen() throws Exception {
        String item = "{\"code\":\"1inch\",\"widthPx\":295,\"highPx\":413}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CredentialCameraActivity.class)
                .putExtra("item", item).putExtra("name", "一寸");
        CredentialCameraActivity activity = Robolectric.buildActivity(CredentialCameraActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.imageCapture != null);

        TestHost.shot("credential_camera", activity.getWindow().getDecorView());
        TestHost.assertShown(activity.getBinding().pvOpenCamera);
        TestHost.assertShown(activity.getBinding().ivTakePhoto);
        activity.getBinding().ivTakePhoto.performClick();
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent handling = shadowOf(activity).getNextStartedActivity();
        assertEquals(CredentialsHandleIngActivity.class.getName(), handling.getComponent().getClassName());
        assertEquals(item, handling.getStringExtra("item"));
        assertTrue(new File(handling.getStringExtra("imageFile")).length() > 0);
    }
}
