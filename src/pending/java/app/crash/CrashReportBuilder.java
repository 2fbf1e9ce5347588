/*
 * Assembles a native-crash detail record from the caller's crash data, the builder's app and
 * device state, and record files found in the native crash handler's directory. The four-argument
 * constructor supplies the context and app info that createCrashRecord casts back to Context and
 * AppInfo. Register and shared-library listings are read only when the handler directory and a
 * session id are both present. Each of those files counts only if its first line starts with that
 * session id. Fields with no source get -1 or fixed text.
 */
package app.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import crashdata.CrashDetailBean;
import crash.upload.AppInfo;
import crashinfo.CrashCallback;
import crash.upload.CrashConfig;
import crash.upload.CrashModuleManager;
import crash.upload.CrashUtils;
import crash.upload.DeviceInfo;
import crash.upload.LogCache;
import logging.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class CrashReportBuilder {

  public Object strategy;
  public final Object callback;
  /**
   * Typed as Object, so createCrashRecord's casts to AppInfo and Context throw ClassCastException
   * if another type is stored here.
   */
  public final Object appInfo;
  public final Object context;

  public CrashReportBuilder() {
    this.context = new MusicDialog<>();
    this.callback = new MusicDialog<>();
    this.appInfo = new MusicDialog<>();
    this.strategy = new ErrorCodes[32];
  }

  /**
   * Stores the collaborators as given, with no checks; a null appInfo or context fails later, when
   * createCrashRecord first dereferences it.
   */
  public CrashReportBuilder(Context context, AppInfo ai, CrashConfig strategy, CrashCallback callback) {
    this.context = context;
    this.callback = callback;
    this.appInfo = ai;
    this.strategy = strategy;
  }

  /**
   * Returns a new bean on each call, with crashType fixed at 1.
   */
  public CrashDetailBean createCrashRecord(
      String processName,
      String threadName,
      long ts,
      String errorType,
      String errorMsg,
      String stackTrace,
      String extraMessage,
      String extraStack,
      String sessionId,
      String logPath,
      String extraLogPath,
      String buildId,
      byte[] extraBytes,
      HashMap<String, String> customInfo) {
    // The ANR flag is read once, so the logged warning and the anrNotice text set below always
    // agree.
    boolean z = CrashModuleManager.getInstance().anrMonitor.anrFlag.get();
    if (z) {
      Logger2.log(3, "This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful!");
    }
    CrashDetailBean crashDetailBean = new CrashDetailBean();
    crashDetailBean.crashType = 1;
    AppInfo appInfo = (AppInfo) this.appInfo;
    crashDetailBean.productVersion = appInfo.getProductVersion();
    AppInfo appInfo2 = (AppInfo) this.appInfo;
    crashDetailBean.appChannel = appInfo2.appChannel;
    crashDetailBean.userId = appInfo2.getUserId();
    AppInfo appInfo3 = (AppInfo) this.appInfo;
    appInfo3.getDeviceId();
    crashDetailBean.deviceId = "unknown";
    crashDetailBean.exceptionType = errorType;
    crashDetailBean.anrNotice = "";
    if (!z) {
      crashDetailBean.anrNotice = "";
    } else {
      crashDetailBean.anrNotice = " This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful![Bugly]";
    }
    crashDetailBean.exceptionMessage = errorMsg;
    // A null stack trace becomes the empty string, so the digest is taken over zero bytes instead
    // of failing on getBytes.
    if (stackTrace == null) {
      stackTrace = "";
    }
    crashDetailBean.stackTrace = stackTrace;
    crashDetailBean.crashTime = ts;
    crashDetailBean.stackDigest = CrashUtils.hashBytes(stackTrace.getBytes());
    crashDetailBean.processName = processName;
    crashDetailBean.threadName = threadName;
    AppInfo appInfo4 = (AppInfo) this.appInfo;
    crashDetailBean.appState = appInfo4.getAppState();
    AppInfo appInfo5 = (AppInfo) this.appInfo;
    synchronized (appInfo5) {
    }
    crashDetailBean.attachedInfo = null;
    AppInfo appInfo6 = (AppInfo) this.appInfo;
    synchronized (appInfo6) {
    }
    crashDetailBean.attachedExtra = null;
    crashDetailBean.sessionId = sessionId;
    String str = null;
    // The handler directory is read under the class lock; it stays null when no handler instance
    // exists, which skips every record-file read and the backup path.
    if (NativeCrashHandler.d() != null) {
      synchronized (NativeCrashHandler.class) {
        str = NativeCrashHandler.l;
      }
    }
    ArrayList cachedLogs = LogCache.cachedLogs;
    String str2 = null;
    // The directory locates the files, and the session id is matched against each file's first
    // line, so both are needed.
    if (str != null && sessionId != null) {
      StringBuilder sb = new StringBuilder();
      String registerInfo = null;
      BufferedReader bufferedReaderP =
          CrashUtils.openFileReader(str, "reg_record.txt");
      if (bufferedReaderP != null) {
        try {
          StringBuilder sb2 = new StringBuilder();
          String line = bufferedReaderP.readLine();
          // The first line is a header; if it does not start with the session id, the file is
          // ignored and registerInfo stays null.
          if (line != null && line.startsWith(sessionId)) {
            // Register values are laid out four to a row, padded into columns.
            int width = 18;
            int i = 0;
            int length = 0;
            while (true) {
              String line2 = bufferedReaderP.readLine();
              if (line2 == null) {
                break;
              }
              String padding;
              // Every fourth value starts a new row indented two spaces; the other values are
              // padded to a column width measured from the start of the previous value.
              if (i % 4 == 0) {
                if (i > 0) {
                  sb2.append("\n");
                }
                padding = "  ";
              } else {
                if (line2.length() > 16) {
                  width = 28;
                }
                // Example: the previous value had 10 characters and width is 18, so substring(0,
                // 8) adds 8 spaces. Once any value is longer than 16 characters, width stays at 28
                // for the rest of the file.
                padding = "                ".substring(0, width - length);
              }
              sb2.append(padding);
              length = line2.length();
              sb2.append(line2);
              i++;
            }
            sb2.append("\n");
            registerInfo = sb2.toString();
          }
        } catch (Throwable th) {
          Logger2.logThrowable(2, th);
        } finally {
          // The reader is closed in finally, whether the read succeeds or fails; a failure to
          // close is only logged.
          try {
            bufferedReaderP.close();
          } catch (Exception e3) {
            Logger2.logThrowable(2, e3);
          }
        }
      }
      if (registerInfo != null && !registerInfo.isEmpty()) {
        sb.append("Register infos:\n");
        sb.append(registerInfo);
      }
      String soInfo = null;
      BufferedReader bufferedReaderP2 = CrashUtils.openFileReader(str, "map_record.txt");
      if (bufferedReaderP2 != null) {
        try {
          StringBuilder sb3 = new StringBuilder();
          String line3 = bufferedReaderP2.readLine();
          // Uses the same session-id header check; each later line is indented two spaces and ends
          // with a newline.
          if (line3 != null && line3.startsWith(sessionId)) {
            while (true) {
              String line4 = bufferedReaderP2.readLine();
              if (line4 == null) {
                break;
              }
              sb3.append("  ");
              sb3.append(line4);
              sb3.append("\n");
            }
            soInfo = sb3.toString();
          }
        } catch (Throwable th2) {
          Logger2.logThrowable(2, th2);
        } finally {
          try {
            bufferedReaderP2.close();
          } catch (Exception e5) {
            Logger2.logThrowable(2, e5);
          }
        }
      }
      if (soInfo != null && !soInfo.isEmpty()) {
        // A blank line goes between the two sections only when the register section was written
        // first.
        if (sb.length() > 0) {
          sb.append("\n");
        }
        sb.append("System SO infos:\n");
        sb.append(soInfo);
      }
      str2 = sb.toString();
    }
    // Only non-empty text is stored; otherwise the bean keeps its default value.
    if (!CrashUtils.isEmpty(str2)) {
      crashDetailBean.nativeRecordInfo = str2;
    }
    String absolutePath = null;
    if (str != null) {
      // The backup path is recorded only when the file exists, and is null otherwise.
      File file = new File(str, "backup_record.txt");
      if (file.exists()) {
        absolutePath = file.getAbsolutePath();
      }
    }
    crashDetailBean.backupRecordPath = absolutePath;
    crashDetailBean.logContent = LogCache.readLogFile(logPath, false);
    crashDetailBean.extraLogContent = LogCache.readLogFile(extraLogPath, true);
    crashDetailBean.extraStack = extraStack;
    crashDetailBean.extraMessage = extraMessage;
    crashDetailBean.buildId = buildId;
    AppInfo appInfo10 = (AppInfo) this.appInfo;
    crashDetailBean.freeMemory = appInfo10.getFreeMemory();
    AppInfo appInfo11 = (AppInfo) this.appInfo;
    crashDetailBean.totalMemory = appInfo11.getTotalMemory();
    AppInfo appInfo12 = (AppInfo) this.appInfo;
    crashDetailBean.freeStorage = appInfo12.getFreeStorage();
    Context context = (Context) this.context;
    crashDetailBean.totalRam = DeviceInfo.getTotalRam(context);
    crashDetailBean.totalStorage = DeviceInfo.getTotalStorage();
    crashDetailBean.totalSdCard = DeviceInfo.getTotalSdCard();
    // A value of -1 marks these sizes as not measured.
    crashDetailBean.usedMemory = -1L;
    crashDetailBean.usedStorage = -1L;
    crashDetailBean.usedSdCard = -1L;
    // This check follows the log read, so a missing or unreadable log leaves this fixed notice in
    // its place.
    if (crashDetailBean.logContent == null) {
      crashDetailBean.logContent =
          "This crash occurred at last process! Log is miss, when get an terrible ABRT Native Exception etc.";
    }
    crashDetailBean.startTime = -1L;
    crashDetailBean.retryCount = -1;
    crashDetailBean.uploadCount = -1;
    crashDetailBean.customInfo = customInfo;
    crashDetailBean.extraData = ((AppInfo) this.appInfo).getExtraData();
    crashDetailBean.attachedData = null;
    // processName was copied earlier; a null value is replaced here with a placeholder.
    if (processName == null) {
      crashDetailBean.processName = "unknown(record)";
    }
    // The bean's extraBytes is overwritten only when the caller passes a non-null array.
    if (extraBytes != null) {
      crashDetailBean.extraBytes = extraBytes;
    }
    return crashDetailBean;
  }
}
