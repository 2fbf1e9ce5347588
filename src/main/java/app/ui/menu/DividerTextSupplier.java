/*
 * Builds a text value from the owner fragment's uploader gid on demand.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerTextSupplier extends Lambda<Object> implements Function0<Object> {
   public final SmartHdFragment owner;

   public DividerTextSupplier(SmartHdFragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final Object invoke() {
      // For example, a gid of "42" yields "-----42". The gid is read at each call, so later
      // changes show up.
      return "-----" + this.owner.uploader.gid;
   }
}
