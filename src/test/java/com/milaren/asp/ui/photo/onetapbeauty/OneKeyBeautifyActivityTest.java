package com.milaren.asp.ui.photo.onetapbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.album.PhotoPickerFragment;
import app.beautify.EditToolItem;
import app.beautify.EditToolItemState;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.crop.OneKeyBeautifyCancelDialog;
import app.dialog.PhotoSaveDialog;

// One-key beautify run by a formula (the "autoScript" extra): the picture is uploaded, the removal +
// enhance task runs on the stand-in, the enhanced picture is fused with the source and the subject
// is lifted out by the task's mask before the results screen opens.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TestHost.PHONE)
public class OneKeyBeautifyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void formulaLiftsTheSubjectOutOfTheBackgroundAndOpensTheResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(picture).drawRect(10, 8, 30, 18, paint);
        File file = new File(app.getFilesDir(), "beautify.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, OneKeyBeautifyActivity.class)
                .putExtra("path", file.getPath())
                .putExtra("sceneType", "OutDoor")
                .putExtra("autoScript", "{\"priorEffects\":[{\"hdDegree\":50,\"layerMergeType\":2}]}");
        OneKeyBeautifyActivity activity = Robolectric.buildActivity(OneKeyBeautifyActivity.class, intent).setup().get();
        TestHost.assertShown(activity.findViewById(R.id.iv_one_key_image));
        TestHost.shot("one-key-beautify", activity.getWindow().getDecorView());
        TestHost.waitFor(activity::isFinishing);

        assertEquals(ShowOneKeyBeautifyImage8Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result = App.oneKeyBeautifyFilterManage2.results.get(0);
        assertEquals(0, Color.alpha(result.bodyBitmap.getPixel(2, 2)));
        assertEquals(255, Color.alpha(result.bodyBitmap.getPixel(20, 13)));
    }

    // Cancelled while the stand-in is busy with its tasks, the run goes on in the background: home's
    // background tasks list its enhance and cut-out tasks as making, then finished, and a tap opens
    // each one's result under its title.
    @Test
    public void cancelledRunGoesOnInTheBackground() throws Exception {
        TestHost.backend().busy = true;
        App.cacheBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyBeautifyActivity.class)
                .putExtra("path", "cacheBitmap")
                .putExtra("autoScript", "{\"priorEffects\":[{\"hdDegree\":50,\"layerMergeType\":2}]}");
        OneKeyBeautifyActivity activity = Robolectric.buildActivity(OneKeyBeautifyActivity.class, intent).setup().get();
        // The AI step runs once its tasks are asked for.
        assertTrue(TestHost.waitFor(() -> ((EditToolItem) activity.mFragmentProcess.adapter.getData().get(1)).getState() == EditToolItemState.Running));
        activity.onBackPressed();
        TestHost.shownFragment(activity, OneKeyBeautifyCancelDialog.class).requireView().findViewById(R.id.tv_dialog_onekey_cancel_ok).performClick();
        assertTrue(TestHost.waitFor(activity::isFinishing));

        BackgroundTasksActivity tasks = Robolectric.buildActivity(BackgroundTasksActivity.class).setup().get();
        RecyclerView list = tasks.getBinding().rcList;
        BaseQuickAdapter<ApiTaskListItem, ?> adapter = (BaseQuickAdapter<ApiTaskListItem, ?>) list.getAdapter();
        // The cancel hands the tasks over on its own: a list loaded before that is loaded again.
        assertTrue(TestHost.waitFor(() -> {
            if (adapter.getData().isEmpty()) tasks.reload(false);
            return adapter.getData().size() == 2;
        }));
        TestHost.clickItem(list, 0, 0);
        assertEquals("制作中", ShadowToast.getTextOfLatestToast());
        TestHost.backend().busy = false;
        tasks.reload(false);
        assertTrue(TestHost.waitFor(() -> adapter.getData().get(0).getStatus() == 100));
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            TestHost.clickItem(list, i, 0);
            SolvoRiaResultActivity results = Robolectric.buildActivity(SolvoRiaResultActivity.class, opened(SolvoRiaResultActivity.class)).setup().get();
            assertTrue(results.cards.get(0).done);
            titles.add(results.cards.get(0).title);
        }
        assertEquals(new HashSet<>(Arrays.asList("画质增强", "纯色底图")), titles);
    }

    // Two results of one picture held in the app's one-key manager, as a finished run leaves them.
    private static void holdTwoResults() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        manager.results.add(new OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult(picture, picture, picture));
        manager.results.add(new OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult(picture, picture, picture));
        App.oneKeyBeautifyFilterManage2 = manager;
    }

    // The next screen of the type started, past any other started meanwhile (the cancelled run
    // opens its own results once its tasks are done).
    private static Intent opened(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestHost.waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // Tool 0202 as the home opens it: the subject colours (the "other" material's children) are
    // listed, the picked photo runs through the stand-in's formula for its scene to the results, and
    // their save offers the save dialog.
    @Test
    public void photoPickedFromTheToolIsBeautifiedAndSaved() throws Exception {
        TestHost.attachMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestHost.putImage("Camera", "pick.png", 80, 1000);
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(host, "0202", null));
        OneKeyBeautifyPhotoSelectActivity select = Robolectric.buildActivity(OneKeyBeautifyPhotoSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(() -> select.mMaterialAdapter.getData().size() == 3));
        PhotoPickerFragment picker = select.mAllPhotosFragment;
        assertTrue(TestHost.waitFor(() -> picker.dataLoaded));
        picker.imageAdapter.getView(0, null, picker.imageGrid).findViewById(R.id.itemCheck).performClick();

        OneKeyBeautifyActivity activity = Robolectric.buildActivity(OneKeyBeautifyActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        assertTrue(TestHost.waitFor(activity::isFinishing));
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(2, App.oneKeyBeautifyFilterManage2.results.size());
        shown.findViewById(R.id.tv_save).performClick();

        assertNotNull(TestHost.shownFragment(shown, PhotoSaveDialog.class));
    }

    @Test
    public void resultsScreenShowsTheFusedPicturesItIsHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(app.getFilesDir(), "beautify8.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, OneKeyBeautifyActivity.class)
                .putExtra("path", file.getPath())
                .putExtra("sceneType", "OutDoor")
                .putExtra("autoScript", "{\"priorEffects\":[{\"hdDegree\":50,\"layerMergeType\":2}]}");
        OneKeyBeautifyActivity activity = Robolectric.buildActivity(OneKeyBeautifyActivity.class, intent).setup().get();
        TestHost.waitFor(activity::isFinishing);

        Intent handedOn = shadowOf(activity).getNextStartedActivity();
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class, handedOn).setup().get();
        RecyclerView big = shown.findViewById(R.id.rc_bigImg);
        TestHost.assertShown(big);
        TestHost.shot("one-key-beautify-results", shown.getWindow().getDecorView());
        Bitmap dest = App.oneKeyBeautifyFilterManage2.results.get(0).destBitmap;
        assertEquals(App.oneKeyBeautifyFilterManage2.results.size(), big.getAdapter().getItemCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) big.getChildAt(0).findViewById(R.id.iv_pic)).getDrawable()).getBitmap();
        assertEquals(dest.getPixel(20, 15), first.getPixel(20, 15));
    }

    // The results screen's "more pictures" renders the chosen result at full size and opens the AI
    // scene on it.
    @Test
    public void morePicturesOpensTheSceneOnTheFullSizeResult() throws Exception {
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        manager.sourceBitmap = picture;
        manager.bodyBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.destBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.beautifyFormula = json.JsonUtil.fromJson(app.beautify.BeautifyFormula.class, "{\"priorEffects\":[{\"layerMergeType\":2}]}");
        manager.renderStep(manager.getBeautifyFormula().getPriorEffects().get(0), false);
        App.oneKeyBeautifyFilterManage2 = manager;
        Application app = RuntimeEnvironment.getApplication();
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class,
                new Intent(app, ShowOneKeyBeautifyImage8Activity.class)).setup().get();

        TestHost.assertShown(shown.findViewById(R.id.tv_more_pic));
        shown.findViewById(R.id.tv_more_pic).performClick();

        assertTrue(TestHost.waitFor(() -> shadowOf(shown).peekNextStartedActivityForResult() != null));
        Intent scene = shadowOf(shown).getNextStartedActivityForResult().intent;
        assertEquals(com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals("cacheBitmap", scene.getStringExtra("path"));
        assertEquals("0702", App.authCode);
        assertEquals(1600, App.cacheBitmap.getWidth());
    }

    // The results screen's hot badge opens more beautify on the result chosen in the thumbnails.
    @Test
    public void hotBadgeOpensMoreBeautifyOnTheChosenResult() throws Exception {
        holdTwoResults();
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowOneKeyBeautifyImage8Activity.class)).setup().get();

        TestHost.assertShown(shown.findViewById(R.id.rc_list));
        TestHost.clickItem(shown.findViewById(R.id.rc_list), 1, 0);
        TestHost.assertShown(shown.findViewById(R.id.iv_hot));
        shown.findViewById(R.id.iv_hot).performClick();

        Intent more = shadowOf(shown).getNextStartedActivity();
        assertEquals(MoreBeautifyImageWhiteActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("position", -1));
    }

    // A configuration change recreates the results screen on the same results.
    @Test
    public void resultsScreenKeepsItsResultsAcrossARecreate() throws Exception {
        holdTwoResults();
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowOneKeyBeautifyImage8Activity.class)).setup().recreate().get();

        assertEquals(2, shown.getThumbnailAdapter().getItemCount());
    }

    // 8K passes the feature's use check, then opens the editor on the chosen result rendered again
    // under the 8K code.
    @Test
    public void eightKOpensTheEditorOnTheResultAfterTheUseCheck() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        manager.sourceBitmap = picture;
        manager.bodyBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.destBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        manager.beautifyFormula = json.JsonUtil.fromJson(app.beautify.BeautifyFormula.class, "{\"priorEffects\":[{\"layerMergeType\":2}]}");
        manager.renderStep(manager.getBeautifyFormula().getPriorEffects().get(0), false);
        App.oneKeyBeautifyFilterManage2 = manager;
        App.mUsePermissions = new com.milaren.asp.bean.UsePermissions();
        ShowOneKeyBeautifyImage8Activity shown = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowOneKeyBeautifyImage8Activity.class)).setup().get();

        TestHost.assertShown(shown.findViewById(R.id.tv_more));
        shown.findViewById(R.id.tv_more).performClick();

        assertTrue(TestHost.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null));
        Intent editor = shadowOf(shown).getNextStartedActivity();
        assertEquals(com.milaren.asp.ui.photo.PhotoAdjustActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("0205", App.authCode);
        assertEquals(Color.GREEN, App.cacheBitmap.getPixel(20, 15));
    }
}
