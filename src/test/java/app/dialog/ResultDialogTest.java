package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.CredentialRewardSelection;
import com.milaren.asp.databinding.ActivityCredentialSaveBinding;
import com.milaren.asp.databinding.ActivitySendGiftsDialogBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The ID photo save dialog's reward: the chosen reward is ordered and paid through WeChat (installed
// on the phone with WeChat's signature), and the order the dialog then polls stays unpaid.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultDialogTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void chosenRewardIsOrderedAndPaidThroughWeChat() throws Exception {
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        CredentialSaveDialog save = new CredentialSaveDialog();
        save.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.shot("credential_save", save.requireView().getRootView());
        TestHost.assertShown(((ActivityCredentialSaveBinding) save.getBinding()).tvSendGif);
        ((ActivityCredentialSaveBinding) save.getBinding()).tvSendGif.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ResultDialog dialog = (ResultDialog) save.getChildFragmentManager().getFragments().get(0);
        ActivitySendGiftsDialogBinding binding = (ActivitySendGiftsDialogBinding) dialog.getBinding();
        assertTrue(TestHost.waitFor(() -> dialog.getAdapter().getData().size() == 3));

        TestHost.shot("send_gifts", dialog.requireView().getRootView());
        TestHost.assertShown(binding.rvList.findViewHolderForAdapterPosition(1).itemView);
        TestHost.assertShown(binding.tvNowSend);
        binding.rvList.scrollToPosition(1);
        TestHost.clickItem(binding.rvList, 1, 0);
        binding.tvNowSend.performClick();

        assertTrue(TestHost.waitFor(() -> dialog.hasPaied));
        assertTrue(((CredentialRewardSelection) dialog.getAdapter().getData().get(1)).isSelected());
        assertTrue(dialog.orderId.startsWith("NO"));
        RequestParams params = new RequestParams();
        params.put(dialog.orderId, "id");
        assertFalse(TestHost.call(ApiClient.client.getOrderSuccess(params.buildSignedParams())).getAsBoolean());
    }
}
