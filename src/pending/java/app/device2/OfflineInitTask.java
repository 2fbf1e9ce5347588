/*
 * Sets up the offline reporting config: it configures the shared ReportConfig, then builds a
 * device identity once from app, build and telephony fields. It fills in a default key name, then
 * attaches an OfflineWriter backed by a CacheStore and registers the config. Any failure is
 * reported under the tags "ofm" and "uold", not thrown.
 */
package app.device2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Vector;

public final class OfflineInitTask extends BaseTask {
   public final Context context;

   public OfflineInitTask(Context context) {
      this.context = context;
   }

   @Override
   public final void execute() {
      try {
         ReportConfig config = ErrorReporter2.getConfig();
         Context context = this.context;
         Vector<LoginCallback> registered = CallbackRegistry.callbacks;
         ErrorReporter2.configure(context, config, "f", 2097152, "6");
         // The interval is set after configure, so this value replaces whatever configure left
         // there.
         config.interval = 14400000;
         // The identity is built only while absent, so repeated runs reuse the first one and don't
         // query device data again.
         if (config.identity == null) {
            ErrorReporter reporter = new ErrorReporter();
            StickerTemplateCache templateCache = new StickerTemplateCache(reporter);
            TelephonyInfo telephonyInfo = new TelephonyInfo(templateCache);
            TextFilter filter = new TextFilter();
            byte[] seedBytes = MblsBusyFilter.createBytes(10);
            String seed = new String(seedBytes);
            // The sixteen fields are filled by fixed index and passed in that order to
            // FilteredCallback.
            Object[] fields = new Object[16];
            fields[0] = MapView2.getAppKey(this.context);
            fields[1] = "";
            fields[2] = "";
            fields[3] = IntRef.getDeviceId(this.context);
            fields[4] = null;
            fields[5] = Build.MANUFACTURER;
            fields[6] = Build.DEVICE;
            String subscriberId = "";
            // A failing subscriber lookup leaves an empty string, so identity building goes on.
            try {
               subscriberId = IntRef.getSubscriberId(this.context);
            } catch (Throwable ignored) {
            }
            fields[7] = subscriberId;
            fields[8] = MapView2.getPackageName(this.context);
            fields[9] = Build.MODEL;
            fields[10] = MapView2.getAppVersion(this.context);
            fields[11] = MapView2.getAppName(this.context);
            fields[12] = IntRef.getNetworkOperator(this.context);
            fields[13] = IntRef.getResolution(this.context);
            fields[14] = String.valueOf(Build.VERSION.SDK_INT);
            // Double-checked creation of the ByteString singleton under its class lock.
            if (ByteString.instance == null) {
               synchronized (ByteString.class) {
                  if (ByteString.instance == null) {
                     ByteString.instance = new ByteString(this.context);
                  }
               }
            }
            fields[15] = ByteString.instance.getValue();
            FilteredCallback callback = new FilteredCallback(filter, telephonyInfo, seed, fields);
            config.identity = new DeviceIdentity(callback);
         }

         // An empty or null key name falls back to "fKey" before the writer reads it.
         if (TextUtils.isEmpty(config.keyName)) {
            config.keyName = "fKey";
         }

         context = this.context;
         int interval = config.interval;
         String keyName = config.keyName;
         CacheStore store = new CacheStore(context, 10240, "offLocKey");
         // The writer is built from the interval and key name only after both are settled above.
         config.writer = new OfflineWriter(context, interval, keyName, store);
         RechargeLogDialog.register(config);
      } catch (Throwable e) {
         ByteWriter.reportError("ofm", "uold", e);
      }

   }
}
