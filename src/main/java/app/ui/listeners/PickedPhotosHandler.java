/*
 * Handles the result of a photo picker for the publish page. On success it reads a JSON array of
 * paths from the "path" extra, wraps each one in a UrlItem with a resolved thumbnail, and adds
 * them to the activity's image adapter. A blank extra, a parse failure or an empty array leaves
 * the adapter untouched.
 */
package app.ui.listeners;

import android.content.Intent;

import com.milaren.asp.response.UrlItem;
import com.milaren.asp.ui.index.PublishProductActivity;
import com.google.gson.reflect.TypeToken;

import album3.ImageItem;
import kotlin.jvm.functions.Function1;
import json.JsonUtil;
import kotlin.jvm.internal.Lambda;
import storage.DataColumnHelper;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class PickedPhotosHandler extends Lambda implements Function1 {

    public final PublishProductActivity activity;

    public PickedPhotosHandler(PublishProductActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) o;
        // -1 is Activity.RESULT_OK; a canceled or other result returns Unit with no change.
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            String json = data != null ? data.getStringExtra("path") : null;
            // A missing intent or extra becomes "", so the blank check below skips it.
            if (json == null) json = "";
            if (!kotlin.text.StringsKt.isBlank(json)) {
                Object parsed;
                try {
                    parsed = (ArrayList) JsonUtil.fromJson(json,
                            new TypeToken<ArrayList<String>>() {}.getType());
                } catch (Throwable error) {
                    // Parse errors are caught and wrapped as a Result failure, which the next step
                    // turns into an empty list instead of letting them propagate.
                    parsed = ResultKt.createFailure(error);
                }
                List imgs = (List) (!(parsed instanceof Result.Failure) ? parsed : null);
                if (imgs == null) {
                    imgs = EmptyList.INSTANCE;
                }
                PublishProductActivity publishActivity = activity;
                if (!imgs.isEmpty()) {
                    int count = imgs.size();
                    PublishProductActivity.ProductImageAdapter adapter = publishActivity.getImageAdapter();
                    // over the limit: drop the last entry of the adapter
                    boolean removedLast = false;
                    if (adapter.getData().size() + count > publishActivity.getMaxImageCount()) {
                        // With a limit of 9, 8 entries and 2 picked, 10 > 9, so the last entry
                        // goes; only one entry is removed, however far over the limit the total
                        // is.
                        adapter.remove(adapter.getItem(adapter.getData().size() - 1));
                        removedLast = true;
                    }
                    ArrayList newItems = new ArrayList();
                    for (String url : (List<String>) imgs) {
                        UrlItem urlItem = new UrlItem();
                        ImageItem imgItem = urlItem;
                        imgItem.setPath(url);
                        // The thumbnail is resolved with getRealPath from the same string the item
                        // keeps as its path.
                        imgItem.setThumbnail(DataColumnHelper.getRealPath(url));
                        newItems.add(imgItem);
                    }
                    // An empty adapter gets the new list outright, since the insert index computed
                    // below would be -1.
                    if (adapter.getData().isEmpty()) {
                        adapter.setList(newItems);
                    } else {
                        // Otherwise new items are inserted before the last entry, so that entry
                        // stays at the end, or appended when that entry was dropped.
                        adapter.addData(adapter.getData().size() - (removedLast ? 0 : 1), newItems);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
