/*
 * Handles the server reply to a photo-enhance upload for a PhotoBeautyTask and is tied to a
 * lifecycle owner through NetCallback. An error is logged and reported through notifyError, while
 * a reply updates the task count and then submits the task.
 */
package app.ai.task;

import android.util.Log;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Upload3DShowPhoto;
import com.milaren.asp.utils.qiniu.PhotoBeautyTask;

public final class EnhanceUploadCallback extends NetCallback<Upload3DShowPhoto> {
    public final PhotoBeautyTask owner;

    public EnhanceUploadCallback(PhotoBeautyTask photoBeautyTask, androidx.lifecycle.LifecycleOwner lifecycle) {
        super(lifecycle);
        this.owner = photoBeautyTask;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        Log.i("uploadPhotoEnhance", "Enhance Fail");
        this.owner.notifyError();
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        PhotoBeautyTask photoBeautyTask = this.owner;
        if (upload3DShowPhoto != null) {
            // Only the first entry of the reply's task list is read. A null reply leaves taskCount
            // unchanged, but the task is still submitted.
            photoBeautyTask.taskCount = ((Number) upload3DShowPhoto.getTaskData().getTasks().get(0)).intValue();
        }
        PhotoBeautyTask.submitTask(photoBeautyTask);
    }
}
