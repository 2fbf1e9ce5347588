/*
 * Mutable album record: title, photo and selected counts, cover URI, and a photo list that starts
 * empty.
 */
package album3;

import android.net.Uri;

import java.util.ArrayList;

public final class MediaAlbum {
    public String title;
    public int photoCount;
    public int selectedCount;
    public Uri coverUri;
    public ArrayList<ImageItem> photos = new ArrayList<>();
}
