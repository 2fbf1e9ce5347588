/*
 * Logs every key and value of each completed capture result under the PatActivity tag, once it is
 * registered as a capture callback on a camera session.
 */
package com.milaren.asp.ui.pat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureResultLogger extends CameraCaptureSession.CaptureCallback {

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult result) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
        Intrinsics.checkNotNullParameter(captureRequest, "captureRequest");
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("PatActivity", "======= onCaptureCompleted: 所有 CaptureResult =======");
        for (CaptureResult.Key key : result.getKeys()) {
            // Each key is read in its own try block, so a key that throws is logged as an error
            // and the loop goes on to the remaining keys.
            try {
                Object value = result.get(key);
                Log.d("PatActivity", "Key: " + key.getName() + ", Value: " + value);
            } catch (Exception e) {
                Log.e("PatActivity", "读取 key " + key.getName() + " 时出错: " + e.getMessage());
            }
        }
        // Closing marker that bounds one result's key dump in the log.
        Log.d("PatActivity", "======= 打印结束 =======");
    }
}
