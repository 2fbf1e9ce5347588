/*
 * Decides whether the HTTPS path applies, using the device API level and, unless the stored flag
 * turns the legacy check off, the app's target SDK. init fills the shared Config from the context
 * and lazily sets up the ListenerHolder and IntRef.provider singletons. isHttpsDecision only reads
 * that Config, so calling init first makes a real target SDK count. Holder.INSTANCE gives one
 * shared instance.
 */
package app.device2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class HttpsDecisionHelper {

   public volatile HttpsDecisionHelper.Config config = new HttpsDecisionHelper.Config();

   public HttpsDecisionHelper() {
      String tag = "HttpsDecisionUtil";
      if (TextUtils.isDigitsOnly(tag)) {
         tag = "SPUtil";
      }

      ViewBindings.markTag(tag);
   }

   public final void init(Context context) {
      if (this.config == null) {
         this.config = new HttpsDecisionHelper.Config();
      }

      // The flag comes from getBoolean under key "a3", with true as the fallback value.
      this.config.useLegacyCheck = LifecycleScopeKt.getBoolean(context, "a3", true);
      HttpsDecisionHelper.Config config = this.config;
      // The target SDK is taken only when still unset (0 or less) and a context exists, so a value
      // set earlier is kept.
      if (context != null && config.targetSdkVersion <= 0) {
         config.targetSdkVersion = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
      }

      // Double-checked creation: the class lock is taken only while the holder is still null, so
      // concurrent init calls build at most one ListenerHolder.
      if (ListenerHolder.instance == null) {
         synchronized (ListenerHolder.class) {
            if (ListenerHolder.instance == null) {
               ListenerHolder.instance = new ListenerHolder(context);
            }
         }
      }

      synchronized (ListenerHolder.instance) {
         try {
            // The provider is installed only if none exists, and any error while building it is
            // swallowed so init still completes.
            if (IntRef.provider == null) {
               String name = ScrollListener.name;
               DeviceInfoProvider provider = new DeviceInfoProvider();
               if (IntRef.provider == null) {
                  IntRef.provider = provider;
               }
            }
         } catch (Throwable ignored) {
         }
      }
   }

   /**
    * Returns true only when the device runs API 28 or later and the target check passes. Example:
    * device 29, legacy on, target 26 gives false; target 0 counts as 28 and gives true; legacy off
    * gives true on any API 28+ device.
    */
   public final boolean isHttpsDecision() {
      if (this.config == null) {
         this.config = new HttpsDecisionHelper.Config();
      }

      HttpsDecisionHelper.Config config = this.config;
      boolean sdkAtLeast28 = Build.VERSION.SDK_INT >= 28;
      boolean targetAtLeast28;
      if (config.useLegacyCheck) {
         // an unknown target SDK counts as 28
         int target = config.targetSdkVersion;
         targetAtLeast28 = (target <= 0 ? 28 : target) >= 28;
      } else {
         targetAtLeast28 = true;
      }

      return sdkAtLeast28 && targetAtLeast28;
   }

   /**
    * Holder pattern: INSTANCE is created the first time Holder is touched, and the JVM guarantees
    * that happens once.
    */
   public static final class Holder {
      public static final HttpsDecisionHelper INSTANCE = new HttpsDecisionHelper();
   }

   /**
    * Defaults: legacy check on and target SDK 0, which means unknown until init sets it.
    */
   public static final class Config {
      public boolean useLegacyCheck = true;
      public int targetSdkVersion = 0;
   }
}
