/*
 * Runs once the smoothing picture is uploaded. It records the uploaded URL on the
 * PollingImageTask, then submits a signed enhance request with origUrl, strength, resImgSize and
 * template. The response goes to an IxlaLorUploadCallback built for the same task.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import app.ai.task.IxlaLorUploadCallback;
import app.geo.Enums;

public final class ExquisiteResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      public final String template;
      public final int height;
      public final int width;
      public final String strength;
      public final PollingImageTask controller;

      public ExquisiteResultLambda(PollingImageTask controller, String strength, int width, int height, String template) {
         super(1);
         this.controller = controller;
         this.strength = strength;
         this.width = width;
         this.height = height;
         this.template = template;
      }

      @Override
      public final Object invoke(Object o) {
         String url = (String) o;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "it");
         PollingImageTask task = this.controller;
         task.uploadedUrl = url;
         // The size is sent as width*height text. For example, width 1080 and height 1920 give
         // "1080*1920".
         String resImgSize = (new StringBuilder()).append(this.width).append('*').append(this.height).toString();
         IxlaLorUploadCallback callback = new IxlaLorUploadCallback(task);
         String strengthValue = this.strength;
         // These null checks throw before any request is built if strength or template is null.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strengthValue, "strength");
         String templateValue = this.template;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateValue, "template");
         PhotoApi api = ApiClient.client;
         RequestParams params = Enums.buildParams(url, "origUrl", strengthValue, "strength");
         params.put(resImgSize, "resImgSize");
         params.put(templateValue, "template");
         retrofit2.Call<EncodeResponseBody> call = api.submitEnhanceArt(RequestParams.buildSignedParams(params, false, null, 3));
         // When the API returns no call, nothing is enqueued and the callback never fires.
         if (call != null) {
            call.enqueue(callback);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
