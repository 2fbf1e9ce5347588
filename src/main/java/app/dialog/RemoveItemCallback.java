/*
 * Success callback for removing a favourite from FilterDialog. It deletes the first entry with the
 * id from the list at index 0, to which favourites are added, and clears the favourite flag on the
 * first matching item in the category tree. It then rebuilds the filter list and dismisses the
 * loading dialog.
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

public final class RemoveItemCallback extends NetCallback {
    public final FilterDialog owner;
    public final String itemId;

    public RemoveItemCallback(FilterDialog owner, String itemId) {
        super(owner);
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(Object response) {
        JsonElement apiResponse = (JsonElement) response;
        FilterDialog owner = this.owner;
        // Index 0 is assumed to exist and to have a non-null photo list; otherwise this throws.
        Iterator favoriteIterator = owner.items.get(0).getPhotoLensDtos().iterator();
        String targetId = this.itemId;
        while (true) {
            if (!favoriteIterator.hasNext()) {
                break;
            }
            PhotoLensDto photoDto = (PhotoLensDto) favoriteIterator.next();
            if (Intrinsics.areEqual(photoDto.getId(), targetId)) {
                // The removal happens inside the iteration, so the loop must break right away;
                // advancing the iterator after the change would throw
                // ConcurrentModificationException.
                owner.items.get(0).getPhotoLensDtos().remove(photoDto);
                break;
            }
        }
        // Set once the first match is cleared; it stops the child loop and the category loop, so
        // only one item is updated even if the id appears in several categories.
        boolean matched = false;
        Iterator iterator = owner.items.iterator();
        while (iterator.hasNext()) {
            FilterList category = (FilterList) iterator.next();
            Collection photoLensDtos = category.getPhotoLensDtos();
            // A category with no direct items is searched through its children, one level deep.
            // Grandchildren are never visited.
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
                                if (Intrinsics.areEqual(photo.getId(), targetId)) {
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
                    if (Intrinsics.areEqual(photo.getId(), targetId)) {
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
        // The rebuild runs whether or not a match was found, so the view always reflects the
        // current state of items.
        this.owner.buildFilterList(owner.items);
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
    }

    /**
     * Errors show the message and close the loading dialog so the screen does not stay blocked.
     */
    @Override
    public void onError(String code, String msg, NetResponseBody errorData) {
        this.showMessage(msg);
        if (this.owner.loadingDialog != null) {
            this.owner.loadingDialog.dismiss();
        }
    }
}
