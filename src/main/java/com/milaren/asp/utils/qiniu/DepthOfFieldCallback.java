/*
 * Handles the submit response of a depth-of-field job for DepthOfFieldProcessor. The first server
 * task id starts status polling through DepthOfFieldProcessor.requestTasks. A missing id or a
 * network error ends with the loading dialog dismissed.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.TaskData;
import com.milaren.asp.response.Upload3DShowPhoto;

import java.util.List;

import app.screen.ToastUtil;

public final class DepthOfFieldCallback extends NetCallback<Upload3DShowPhoto> {
      public final String taskId;
      public final DepthOfFieldProcessor owner;

      public DepthOfFieldCallback(DepthOfFieldProcessor owner, String taskId) {
         this.owner = owner;
         this.taskId = taskId;
      }

      @Override
      public final void onSuccess(Upload3DShowPhoto o) {
         Upload3DShowPhoto data = (Upload3DShowPhoto) o;
         TaskData taskData;
         List<Integer> tasks;
         Integer taskId;
         // Any missing level (response, task data or task list) or an empty task list means no
         // task id, so no polling starts and the loading dialog is dismissed.
         if (data != null && (taskData = data.getTaskData()) != null && (tasks = taskData.getTasks()) != null && !tasks.isEmpty()) {
            // Only the first id is used: with tasks [7, 9], polling follows 7. This int id differs
            // from the taskId field, which is the caller's id and is passed on unchanged.
            taskId = tasks.get(0);
         } else {
            taskId = null;
         }

         if (taskId != null) {
            int id = taskId;
            DepthOfFieldProcessor.requestTasks(id, this.owner, QiniuUploader.ProcessType.depthOfField, this.taskId);
         } else {
            this.owner.loadingDialog.dismiss();
         }

      }

      @Override
      public final void onError(String code, String message, NetResponseBody data) {
         // The toast appears only while the dialog is still showing, so a user who already closed
         // it sees no error.
         if (this.owner.loadingDialog.isShowing()) {
            ToastUtil.show("网络连接失败,请请检查网络");
         }

         this.owner.loadingDialog.dismiss();
      }


   }
