package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import app.ai.task.IxlaLorUploadCallback;
import app.geo.Enums;

/**
 * After upload, records the URL and submits the enhance request.
 */
public final class ExquisiteResultLambda extends kq.m_2 implements jq.l_2 {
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
      public final Object P(Object o) {
         String url = (String) o;
         kq.l_2.f(url, "it");
         PollingImageTask task = this.controller;
         task.uploadedUrl = url;
         // For example width 800 and height 600 give "800*600".
         String resImgSize = (new StringBuilder()).append(this.width).append('*').append(this.height).toString();
         IxlaLorUploadCallback callback = new IxlaLorUploadCallback(task);
         String strengthValue = this.strength;
         kq.l_2.f(strengthValue, "strength");
         String templateValue = this.template;
         kq.l_2.f(templateValue, "template");
         PhotoApi api = ApiClient.client;
         RequestParams params = Enums.buildParams(url, "origUrl", strengthValue, "strength");
         params.put(resImgSize, "resImgSize");
         params.put(templateValue, "template");
         bs.b_2<EncodeResponseBody> call = api.submitEnhanceArt(RequestParams.buildSignedParams(params, false, null, 3));
         // A null call is skipped, so nothing is sent and no callback fires.
         if (call != null) {
            call.T(callback);
         }

         return wp.n_2.a;
      }
   }
