package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.databinding.ActivityPhotoAdjustSaveBinding;
import com.milaren.asp.databinding.DialogSavePhotoSettingBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dialog.MessageDialog;

// The save dialog's "save again at another size": without membership the upgrade prompt shows and
// nothing is saved.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoDialogTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.signIn("13800000001", "asp-test-1");
    }

    @Test
    public void anotherSizeAsksAnUnpaidUserToOpenMembership() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        SavePhotoDialog dialog = new SavePhotoDialog();
        dialog.bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        TestHost.shot("save_photo", dialog.requireView().getRootView());
        TestHost.assertShown(((ActivityPhotoAdjustSaveBinding) dialog.getBinding()).tvSetting);
        ((ActivityPhotoAdjustSaveBinding) dialog.getBinding()).tvSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SavePhotoSettingDialog settings = child(dialog, SavePhotoSettingDialog.class);
        assertNotNull(settings);
        TestHost.shot("save_photo_setting", settings.requireView().getRootView());
        TestHost.assertShown(((DialogSavePhotoSettingBinding) settings.getBinding()).tvAdjustSave);
        ((DialogSavePhotoSettingBinding) settings.getBinding()).tvAdjustSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MessageDialog<?> prompt = child(dialog, MessageDialog.class);
        assertNotNull(prompt);
        assertEquals("开通会员后可按所选尺寸保存", prompt.params.message.str);
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
