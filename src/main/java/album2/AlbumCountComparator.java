/*
 * Orders albums by photoCount with the largest first, for sorting the folder list.
 */
package album2;

import album3.MediaAlbum;

import java.util.Comparator;

public final class AlbumCountComparator
        implements Comparator<MediaAlbum> {

    @Override
    public final int compare(MediaAlbum path1, MediaAlbum path2) {
        // Returns -1 when path1 has more photos, so 8 against 3 puts the 8-photo album first;
        // equal counts give 0.
        return (path1.photoCount == path2.photoCount)
                ? 0 : ((path1.photoCount < path2.photoCount)
                ? 1 : -1);
    }
}
