/*
 * Deferred save step for QiniuUploader. It captures the content resolver, URI, process type,
 * result callback and completion callback. When invoked with a retry count, it calls owner.saveUri
 * with all of them.
 */
package com.milaren.asp.utils.qiniu;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriSaveLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      public final QiniuUploader owner;
      public final ContentResolver resolver;
      public final Uri uri;
      public final QiniuUploader.ProcessType processType;
      public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onResult;
      public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

      public UriSaveLambda(QiniuUploader owner, ContentResolver resolver, Uri uri, QiniuUploader.ProcessType processType,
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onResult, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
         super(1);
         this.owner = owner;
         this.resolver = resolver;
         this.uri = uri;
         this.processType = processType;
         this.onResult = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onResult;
         this.onDone = onDone;
      }

      @Override
      public final Object invoke(Object o) {
         // The count is read through Number.intValue, so any boxed numeric type works. A null
         // argument throws NullPointerException.
         int retryCount = ((Number) o).intValue();
         this.owner.saveUri(this.resolver, this.uri, this.processType, this.onResult, this.onDone, retryCount);
         return kotlin.Unit.INSTANCE;
      }
   }
