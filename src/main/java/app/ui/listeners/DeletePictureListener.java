/*
 * Dialog click handler for Preview4Activity that deletes the item currently shown. An item with a
 * content Uri is handed to the activity's MediaDeleter together with the current index. An item
 * without one is deleted from MediaStore by file path, after which this handler itself removes the
 * adapter entry, clamps the current index, posts the selected tab, finishes the activity when the
 * list is empty and refreshes the title.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.ui.index.Preview4Activity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import livedata.SimpleVersionedLiveData;
import media.AppState;
import media.MediaDeleter;
import model.VideoItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 删除图片
 */
public final class DeletePictureListener implements DialogInterface.OnClickListener {
    public final Preview4Activity activity;
    public final VideoItem picture;

    public DeletePictureListener(Preview4Activity activity, VideoItem picture) {
        this.activity = activity;
        this.picture = picture;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Preview4Activity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        VideoItem newPicture = this.picture;
        Intrinsics.checkNotNullParameter(newPicture, "$newPicture");

        // Read before any removal, so in both branches it names the item being deleted.
        int index = this$0.getCurrentIndex();
        if (newPicture.getUri() != null) {
            MediaDeleter mediaDeleter = this$0.previewController;
            if (mediaDeleter == null) {
                // Fires when previewController was never assigned; the throw after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("previewController");
                throw null;
            }

            Uri uri = newPicture.getUri();
            Intrinsics.checkNotNull(uri);
            List uris = CollectionsKt.listOf(uri);

            List positions = CollectionsKt.listOf(index);
            // In this branch, adapter and index updates are left to MediaDeleter; none are done
            // here.
            mediaDeleter.deleteUris(uris, positions);
        } else {
            Context requireContext = this$0.requireActivity();
            String paths = newPicture.getPath();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Deletes MediaStore rows whose _data column equals the path. String.valueOf turns a
            // null path into the text "null".
            requireContext.getContentResolver().delete(uri, "_data=?", new String[]{String.valueOf(paths)});

            BaseQuickAdapter itemAdapter = this$0.getAdapter();
            // Captured before removal because its path decides which tab value is posted below.
            VideoItem removed = (VideoItem) itemAdapter.getItem(index);
            itemAdapter.removeAt(index);

            // Clamp after removal. Deleting index 2 of 3 items leaves 2, so the index becomes 1.
            // If the list empties, the index becomes -1 and the activity finishes below.
            if (this$0.getCurrentIndex() >= itemAdapter.getData().size()) {
                this$0.setCurrentIndex(itemAdapter.getData().size() - 1);
            }

            SimpleVersionedLiveData<Integer> versionedLiveData;
            // Posts 1 when the removed path ends with .mp4 (case-sensitive, since the flag is
            // false) and 0 otherwise.
            if (StringsKt.endsWith(removed.getPath(), ".mp4", false)) {
                versionedLiveData = AppState.selectedTab;
                boolean isVideo = true;
                versionedLiveData.postValue(isVideo ? 1 : 0);
            } else {
                versionedLiveData = AppState.selectedTab;
                boolean isVideo = false;
                versionedLiveData.postValue(isVideo ? 1 : 0);
            }

            if (itemAdapter.getData().size() == 0) {
                this$0.finish();
            }

            this$0.updateTitle();
        }
        // Reached from both branches, so the dialog always closes after a successful delete call.
        dialog.dismiss();
    }
}
