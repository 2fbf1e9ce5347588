/*
 * Success callback for favouriting or unfavouriting an item in FilterDialog. The select flag picks
 * the branch. Selecting marks the first matching item in the category tree as a favourite and
 * appends that same object to the list at index 0. Unselecting removes the entry from index 0 and
 * clears the flag in the tree. Both branches rebuild the filter list and dismiss the loading
 * dialog, and errors only show the message.
 */
package app.dialog;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import java.util.Collection;
import java.util.Iterator;

import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionToggleCallback extends NetCallback<JsonElement> {
    public final FilterDialog owner;
    /**
     * True means the item was just favourited; false means it was unfavourited.
     */
    public final boolean select;
    public final String itemId;

    public SelectionToggleCallback(FilterDialog owner, String itemId, boolean select) {
        super(owner);
        this.owner = owner;
        this.select = select;
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(JsonElement response) {
        JsonElement apiResponse = (JsonElement) response;
        PhotoLensDto photoMatch;
        FilterDialog owner = this.owner;
        String itemId = this.itemId;
        if (this.select) {
            boolean matched = false;
            // The scan starts with index 0 itself, so an id already in that list is matched there
            // first.
            Iterator iterator = owner.items.iterator();
            while (iterator.hasNext()) {
                FilterList category = (FilterList) iterator.next();
                Collection photoLensDtos = category.getPhotoLensDtos();
                // An empty or null direct list sends the search into the category's children, one
                // level deep.
                if (photoLensDtos == null || photoLensDtos.isEmpty()) {
                    photoLensDtos = category.getChildren();
                    if (!(photoLensDtos == null || photoLensDtos.isEmpty())) {
                        Iterator childIterator = category.getChildren().iterator();
                        while (true) {
                            if (!childIterator.hasNext()) {
                                break;
                            }
                            FilterList child = (FilterList) childIterator.next();
                            Collection childLensDtos = child.getPhotoLensDtos();
                            if (!(childLensDtos == null || childLensDtos.isEmpty())) {
                                Iterator childPhotoIterator = child.getPhotoLensDtos().iterator();
                                while (true) {
                                    if (!childPhotoIterator.hasNext()) {
                                        break;
                                    }
                                    photoMatch = (PhotoLensDto) childPhotoIterator.next();
                                    if (Intrinsics.areEqual(photoMatch.getId(), itemId)) {
                                        photoMatch.setFavorite(true);
                                        // An empty lens category name is filled from the child
                                        // that holds the item, so a favourite always keeps its
                                        // source category label. A non-empty name is left as it
                                        // is.
                                        if (((CharSequence) photoMatch.getLensCategoryName()).length() == 0) {
                                            photoMatch.setLensCategoryName(child.getCategoryName());
                                        }
                                        // The same object is appended, not a copy, so later
                                        // changes to its flag are seen in both places.
                                        owner.items.get(0).getPhotoLensDtos().add(photoMatch);
                                        matched = true;
                                        // Breaking right after the add means an iterator over the
                                        // list that just grew is never advanced again. Together
                                        // with matched, it limits the update to one item.
                                        break;
                                    }
                                }
                                if (matched) break;
                            }
                        }
                    }
                } else {
                    Iterator directIterator = category.getPhotoLensDtos().iterator();
                    while (true) {
                        if (!directIterator.hasNext()) {
                            break;
                        }
                        photoMatch = (PhotoLensDto) directIterator.next();
                        if (Intrinsics.areEqual(photoMatch.getId(), itemId)) {
                            photoMatch.setFavorite(true);
                            if (((CharSequence) photoMatch.getLensCategoryName()).length() == 0) {
                                // For an item found directly in a category, the label comes from
                                // that category rather than a child.
                                photoMatch.setLensCategoryName(category.getCategoryName());
                            }
                            owner.items.get(0).getPhotoLensDtos().add(photoMatch);
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    break;
                }
            }
            // The list is rebuilt even when no match was found, so the dialog redraws from the
            // current items.
            this.owner.buildFilterList(owner.items);
            if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
        } else {
            // Finds the first favourite with the id; if none matches, photoMatch is null and
            // nothing is removed.
            Iterator favoriteIterator = owner.items.get(0).getPhotoLensDtos().iterator();
            while (true) {
                if (!favoriteIterator.hasNext()) {
                    photoMatch = null;
                    break;
                }
                photoMatch = (PhotoLensDto) favoriteIterator.next();
                if (Intrinsics.areEqual(photoMatch.getId(), itemId)) {
                    break;
                }
            }
            if (photoMatch != null) {
                // The removal happens after the loop has ended, so no iterator over the list is
                // still in use.
                owner.items.get(0).getPhotoLensDtos().remove(photoMatch);
            }
            // Only the first matching item in the tree has its flag cleared; the loops stop as
            // soon as matched is set.
            boolean matched = false;
            Iterator iterator = owner.items.iterator();
            while (iterator.hasNext()) {
                FilterList category = (FilterList) iterator.next();
                Collection photoLensDtos = category.getPhotoLensDtos();
                if (photoLensDtos == null || photoLensDtos.isEmpty()) {
                    photoLensDtos = category.getChildren();
                    if (!(photoLensDtos == null || photoLensDtos.isEmpty())) {
                        Iterator childIterator = category.getChildren().iterator();
                        while (true) {
                            if (!childIterator.hasNext()) {
                                break;
                            }
                            FilterList child = (FilterList) childIterator.next();
                            Collection childLensDtos = child.getPhotoLensDtos();
                            if (!(childLensDtos == null || childLensDtos.isEmpty())) {
                                Iterator childPhotoIterator = child.getPhotoLensDtos().iterator();
                                while (true) {
                                    if (!childPhotoIterator.hasNext()) {
                                        break;
                                    }
                                    PhotoLensDto photo = (PhotoLensDto) childPhotoIterator.next();
                                    if (Intrinsics.areEqual(photo.getId(), itemId)) {
                                        photo.setFavorite(false);
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) break;
                            }
                        }
                    }
                } else {
                    Iterator directIterator = category.getPhotoLensDtos().iterator();
                    while (true) {
                        if (!directIterator.hasNext()) {
                            break;
                        }
                        PhotoLensDto photo = (PhotoLensDto) directIterator.next();
                        if (Intrinsics.areEqual(photo.getId(), itemId)) {
                            photo.setFavorite(false);
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    break;
                }
            }
            this.owner.buildFilterList(owner.items);
            if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String code, String msg, NetResponseBody errorData) {
        // A failed request leaves items unchanged and only reports the message and closes the
        // loader.
        this.showMessage(msg);
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
    }
}
