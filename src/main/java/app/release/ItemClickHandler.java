/*
 * Routes item clicks from three different list adapters, choosing the behaviour by the type code
 * given at construction. The two Object fields hold the objects each branch casts them to. Type 0
 * returns the clicked category from the sort screen and closes it. Type 1 either opens the photo
 * picker for an empty product image slot or previews all filled images. Any other type selects a
 * puzzle template and loads its images.
 */
package app.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.bean.PuzzleTemplateItem;
import com.milaren.asp.response.UrlItem;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.blog.SortActivity;
import com.milaren.asp.ui.index.PreviewActivity;
import com.milaren.asp.ui.index.PublishProductActivity;

import navigation.ActivityNavigator;
import app.poster2.PuzzleLayoutFragment;
import app.ui.listeners.PickedPhotosHandler;
import app.format2.ActivityUtil;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ItemClickHandler implements OnItemClickListener {
    public final int type;
    /**
     * Its class depends on type: the sort activity for 0, the product image adapter for 1, and the
     * template adapter otherwise. second holds the other object of the same pair.
     */
    public final Object first;
    public final Object second;

    public ItemClickHandler(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter parent, View view, int position) {
        switch (this.type) {
            case 0: {
                SortActivity sortActivity = (SortActivity) this.first;
                SortActivity.SortAdapter sortAdapter = (SortActivity.SortAdapter) this.second;
                int i = SortActivity.SORT_MODE;
                Intrinsics.checkNotNullParameter(sortActivity, "this$0");
                Intrinsics.checkNotNullParameter(sortAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(view, "view");
                // The clicked item goes back to the caller under the key item, then the sort
                // screen finishes.
                Bundle bundle = new Bundle();
                bundle.putParcelable("item", (Parcelable) sortAdapter.getItem(position));
                ActivityNavigator.setResult(sortActivity, bundle);
                sortActivity.finish();
                break;
            }
            case 1: {
                PublishProductActivity.ProductImageAdapter adapter = (PublishProductActivity.ProductImageAdapter) this.first;
                PublishProductActivity activity = (PublishProductActivity) this.second;
                Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // A slot whose URL is empty opens the picker; any other slot opens the preview.
                boolean isEmptySlot = ActivityUtil.isEmptyValue(((UrlItem) adapter.getItem(position)).getUrl());
                int size = 0;
                if (isEmptySlot && ActivityUtil.isEmptyValue(((UrlItem) adapter.getItem(position)).getUrl())) {
                    // count the items that already hold a picture
                    Iterable items = (Iterable) activity.getImageAdapter().getData();
                    // An empty collection skips the loop, which leaves the count at zero.
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            UrlItem it = (UrlItem) iterator.next();
                            String d = it.getPath();
                            boolean hasContent = true;
                            // An item counts as filled when it has a non-blank path, a uri, or a
                            // non-blank URL.
                            if ((d == null || StringsKt.isBlank(d)) && it.getUri() == null) {
                                String l = it.getUrl();
                                if (l == null || StringsKt.isBlank(l)) {
                                    hasContent = false;
                                } else {
                                    hasContent = true;
                                }
                            }
                            // The count is checked for int overflow, and an overflow throws
                            // instead of wrapping negative.
                            if (hasContent && ++size < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // The picker may select as many photos as there are free slots, but never
                    // fewer than one. Example: a limit of 9 with 4 filled allows 5, and with 9
                    // filled it still allows 1.
                    int icount = activity.getMaxImageCount() - size;
                    if (icount < 1) {
                        icount = 1;
                    }
                    Bundle pickerExtras = new Bundle();
                    pickerExtras.putString("selectType", "2");
                    pickerExtras.putString("JumpType", "1");
                    pickerExtras.putString("multiSelectRule", "max");
                    pickerExtras.putBoolean("isShowCamera", true);
                    pickerExtras.putInt("size", icount);
                    Unit unit = Unit.INSTANCE;
                    ActivityNavigator.startActivity(activity, SelectPhotoNewActivity.class, pickerExtras, new PickedPhotosHandler(activity));
                } else {
                    ArrayList previewPaths = new ArrayList<>();
                    int itemCount = adapter.getData().size();
                    // Each item contributes its uri as text first, else its path, else its URL.
                    // Items with none of these are left out of the preview list.
                    for (int index = 0; index < itemCount; index++) {
                        String path = ((UrlItem) adapter.getItem(index)).getPath();
                        if (((UrlItem) adapter.getItem(index)).getUri() != null) {
                            path = String.valueOf(((UrlItem) adapter.getItem(index)).getUri());
                        } else {
                            if (path == null || path.length() == 0) {
                                String imgUrl = ((UrlItem) adapter.getItem(index)).getUrl();
                                if (imgUrl == null || imgUrl.length() == 0) {
                                    continue;
                                }
                                path = ((UrlItem) adapter.getItem(index)).getUrl();
                            }
                        }
                        previewPaths.add(path);
                    }
                    Activity hostActivity = activity.requireActivity();
                    Intent intent = new Intent(hostActivity, PreviewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("data", previewPaths);
                    intent.putExtras(extras);
                    // The preview receives the clicked position plus one, so position 0 is passed
                    // as 1.
                    intent.putExtra("position", position + 1);
                    hostActivity.startActivity(intent);
                    // The zoom animations replace the default transition for this start.
                    hostActivity.overridePendingTransition(R.anim.activity_zoom_out_enter, R.anim.activity_zoom_out_exit);
                }
                break;
            }
            default: {
                PuzzleLayoutFragment.TemplateAdapter adapter = (PuzzleLayoutFragment.TemplateAdapter) this.first;
                PuzzleLayoutFragment fragment = (PuzzleLayoutFragment) this.second;
                int i = PuzzleLayoutFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The new selection is stored and the whole list is redrawn before the chosen
                // template's images are loaded.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                fragment.loadTemplateImages((PuzzleTemplateItem) adapter.getItem(position));
                break;
            }
        }
    }
}
