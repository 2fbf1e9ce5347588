/*
 * Mutable bundle of startup options that InitThread reads once its looper is ready. clone copies
 * every field by plain assignment, so the DataConfig and RequestHandler objects are shared with
 * the copy.
 */
package app.location;

import app.download.RequestHandler;

import dataconfig.DataConfig;

public final class InitConfig {
   public String appKey;
   public String channel;
   public DataConfig dataConfig;
   public String license;
   public RequestHandler cloudConfig;
   public boolean offlineEnabled;
   public boolean geoEnabled;
   public boolean foreground;
   /**
    * Defaults to 1, which InitThread maps to STANDARD; only 2 selects WANXIANG.
    */
   public int mode = 1;
   public String oaid;
   public String uuid;

   @Override
   public final InitConfig clone() {
      InitConfig cloned = new InitConfig();
      cloned.uuid = this.uuid;
      cloned.channel = this.channel;
      cloned.oaid = this.oaid;
      cloned.license = this.license;
      cloned.appKey = this.appKey;
      cloned.dataConfig = this.dataConfig;
      cloned.cloudConfig = this.cloudConfig;
      cloned.offlineEnabled = this.offlineEnabled;
      cloned.geoEnabled = this.geoEnabled;
      cloned.foreground = this.foreground;
      cloned.mode = this.mode;
      return cloned;
   }
}
