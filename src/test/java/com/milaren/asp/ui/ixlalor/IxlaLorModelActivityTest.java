package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.DefaultToolbar;
import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.user.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class IxlaLorModelActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
    }

    // Try-on (feature 0704) opens the model screen: the stand-in's garment categories as tabs
    // between the favourites and own-model entries, the first one's models for the default gender;
    // another tab loads its own models, and a tapped model goes on to the try-on screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void modelsLoadPerCategoryAndPickedOneGoesToTryOn() throws Exception {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(new ContestNavigator().navigate(host, "0704", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(IxlaLorModelActivity.class.getName(), intent.getComponent().getClassName());

        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() > 0);
        TestHost.assertShown(activity.getBinding().tabPrimary);
        assertEquals(4, activity.getBinding().tabPrimary.getTabCount());
        assertEquals("upper", activity.primaryCode);
        assertEquals(2, activity.modelAdapter().getItemCount());

        activity.getBinding().tabPrimary.getTabAt(2).select();
        TestHost.waitFor(() -> "lower".equals(activity.primaryCode) && activity.modelAdapter().getItemCount() == 1);
        assertEquals("模特D", ((IxlaLorModelItem) activity.modelAdapter().getItem(0)).getName());

        TestHost.shot("ai_wear_model", activity.getWindow().getDecorView());
        // The model's card shows its picture.
        TestHost.assertShown(activity.getBinding().rvModel.findViewHolderForAdapterPosition(0).itemView.findViewById(com.milaren.asp.R.id.good_copy));
        TestHost.clickItem(activity.getBinding().rvModel, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxlaLorTryOnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m-d", started.getStringExtra("extra_ai_wear_try_on_model_template_code"));
        assertEquals(TestHost.backend().getBaseUrl() + "static/m-d.png", started.getStringExtra("extra_ai_wear_try_on_model_submit_url"));
        assertEquals("lower", started.getStringExtra("extra_ai_wear_try_on_category"));
    }

    // A garment category with races (the stand-in's 上装: 亚洲, 欧美) lists them after 全部, which
    // opens with the category's models for the gender; each race holds its own models.
    @Test
    public void raceSectionsLoadWithTheCategory() throws Exception {
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.primaryCategories.size() == 3 && activity.modelAdapter().getItemCount() > 0));
        assertEquals("all", activity.getSelectedCategoryCode());
        assertEquals(2, activity.modelAdapter().getItemCount());
        assertEquals("asia", activity.primaryCategories.get(1).getCode());
        assertEquals(2, activity.primaryCategories.get(1).getItems().size());
        assertEquals(1, activity.primaryCategories.get(2).getItems().size());
    }

    // The category's model page can't be had: the races stay, and 全部 shows the races' models.
    @Test
    public void failedModelPageKeepsTheRaces() throws Exception {
        TestHost.backend().failing.add("/photo/basic/resource/item/pageBySubject.htm");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.primaryCategories.size() == 3 && activity.modelAdapter().getItemCount() > 0));
        assertEquals("all", activity.getSelectedCategoryCode());
        assertEquals(3, activity.modelAdapter().getItemCount());
    }

    // The categories can't be had: the list's empty view says why and no tab is made.
    @Test
    public void failedCategoryLoadShowsTheError() throws Exception {
        TestHost.backend().failing.add("/photo/basic/resource/subject/listChildren.htm");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.getBinding().tvEmpty.getText().length() > 0);

        TestHost.assertShown(activity.getBinding().tvEmpty);
        assertEquals("服务器繁忙", activity.getBinding().tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().tvEmpty.getVisibility());
        assertEquals(0, activity.getBinding().tabPrimary.getTabCount());
        assertEquals(0, activity.modelAdapter().getItemCount());
    }

    // A long-pressed model goes to the user's favourites and shows on the 收藏 tab; a long press
    // there cancels the favourite and the tab is empty again.
    @Test
    public void favoritedModelShowsOnFavoritesTabUntilCancelled() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);
        longPress(activity, 1);
        TestHost.waitFor(() -> activity.getFavoritedKeys().contains("m-b"));

        activity.getBinding().tabPrimary.getTabAt(0).select();
        TestHost.waitFor(() -> activity.isFavoriteMode() && activity.modelAdapter().getItemCount() == 1);
        IxlaLorModelItem favorite = (IxlaLorModelItem) activity.modelAdapter().getItem(0);
        assertEquals("模特B", favorite.getName());
        assertEquals(1, favorite.getIsFavorite());
        // The favourites' one category shows as the picked tag.
        assertEquals(1, activity.getFavoriteTagAdapter().getItemCount());
        assertEquals("wear_favorite", activity.getFavoriteTagAdapter().selectedKey);

        longPress(activity, 0);
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 0);
        assertEquals("当前分类暂无收藏", activity.getBinding().tvEmpty.getText().toString());
        assertTrue(activity.getFavoritedKeys().isEmpty());
    }

    // Two models favourited: cancelling one on the 收藏 tab leaves the other listed.
    @Test
    public void cancelledFavoriteLeavesTheOther() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);
        longPress(activity, 0);
        TestHost.waitFor(() -> activity.getFavoritedKeys().size() == 1);
        longPress(activity, 1);
        TestHost.waitFor(() -> activity.getFavoritedKeys().size() == 2);

        activity.getBinding().tabPrimary.getTabAt(0).select();
        TestHost.waitFor(() -> activity.isFavoriteMode() && activity.modelAdapter().getItemCount() == 2);
        IxlaLorModelItem kept = (IxlaLorModelItem) activity.modelAdapter().getItem(1);
        longPress(activity, 0);
        TestHost.waitFor(() -> activity.getFavoritedKeys().size() == 1);
        TestHost.backend().reset();

        assertEquals(1, activity.modelAdapter().getItemCount());
        assertEquals(kept.getCode(), ((IxlaLorModelItem) activity.modelAdapter().getItem(0)).getCode());
    }

    // The favourites can't be listed: the 收藏 tab's empty view says why.
    @Test
    public void failedFavoritesLoadShowsTheError() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        TestHost.backend().failing.add("/photo/favorite/v2/subject/items.htm");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);

        activity.getBinding().tabPrimary.getTabAt(0).select();
        TestHost.waitFor(() -> "服务器繁忙".contentEquals(activity.getBinding().tvEmpty.getText()));
        assertEquals(0, activity.modelAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.getBinding().tvEmpty.getVisibility());

        // A tap on the message asks again.
        TestHost.backend().failing.clear();
        activity.getBinding().tvEmpty.performClick();
        TestHost.waitFor(() -> "当前分类暂无收藏".contentEquals(activity.getBinding().tvEmpty.getText()));
        assertEquals("当前分类暂无收藏", activity.getBinding().tvEmpty.getText().toString());
    }

    // The toolbar's history entry opens the try-on history.
    @Test
    public void historyOpensFromTheToolbar() {
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        ((DefaultToolbar) activity.getOverlay()).getRightContainer().getChildAt(0).performClick();
        assertEquals(IxlaLorHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The primary tabs can't be had: a tap on the message loads them again.
    @Test
    public void failedCategoriesLoadAgainOnATap() throws Exception {
        TestHost.backend().failing.add("/photo/basic/resource/subject/listChildren.htm");
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.getBinding().tvEmpty.getText().length() > 0);
        assertEquals(0, activity.getBinding().tabPrimary.getTabCount());

        TestHost.backend().failing.clear();
        activity.getBinding().tvEmpty.performClick();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);
        assertEquals(4, activity.getBinding().tabPrimary.getTabCount());
    }

    // The race popup: a picked race shows the models of its page for the gender; 全部 again shows
    // the models merged into it before, without asking the stand-in.
    @Test
    public void racePickedInThePopupShowsItsModels() throws Exception {
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> activity.primaryCategories.size() == 3 && activity.modelAdapter().getItemCount() == 2));

        TestHost.assertShown(activity.getBinding().llRaceSelector);
        activity.getBinding().llRaceSelector.performClick();
        TestHost.clickItem(activity.popupWindow.getContentView().findViewById(com.milaren.asp.R.id.rv_categories), 1, 0);
        TestHost.waitFor(() -> "asia".equals(activity.getSelectedCategoryCode()) && activity.modelAdapter().getItemCount() == 1);
        assertEquals("模特A", ((IxlaLorModelItem) activity.modelAdapter().getItem(0)).getName());

        TestHost.backend().failing.add("/photo/basic/resource/item/pageBySubject.htm");
        activity.getBinding().llRaceSelector.performClick();
        TestHost.clickItem(activity.popupWindow.getContentView().findViewById(com.milaren.asp.R.id.rv_categories), 0, 0);
        assertEquals("all", activity.getSelectedCategoryCode());
        assertEquals(2, activity.modelAdapter().getItemCount());
    }

    // The 自有模特 tab opens the first own-model category with its upload card; a photo picked from
    // the album is uploaded and added, and shows beside the card as a model to try on; a long
    // press and the confirmation delete it again.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = App.class)
    public void uploadedOwnModelShowsOnOwnModelTabUntilDeleted() throws Exception {
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IxlaLorModelActivity activity = Robolectric.buildActivity(IxlaLorModelActivity.class).setup().get();
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);

        activity.getBinding().tabPrimary.getTabAt(3).select();
        TestHost.waitFor(() -> activity.isMyModelMode() && activity.modelAdapter().getItemCount() == 1);
        assertEquals("fs-my-upper", activity.currentSection().getId());
        TestHost.assertShown(activity.getBinding().rvModel.findViewHolderForAdapterPosition(0).itemView.findViewById(com.milaren.asp.R.id.layout_upload_placeholder));
        TestHost.clickItem(activity.getBinding().rvModel, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPhotoNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 2);

        TestHost.shot("ai_wear_own_models", activity.getWindow().getDecorView());
        IxlaLorModelItem model = (IxlaLorModelItem) activity.modelAdapter().getItem(1);
        assertTrue(((IxlaLorModelItem) activity.modelAdapter().getItem(0)).isUploadEntry());
        assertEquals("自有模特", model.getName());
        assertEquals("upper", model.getCategory());
        assertTrue(model.getResUrl().startsWith(TestHost.backend().getBaseUrl() + "files/"));

        longPress(activity, 1);
        TestHost.confirmDialog(activity);
        // The category is listed again from the stand-in, behind its upload card.
        TestHost.waitFor(() -> activity.modelAdapter().getItemCount() == 1
                && ((IxlaLorModelItem) activity.modelAdapter().getItem(0)).isUploadEntry());
        assertTrue(((IxlaLorModelItem) activity.modelAdapter().getItem(0)).isUploadEntry());
    }

    private static void longPress(IxlaLorModelActivity activity, int position) {
        RecyclerView list = activity.getBinding().rvModel;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
