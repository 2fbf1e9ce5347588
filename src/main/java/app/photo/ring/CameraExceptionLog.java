/*
 * Supplies a log line for a failed capture; concatenation appends the exception's toString, which
 * gives its class name and message.
 */
package app.photo.ring;

import android.hardware.camera2.CameraAccessException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraExceptionLog extends Lambda<Object> implements Function0<Object> {
    public final CameraAccessException exception;

    public CameraExceptionLog(CameraAccessException cameraAccessException) {
        super(0);
        this.exception = cameraAccessException;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "执行拍照异常  " + this.exception;
    }
}
