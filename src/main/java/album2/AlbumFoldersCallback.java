/*
 * Callback contract for delivering a list of image items to the caller.
 */
package album2;

import java.util.ArrayList;

import album3.ImageItem;

public interface AlbumFoldersCallback {
    void onResult(ArrayList<ImageItem> data);
}
