/*
 * Singleton Kotlin no-argument function that returns a fixed dashed divider string;
 * calculateDeduction passes it to Logger2.logDivider.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerSupplier extends Lambda implements Function0 {
   public static final DividerSupplier INSTANCE = new DividerSupplier();

   public DividerSupplier() {
      super(0);
   }

   public final Object invoke() {
      return "-------------------";
   }
}
