/*
 * Handles the submit response of a background-removal job for DepthOfFieldProcessor. The first
 * server task id starts polling through requestTasks with type removeBg. A missing id or a network
 * error dismisses the loading dialog.
 */
package com.milaren.asp.utils.qiniu;

import android.util.Log;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.TaskData;
import com.milaren.asp.response.Upload3DShowPhoto;

import java.util.List;

public final class RemoveBgCallback extends NetCallback<Upload3DShowPhoto> {
      public final String taskId;
      public final DepthOfFieldProcessor owner;

      public RemoveBgCallback(DepthOfFieldProcessor owner, String taskId) {
         this.owner = owner;
         this.taskId = taskId;
      }

      @Override
      public final void onSuccess(Upload3DShowPhoto o) {
         Upload3DShowPhoto data = (Upload3DShowPhoto) o;
         TaskData taskData;
         List<Integer> tasks;
         Integer taskId;
         // Polling starts only when the response, task data and task list are all present and the
         // list is not empty; otherwise the loading dialog is dismissed.
         if (data != null && (taskData = data.getTaskData()) != null && (tasks = taskData.getTasks()) != null && !tasks.isEmpty()) {
            // With tasks [3, 8], only 3 is polled. The caller's taskId field is passed along
            // unchanged.
            taskId = tasks.get(0);
         } else {
            taskId = null;
         }

         if (taskId != null) {
            int id = taskId;
            DepthOfFieldProcessor.requestTasks(id, this.owner, QiniuUploader.ProcessType.removeBg, this.taskId);
         } else {
            this.owner.loadingDialog.dismiss();
         }

      }

      @Override
      public final void onError(String code, String message, NetResponseBody data) {
         // Unlike the depth-of-field callback, no toast is shown here. The failure is only logged
         // before the dialog is dismissed.
         Log.i("doRemoveBg", "RemoveBg Fail");
         this.owner.loadingDialog.dismiss();
      }
   }
