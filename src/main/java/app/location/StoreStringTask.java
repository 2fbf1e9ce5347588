/*
 * Runnable that replaces SdkInfo.versionTag with its stored value when run, unless SdkInfo.isEmpty
 * reports the value empty or it already equals the current tag.
 */
package app.location;

import app.sdkinfo.SdkInfo;

public final class StoreStringTask implements Runnable {
   public final String value;

   public StoreStringTask(String val) {
      this.value = val;
   }

   @Override
   public final void run() {
      String versionTag = this.value;
      if (!SdkInfo.isEmpty(versionTag) && !versionTag.equals(SdkInfo.versionTag)) {
         SdkInfo.versionTag = versionTag;
      }
   }
}
