/*
 * Dispatches one click to one of three actions on the object it was built with. A click of kind 0
 * opens a web page for an article, kind 1 launches a preview screen for the generated images of a
 * chat screen, and any other kind switches a material library page to its yearly view. The target
 * and extra passed at construction are cast to the types each branch expects, so a mismatched pair
 * fails with a ClassCastException only when the click happens.
 */
package app.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import app.solvoria.SaveImageResultHandler;
import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;
import app.screen.ToastUtil;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentMaterialLibraryBinding;
import com.milaren.asp.response.ArticleItem;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;
import com.milaren.asp.ui.web.WebActivity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

// kind selects the click action: open an article, preview generated images, or pick the yearly filter.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch.
     */
    public final int kind;
    /**
     * Owner of the action: an article adapter, a chat activity or a material library fragment,
     * depending on kind.
     */
    public final Object target;
    /**
     * Data for the action: the clicked article, the tapped card title or the popup to close.
     */
    public final Object extra;

    /**
     * The argument order is target, kind, extra, which differs from the field order.
     */
    public ActionClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = kind;
        Object targetValue = this.target;
        Object extraValue = this.extra;
        switch (currentKind) {
            // Builds the tutorial URL from the article id and passes it, with the article title,
            // under keys read from string resources, then starts the web screen from the adapter's
            // context.
            case 0:
                ArticleListFragment.ArticleAdapter articleAdapter = (ArticleListFragment.ArticleAdapter) targetValue;
                ArticleItem articleItem = (ArticleItem) extraValue;
                Intrinsics.checkNotNullParameter(articleAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleItem, "$article");
                Context context = articleAdapter.getContext();
                Intent intent = new Intent(articleAdapter.getContext(), WebActivity.class);
                String string = articleAdapter.getContext().getString(R.string.key_page_url);
                String url = String.format("https://app.example/photo/tutorial?id=%s", Arrays.copyOf(new Object[]{articleItem.getId()}, 1));
                Intrinsics.checkNotNullExpressionValue(url, "format(...)");
                intent.putExtra(string, url);
                intent.putExtra(articleAdapter.getContext().getString(R.string.key_nav_title), articleItem.getArticleTitle());
                context.startActivity(intent);
                return;
            case 1:
                AIChatActivity aiChatActivity = (AIChatActivity) targetValue;
                String title = (String) extraValue;
                String defaultKey = AIChatActivity.defaultKey;
                Intrinsics.checkNotNullParameter(aiChatActivity, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                // In local mode the click does nothing.
                if (aiChatActivity.isLocalMode()) {
                    return;
                }
                Iterable<AIChatActivity.ResultCard> resultCards = AIChatActivity.getResultCards();
                ArrayList previewItems = new ArrayList();
                // Collects a title and bitmap pair for each result card in card order; a card uses
                // the activity's source bitmap when it shows the source, otherwise the bitmap
                // stored under its title, and cards without a bitmap are dropped.
                for (AIChatActivity.ResultCard resultCard : resultCards) {
                    Bitmap sourceBitmap;
                    if (resultCard.showSourceBitmap) {
                        sourceBitmap = aiChatActivity.getSourceBitmap();
                    } else {
                        AIChatActivity.ResultState resultState = aiChatActivity.states.get(resultCard.title);
                        sourceBitmap = resultState != null ? resultState.bitmap : null;
                    }
                    Pair pair = sourceBitmap != null ? new Pair(resultCard.title, sourceBitmap) : null;
                    if (pair != null) {
                        previewItems.add(pair);
                    }
                }
                if (previewItems.isEmpty()) {
                    ToastUtil.show("暂无可预览图片");
                    return;
                }
                // Finds the index of the tapped title among the kept pairs; with titles A, B, C
                // and title B the position is 1, and a title that was dropped or never present
                // ends at -1.
                Iterator iterator = previewItems.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    } else {
                        if (Intrinsics.areEqual(((Pair) iterator.next()).getFirst(), title)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                }
                if (position < 0) {
                    ToastUtil.show("当前图片暂不支持预览");
                    return;
                }
                // The companion state is overwritten before launch: tag and image paths are
                // cleared, and the bitmap list follows the order of previewItems so the position
                // points at the tapped image.
                PreviewOneKeyBeautifyImageV2Activity.Companion.setDefaultTag("");
                PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(new ArrayList<>());
                ArrayList bitmaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(previewItems, 10));
                Iterator bitmapIterator = previewItems.iterator();
                while (bitmapIterator.hasNext()) {
                    bitmaps.add((Bitmap) ((Pair) bitmapIterator.next()).getSecond());
                }
                PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(new ArrayList<>(bitmaps));
                PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmap(aiChatActivity.getSourceBitmap());
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putBoolean("extra_fine_shooting_more_effect", true);
                Unit unit = Unit.INSTANCE;
                // The result handler gets the same position and pair list used to build the
                // preview.
                ActivityNavigator.startActivity(aiChatActivity, PreviewOneKeyBeautifyImageV2Activity.class, bundle, new SaveImageResultHandler(position, previewItems, aiChatActivity));
                return;
            // Used for every kind other than 0 and 1.
            default:
                MaterialLibraryFragment materialLibraryFragment = (MaterialLibraryFragment) targetValue;
                PopupWindow popupWindow = (PopupWindow) extraValue;
                Intrinsics.checkNotNullParameter(materialLibraryFragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                WearHistoryActions wearHistoryActions = null;
                Fragment currentFragment = materialLibraryFragment.getAdapter().currentFragment;
                // The page type is only set when the current page implements WearHistoryActions;
                // the label and popup are updated either way.
                if (currentFragment instanceof WearHistoryActions) {
                    wearHistoryActions = (WearHistoryActions) currentFragment;
                }
                if (wearHistoryActions != null) {
                    wearHistoryActions.setPageType(3);
                }
                ((FragmentMaterialLibraryBinding) materialLibraryFragment.getBinding()).tvType.setText("年");
                popupWindow.dismiss();
                return;
        }
    }
}
