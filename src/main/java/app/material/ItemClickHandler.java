/*
 * Click handler for the picture grid that either opens a preview of the clicked picture's group or
 * toggles the picture's selection, depending on the adapter's select mode. In preview mode it
 * finds the nearest ResourceGroup header at or above the click, turns that group's items into
 * VideoItem paths, serializes them to JSON and starts Preview4Activity with the JSON and the click
 * offset. In select mode it flips the item's flag, redraws the list and calls the fragment's
 * onChanged hook. Clicks on rows that are not UserResourceHistory do nothing.
 */
package app.material;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import navigation.ActivityNavigator;
import com.milaren.asp.bean.ResourceGroup;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.bean.UserResourceHistory;
import com.milaren.asp.ui.index.Preview4Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.VideoItem;

import java.util.ArrayList;

public final class ItemClickHandler implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<Object> {
    public final MaterialLibraryPictureFragment2.PictureAdapter adapter;
    public final MaterialLibraryPictureFragment2 fragment;

    public ItemClickHandler(MaterialLibraryPictureFragment2.PictureAdapter pictureAdapter, MaterialLibraryPictureFragment2 fragment) {
        this.adapter = pictureAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<Object, ?> quickAdapter, View view, int position) {
        Object obj = this.adapter.getItem(position);
        // Header rows are ResourceGroup objects, so the null here turns a header click into a
        // no-op.
        UserResourceHistory userResourceHistory = obj instanceof UserResourceHistory ? (UserResourceHistory) obj : null;
        if (userResourceHistory != null) {
            MaterialLibraryPictureFragment2.PictureAdapter pictureAdapter = this.adapter;
            MaterialLibraryPictureFragment2 fragment = this.fragment;
            if (!pictureAdapter.selectMode) {
                // Walk back to the group header of the clicked picture and preview that group.
                for (int pos = position; -1 < pos; pos--) {
                    // If no ResourceGroup exists at or above the click, the loop ends and nothing
                    // is opened.
                    if (fragment.adapter.getItem(pos) instanceof ResourceGroup) {
                        Object obj3 = fragment.adapter.getItem(pos);
                        ResourceGroup resourceGroup = obj3 instanceof ResourceGroup ? (ResourceGroup) obj3 : null;
                        if (resourceGroup != null) {
                            ArrayList photoItems = new ArrayList<>();
                            for (UserResourceHistory item : resourceGroup.getMutableList()) {
                                VideoItem photoItem = new VideoItem();
                                // A null value becomes an empty path, so the list keeps one entry
                                // per item of the group.
                                photoItem.setPath(item.getValue() != null ? item.getValue() : "");
                                photoItems.add(photoItem);
                            }
                            // Uri fields are written through UriAdapter, and null fields are kept
                            // in the JSON instead of being dropped.
                            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Uri.class, new UriAdapter());
                            gsonBuilder.serializeNulls();
                            com.google.gson.Gson gson = gsonBuilder.create();
                            Bundle bundle = new Bundle();
                            bundle.putString("data", gson.toJson(photoItems));
                            // Offset of the click from its header. For example, a header at 4 and
                            // a click at 6 give 2, and the first picture under a header gives 1.
                            bundle.putInt("position", position - pos);
                            bundle.putBoolean("from_resource", true);
                            bundle.putBoolean("showSave", true);
                            bundle.putBoolean("isScenario", true);

                            ActivityNavigator.startActivity(fragment, Preview4Activity.class, bundle, ConsumeLambda.INSTANCE);
                            // Only the nearest header is used.
                            return;
                        }
                    }
                }
            } else {
                userResourceHistory.setSelected(!userResourceHistory.isSelected());
                // The whole list is redrawn so the selection marker drawn in onBind reflects the
                // new flag.
                fragment.adapter.notifyDataSetChanged();
                // The hook is optional and runs after every toggle.
                Function0<Unit> function0 = fragment.onChanged;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }
}
