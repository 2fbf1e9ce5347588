/*
 * Receives the album list loaded for the folder screen, stores it on the activity and restores the
 * selected folder from it.
 */
package app.album2;

import com.easy.core.album.activity.AlbumFolderActivity;

import album2.AlbumLoader;
import com.chad.library.adapter4.BaseQuickAdapter;
import album3.MediaAlbum;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumFolderLoadCallback implements AlbumLoader.LoadCallback {

    public final AlbumFolderActivity activity;

    public AlbumFolderLoadCallback(AlbumFolderActivity albumFolderActivity) {
        this.activity = albumFolderActivity;
    }

    @Override
    public final void onLoaded(ArrayList<MediaAlbum> arrayList) {
        AlbumFolderActivity albumFolderActivity = this.activity;
        albumFolderActivity.folders = arrayList;
        AlbumFolderActivity.restoreFolderSelection(albumFolderActivity, arrayList);
        BaseQuickAdapter baseRecyclerAdapter = albumFolderActivity.adapter;
        Intrinsics.checkNotNull(baseRecyclerAdapter);
        // The adapter must already exist, because checkNotNull throws otherwise. If it still shows
        // no items after the first restore, the current folder name is set to a fixed default and
        // the restore runs again with that name.
        if (baseRecyclerAdapter.getItemCount() <= 0) {
            albumFolderActivity.currentFolderName = "最近照片";
            AlbumFolderActivity.restoreFolderSelection(albumFolderActivity, arrayList);
        }
    }
}
