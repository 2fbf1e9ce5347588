/*
 * Interprets one status-query response for DepthOfFieldProcessor. It maps each task id to its
 * result URL, using the mask URL for removeBg and the nurl otherwise, and stops scanning at the
 * first running task. If a task is still running, it starts another PollTaskCoroutine with
 * pollInterval. Otherwise it downloads the first mapped URL through ImageLoader into a
 * BitmapLoadListener, unless the loading dialog was closed.
 */
package com.milaren.asp.utils.qiniu;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import app.image.ImageLoader;
import logging.Logger2;
import app.screen.ToastUtil;

public final class ResultHandler extends NetCallback<BeautifyResponse> {
      public final QiniuUploader.ProcessType processType;
      public final DepthOfFieldProcessor owner;
      public final String taskId;
      public final int pollInterval;

      public ResultHandler(int pollInterval, DepthOfFieldProcessor owner, QiniuUploader.ProcessType processType, String taskId) {
         this.processType = processType;
         this.owner = owner;
         this.taskId = taskId;
         this.pollInterval = pollInterval;
      }

      @Override
      public final void onSuccess(BeautifyResponse o) {
         BeautifyResponse data = (BeautifyResponse) o;
         HashMap<Integer, String> taskMap = new HashMap<>();
         boolean shouldPoll = false;

         if (data != null) {
            Iterator<TasksStatusQueryData> iterator = data.getTasks().iterator();

            while (iterator.hasNext()) {
               TasksStatusQueryData it = iterator.next();
               Integer key;
               String value;

               if (this.processType == QiniuUploader.ProcessType.removeBg) {
                  key = it.getId();
                  value = it.getMaskUrl();
               } else {
                  key = it.getId();
                  value = it.getNurl();
               }
               // The running task's own entry is added before the break. A repeated id overwrites
               // the earlier URL.
               taskMap.put(key, value);
               // a task still running means the result is not ready yet
               if (kotlin.jvm.internal.Intrinsics.areEqual(it.getState(), "running")) {
                  shouldPoll = true;
                  break;
               }
            }
         }

         // A null response or an empty task list leaves the map empty, so nothing is loaded and no
         // new poll starts.
         if (!shouldPoll) {
            Collection<String> values = taskMap.values();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
            if (!values.isEmpty()) {
               Collection<String> allValues = taskMap.values();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allValues, "<get-values>(...)");
               // HashMap order follows hashing, not arrival. With several finished tasks, the
               // chosen URL is whichever entry iterates first.
               Object first = kotlin.collections.CollectionsKt.first((Iterable) allValues);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "first(...)");
               String finalUrl = (String) first;
               Logger2.logMessage(finalUrl);
               final DepthOfFieldProcessor processor = this.owner;
               QiniuUploader.ProcessType type = this.processType;

               // A dialog that is no longer showing is taken as a closed run, so the download is
               // skipped and only a log line is written.
               if (!processor.loadingDialog.isShowing()) {
                  Logger2.logLazy(CancelDownLoadPicLogger.INSTANCE);
               } else {
                  // Creates the shared AppConfig on first use under the class lock. It checks
                  // twice so that only one instance is made.
                  if (AppConfig.instance == null) {
                     synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                           AppConfig.instance = new AppConfig();
                        }
                     }
                  }

                  AppConfig config = AppConfig.instance;
                  kotlin.jvm.internal.Intrinsics.checkNotNull(config);
                  ImageLoader.loadBitmap(config.getTopActivity(), finalUrl, -1, -1, new BitmapLoadListener(processor, type, finalUrl));
               }

            }
         } else {
            // Each poll round builds a new PollTaskCoroutine on the IO dispatcher with the same
            // owner, task id, interval and process type.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PollTaskCoroutine(this.owner, this.taskId, this.pollInterval, this.processType).run(continuation));
         }

      }


      @Override
      public final void onError(String code, String message, NetResponseBody data) {

         DepthOfFieldProcessor processor = this.owner;
         processor.loadingDialog.dismiss();
         if (processor.loadingDialog.isShowing()) {
            ToastUtil.show("网络连接失败,请请检查网络");
         }

      }

   }
