/*
 * Runnable that logs the given geo-permission flag and copies it into the shared
 * SdkInfo.initialized field when run.
 */
package app.location;

import app.sdkinfo.SdkInfo;

import logging.Logger2;

public final class SetGeoAllowedTask implements Runnable {
   public final boolean allowed;

   public SetGeoAllowedTask(boolean flag) {
      this.allowed = flag;
   }

   @Override
   public final void run() {
      Logger2.info("alocmain", "设置允许使用地理信息：" + this.allowed);
      SdkInfo.initialized = this.allowed;
   }
}
