/*
 * Process-wide singleton that holds the picker callback and the lists that AlbumLauncher clears
 * before each open.
 */
package album2;

import album3.ImageItem;

import java.util.ArrayList;

public final class AlbumModel {

    public static final AlbumModel instance = new AlbumModel();
    public ArrayList<ImageItem> folders = new ArrayList<>();
    public final ArrayList<ImageItem> images = new ArrayList<>();
    public AlbumFoldersCallback listener;

}
