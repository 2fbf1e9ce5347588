/*
 * Handles the reply to upload3DShowPhoto for one entry. On success it stores the first task id
 * under the entry's index, sets scale to 3 and lets startUploads pick the next waiting entry. On
 * error it puts the entry back to scale 1 and counts a failure against the repository's limit.
 */
package com.milaren.asp.ui.photo.ringthing;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.TaskData;
import com.milaren.asp.response.Upload3DShowPhoto;

import java.util.HashMap;
import java.util.List;

import logging.Logger2;

public final class ShowPhotoCallback extends NetCallback<Upload3DShowPhoto> {
    public final Photo3DActivity.PhotoEntry entry;
    public final Photo3dRepository repository;

    @Override
    public final void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        HashMap<Integer, String> taskIds = this.repository.taskIds;
        // Records only while there are fewer ids than images; later replies are only logged.
        if (this.repository.images.size() > taskIds.size()) {
            TaskData taskData;
            List<Integer> tasks;
            // If the reply, its task data or its task list is missing or empty, String.valueOf
            // stores the text "null" under this index.
            taskIds.put(this.entry.index, String.valueOf((upload3DShowPhoto == null || (taskData = upload3DShowPhoto.getTaskData()) == null || (tasks = taskData.getTasks()) == null || tasks.isEmpty()) ? null : tasks.get(0)));
            this.entry.scale = 3;
            this.repository.startUploads();
        }
        Logger2.log(new UploadSuccessLog(this.entry, this.repository));
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        this.entry.scale = 1;
        this.repository.uploadFailures++;
        Logger2.log(new UploadFailedLog(this.entry, this.repository));
        // Below the limit the next startUploads pass picks the entry up again; at exactly the
        // limit the activity shows an error; above it nothing is done.
        if (this.repository.uploadFailures < this.repository.maxFailures) {
            this.repository.startUploads();
        } else if (this.repository.uploadFailures == this.repository.maxFailures) {
            Photo3DActivity activity = this.repository.activity;
            if (activity != null) {
                activity.showNetError();
            }
        }
    }

    public ShowPhotoCallback(Photo3DActivity.PhotoEntry photoEntry, Photo3dRepository photo3dRepository) {
        this.repository = photo3dRepository;
        this.entry = photoEntry;
    }
}
