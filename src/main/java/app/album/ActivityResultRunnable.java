package app.album;

import androidx.loader.app.LoaderManager;

import com.milaren.asp.bean.ImageGroup;
import com.milaren.asp.ui.album.SelectVideoActivity;

import app.photopicker.FolderListAdapter;

/**
 * Shows folder [index] in the video picker: 0 reloads all videos through the MediaStore loader,
 * any other index shows that folder's videos; scrollToTop brings the grid back to its first row.
 */
public final class ActivityResultRunnable implements Runnable {
    public final SelectVideoActivity activity;
    public final int index;
    public final boolean scrollToTop;

    public ActivityResultRunnable(SelectVideoActivity activity, int index, boolean scrollToTop) {
        this.activity = activity;
        this.index = index;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public final void run() {
        if (index == 0) {
            // initLoader reuses the existing loader 0 and hands back its last data.
            LoaderManager.getInstance(activity).initLoader(0, null, activity.loaderCallbacks);
        } else {
            FolderListAdapter folderAdapter = activity.folderAdapter;
            ImageGroup item = folderAdapter != null ? folderAdapter.getItem(index) : null;
            if (item != null && activity.videoAdapter != null) {
                activity.videoAdapter.setImages(item.imageInfos);
                activity.currentFolder = item.name;
            }
        }
        if (scrollToTop && activity.gridView != null) {
            activity.gridView.smoothScrollToPosition(0);
        }
    }
}
