package com.milaren.asp.utils.qiniu;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Bridges an int callback to saveUri, fixing every other argument at construction time.
 */
public final class UriSaveLambda extends kq.m_2 implements jq.l_2 {
      public final QiniuUploader owner;
      public final ContentResolver resolver;
      public final Uri uri;
      public final QiniuUploader.ProcessType processType;
      public final jq.l_2<String, wp.n_2> onResult;
      public final jq.a_2<wp.n_2> onDone;

      public UriSaveLambda(QiniuUploader owner, ContentResolver resolver, Uri uri, QiniuUploader.ProcessType processType,
            jq.l_2<? super String, wp.n_2> onResult, jq.a_2<wp.n_2> onDone) {
         super(1);
         this.owner = owner;
         this.resolver = resolver;
         this.uri = uri;
         this.processType = processType;
         this.onResult = (jq.l_2<String, wp.n_2>) onResult;
         this.onDone = onDone;
      }

      @Override
      public final Object P(Object o) {
         // The argument arrives boxed, so it is read through Number rather than cast to Integer.
         int intValue = ((Number) o).intValue();
         this.owner.saveUri(this.resolver, this.uri, this.processType, this.onResult, this.onDone, intValue);
         return wp.n_2.a;
      }
   }
