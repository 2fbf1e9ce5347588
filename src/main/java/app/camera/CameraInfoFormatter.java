/*
 * Maps one physical camera id to a single indented description line and serves as a Kotlin
 * one-argument function. Ids absent from the list given at construction get a line saying they are
 * not exposed as a separate cameraId. Other ids are looked up through CameraManager and described
 * by facing, sensor orientation, flash, minimum focus distance and focal lengths.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.List;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraInfoFormatter extends Lambda implements Function1 {
    public final List<String> physicalIds;
    public final CameraManager cameraManager;

    public CameraInfoFormatter(List<String> physicalIds, CameraManager cameraManager) {
        super(1);
        this.physicalIds = physicalIds;
        this.cameraManager = cameraManager;
    }

    @Override
    public final Object invoke(Object item) {
        String physicalId = (String) item;
        List<String> physicalIds = this.physicalIds;
        String prefix = "  - physicalId=";
        // The list check runs first, so ids outside the list never trigger a characteristics
        // lookup.
        if (!physicalIds.contains(physicalId)) {
            return prefix + physicalId + " 未作为独立cameraId暴露";
        }
        CameraCharacteristics characteristics;
        try {
            characteristics = this.cameraManager.getCameraCharacteristics(physicalId);
        } catch (CameraAccessException e) {
            throw CameraInfoFormatter.<RuntimeException>sneakyThrow(e);
        }
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        Object facingText;
        // LENS_FACING values 0, 1 and 2 are the front, back and external constants; any other
        // value, or a missing key, prints as unknown.
        if (facing != null) {
            if (facing.intValue() == 0) {
                facingText = "前置";
            } else if (facing.intValue() == 1) {
                facingText = "后置";
            } else if (facing.intValue() == 2) {
                facingText = "外接";
            } else {
                facingText = "未知";
            }
        } else {
            facingText = "未知";
        }
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Missing keys fall back to orientation -1 and minimum focus 0.0, so those fields always
        // print a number.
        if (orientation == null) {
            orientation = -1;
        }
        int intValue = orientation.intValue();
        // Comparing with Boolean.TRUE counts a missing flash key as unsupported.
        boolean hasFlash = Intrinsics.areEqual(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE), Boolean.TRUE);
        String valueText = "true(支持)";
        String flashText = hasFlash ? valueText : "false(不支持)";
        Float minFocus = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minFocus == null) {
            minFocus = Float.valueOf(0.0f);
        }
        float floatValue = minFocus.floatValue();
        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        String orientationLabel = " orientation(传感器方向)=";
        String flashLabel = " flash(闪光灯)=";
        String minFocusLabel = " minFocus(最小对焦距离)=";
        if (focalLengths != null) {
            // valueText is reused after flashText has taken its value. A limit of -1 joins every
            // focal length, so the "..." marker is never added, giving for example "4.38, 6.0".
            valueText = ArraysKt.joinToString(focalLengths, ", ", "", "", -1, "...", null);
        } else {
            valueText = "无";
        }
        return prefix + physicalId + " facing(朝向)=" + facingText + orientationLabel + intValue + flashLabel + flashText + minFocusLabel + floatValue + " focal(焦距)=" + valueText;
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original CameraAccessException propagates
        // unchanged; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
