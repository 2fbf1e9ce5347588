/*
 * Builds a device diagnostics screen. It shows the phone model once READ_PHONE_STATE is held,
 * derives a device identifier from ANDROID_ID or, failing that, from Build fields, and lists each
 * camera's Camera2 characteristics as one labelled text block. init does this in order, storing
 * the camera text in cameraInfoText before putting it on screen, then attaches a click listener to
 * every test button. onRequestPermissionsResult handles two request codes: 2, which init issues
 * for the phone state permission, and 1, which opens CameraActivity when a single permission
 * result comes back granted.
 */
package com.milaren.asp.ui.test;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.core.app.ActivityCompat;

import ui.base.BaseActivity;

import app.camera.CameraInfoFormatter;
import app.camera.CameraInfoClickListener;
import app.camera.CameraPreset08ClickListener;
import app.camera.CameraPreset95ClickListener;
import app.camera.CameraPreset106ClickListener;
import app.camera.CameraPreset117ClickListener;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.MultiActionClickListener;

import androidx.core.content.ContextCompat;


import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class TestCameraMacroActivity extends BaseActivity {
    public static final int STABILITY = 0;

    /**
     * Holds the camera report built in init; every path through init's camera section assigns it
     * before it is shown: the full report, the missing-manager message or the access-failure
     * message.
     */
    public String cameraInfoText;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_test_camera_macro;
    }

    @Override
    public final void init() {
        // Without READ_PHONE_STATE the model label keeps whatever the layout gives it, and request
        // code 2 is issued; onRequestPermissionsResult fills the label once the dialog returns.
        final boolean hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
        } else {
            final TextView tvPhoneInfo = (TextView) findViewById(R.id.tvPhoneInfo);
            tvPhoneInfo.setText("手机型号：" + android.os.Build.MODEL);
        }

        final TextView tvDeviceId = (TextView) findViewById(R.id.tvDeviceId);
        // ANDROID_ID may come back null or empty; both cases skip straight to the Build-based
        // fallback below.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = null;
        // 9774d56d682e549c is an Android ID shared by many devices, so it is not used
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            try {
                // nameUUIDFromBytes yields a name-based (version 3, MD5) UUID, so the same
                // ANDROID_ID always maps to the same identifier; if the encoding lookup throws,
                // deviceId stays null and the fallback runs.
                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            // Fallback seed: "35" followed by thirteen digits, each the length of one Build field
            // modulo 10, giving a 15-character string; for example a 7-character BOARD contributes
            // 7 and an 11-character MODEL contributes 1. CPU_ABI is the only field here guarded
            // against null.
            StringBuilder builder = new StringBuilder("35");
            builder.append(Build.BOARD.length() % 10);
            builder.append(Build.BRAND.length() % 10);
            builder.append((Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10);
            builder.append(Build.DEVICE.length() % 10);
            builder.append(Build.DISPLAY.length() % 10);
            builder.append(Build.HOST.length() % 10);
            builder.append(Build.ID.length() % 10);
            builder.append(Build.MANUFACTURER.length() % 10);
            builder.append(Build.MODEL.length() % 10);
            builder.append(Build.PRODUCT.length() % 10);
            builder.append(Build.TAGS.length() % 10);
            builder.append(Build.TYPE.length() % 10);
            builder.append(Build.USER.length() % 10);

            String serial;
            // Up to Android 9 the serial is read (getSerial from Android 8, the SERIAL field
            // before that); any exception, such as the SecurityException raised without
            // permission, keeps the "serial" placeholder. From Android 10 the fixed text "unknown"
            // is used, so there the ID depends only on the Build digits.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                serial = "serial";
                try {
                    String buildSerial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? Build.getSerial() : Build.SERIAL;
                    if (buildSerial != null) {
                        serial = buildSerial;
                    }
                } catch (Exception e) {
                    // ignore
                }
            } else {
                serial = "unknown";
            }

            // Each 32-bit hashCode is widened to long with sign extension, so a negative hash
            // fills the upper 32 bits of its half with ones; the seed hash becomes the most
            // significant half and the serial hash the least significant.
            UUID uuid = new UUID((long) builder.toString().hashCode(), (long) serial.hashCode());

            deviceId = uuid.toString();
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        tvDeviceId.setText(deviceId);

        final Object systemService = getSystemService(Context.CAMERA_SERVICE);
        // A null or non-CameraManager service result turns into a fixed message instead of a cast
        // failure.
        final CameraManager cameraManager = systemService instanceof CameraManager
                ? (CameraManager) systemService : null;
        if (cameraManager == null) {
            cameraInfoText = "摄像头信息：\n无法获取 CameraManager";
        } else {
            try {
                // A CameraAccessException from the id list or from any later
                // getCameraCharacteristics call abandons the whole report and lands in the catch
                // below, so entries already built are discarded.
                final List<String> idList = ArraysKt.toList(cameraManager.getCameraIdList());
                // A limit of -1 means no truncation, so the "..." argument never appears; a null
                // transform joins each element's own string.
                final String cameraIdList = idList.isEmpty() ? "无" :
                        CollectionsKt.joinToString(idList, ", ", "", "", -1, "...", null);

                // The main camera is the first id, in system order, whose LENS_FACING is 1
                // (LENS_FACING_BACK); with no back camera it stays null and every entry is marked
                // non-main.
                String mainCameraId = null;
                for (String id : idList) {
                    final CameraCharacteristics chars = cameraManager.getCameraCharacteristics(id);
                    // Comparing from the constant's side makes a null LENS_FACING count as no
                    // match instead of throwing.
                    if (Integer.valueOf(1).equals(chars.get(CameraCharacteristics.LENS_FACING))) {
                        mainCameraId = id;
                        break;
                    }
                }

                // index advances once per id in idList order, so listIndex is the position in the
                // system's list starting at 0.
                final List<String> cameraInfoList = new ArrayList<>(idList.size());
                int index = 0;
                for (String info : idList) {
                    final CameraCharacteristics chars = cameraManager.getCameraCharacteristics(info);

                    final String facing;
                    final Integer lensFacing = chars.get(CameraCharacteristics.LENS_FACING);
                    // A null or unlisted facing value falls through to the unknown label.
                    if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        facing = "后置";
                    } else if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        facing = "前置";
                    } else if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                        facing = "外接";
                    } else {
                        facing = "未知";
                    }

                    String level;
                    Integer hardwareLevel = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    // Both a missing key and any level not matched in this chain print as UNKNOWN.
                    if (hardwareLevel == null) {
                        level = "UNKNOWN(未知)";
                    } else if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        level = "LEGACY(旧版兼容)";
                    } else if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                        level = "LIMITED(受限)";
                    } else if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                        level = "FULL(完整)";
                    } else if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                        level = "LEVEL_3(高规格)";
                    } else if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL) {
                        level = "EXTERNAL(外接)";
                    } else {
                        level = "UNKNOWN(未知)";
                    }

                    // -1 marks a missing orientation, since reported values are 0, 90, 180 or 270.
                    Integer sensorOrientation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (sensorOrientation == null) {
                        sensorOrientation = -1;
                    }

                    boolean flash = Boolean.TRUE.equals(chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
                    // A missing minimum focus distance prints as 0.0, the same text as a camera
                    // that reports 0.
                    Float minFocusDistance = chars.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                    if (minFocusDistance == null) {
                        minFocusDistance = 0.0F;
                    }

                    String cameraFocal = "无";
                    float[] focalLengths = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    if (focalLengths != null) {
                        cameraFocal = ArraysKt.joinToString(focalLengths, ", ", "", "", -1, "...", null);
                    }

                    String isMainCamera;
                    if (info.equals(mainCameraId)) {
                        isMainCamera = "true(主摄)";
                    } else {
                        isMainCamera = "false(非主摄)";
                    }

                    int[] capabilities = chars.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    String isMonochromeCameraString = "false(不支持黑白单色)";
                    if (capabilities != null && ArraysKt.contains(capabilities, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME)) {
                        isMonochromeCameraString = "true(支持黑白单色)";
                    }

                    // The capabilities array is read again for the multi-camera check; a null
                    // array means neither capability is reported.
                    capabilities = chars.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    boolean isMultiCamera = capabilities != null &&
                            ArraysKt.contains(capabilities, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA);
                    String isMultiCameraString = isMultiCamera ? "true(逻辑多摄)" : "false(非逻辑多摄)";

                    String physicalCameraIdsLabel = "系统版本低于 Android 9";
                    // getPhysicalCameraIds exists only from Android 9, so older systems show the
                    // same fixed note in both physical-camera fields.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Set<String> physicalCameraIds = chars.getPhysicalCameraIds();
                        physicalCameraIdsLabel = physicalCameraIds.isEmpty() ? "无" :
                                CollectionsKt.joinToString(physicalCameraIds, ", ", "", "", -1, "...", null);
                    }

                    final String physicalCameraInfoList;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        physicalCameraInfoList = "系统版本低于 Android 9";
                    } else {
                        Set<String> physicalCameraIds = chars.getPhysicalCameraIds();
                        if (physicalCameraIds.isEmpty()) {
                            physicalCameraInfoList = "无";
                        } else {
                            // Each physical id becomes one line produced by CameraInfoFormatter,
                            // which is given the full logical id list and the manager.
                            physicalCameraInfoList = CollectionsKt.joinToString(physicalCameraIds, "\n", "", "", -1, "...",
                                    new CameraInfoFormatter(idList, cameraManager));
                        }
                    }

                    // trimIndent drops the blank first and last lines and removes the smallest
                    // indentation shared by all non-blank lines, which is the 16 spaces before
                    // each label unless a physical-detail line carries less.
                    cameraInfoList.add(StringsKt.trimIndent("" +
                            "\n                listIndex(列表序号): " + index +
                            "\n                cameraId(摄像头ID): " + info +
                            "\n                facing(朝向): " + facing +
                            "\n                isMain(是否主摄): " + isMainCamera +
                            "\n                level(硬件级别): " + level +
                            "\n                orientation(传感器方向): " + sensorOrientation +
                            "\n                flash(闪光灯): " + (flash ? "true(支持)" : "false(不支持)") +
                            "\n                monochrome(黑白单色能力): " + isMonochromeCameraString +
                            "\n                logicalMulti(逻辑多摄能力): " + isMultiCameraString +
                            "\n                physicalIds(物理摄像头ID): " + physicalCameraIdsLabel +
                            "\n                physicalDetails(物理摄像头详情):" +
                            "\n                " + physicalCameraInfoList +
                            "\n                minFocus(最小对焦距离): " + minFocusDistance +
                            "\n                focal(焦距): " + cameraFocal +
                            "\n                "));
                    index++;
                }

                String cameraInfo;
                if (cameraInfoList.isEmpty()) {
                    cameraInfo = "摄像头信息：\n未发现摄像头";
                } else {
                    // The header line shows the raw id list, and entries are separated by a blank
                    // line.
                    cameraInfo = "摄像头信息：\ncameraIdList(系统返回): " + cameraIdList +
                            "\n\n" + CollectionsKt.joinToString(cameraInfoList, "\n\n", "", "", -1, "...", null);
                }

                cameraInfoText = cameraInfo;
            } catch (CameraAccessException e) {
                // getMessage can be null; the exception name is shown then, so the failure line is
                // never left without a reason.
                String msg = e.getMessage();
                if (msg == null) {
                    msg = "CameraAccessException";
                }
                cameraInfoText = "摄像头信息：\n读取失败: " + msg;
            }
        }

        final TextView tvCameraInfo = (TextView) findViewById(R.id.tvCameraInfo);
        tvCameraInfo.setText(cameraInfoText);

        // Each button gets a new listener holding this activity and an integer; several listener
        // classes serve two buttons each and differ only in that integer.
        findViewById(R.id.btnCameraPermission).setOnClickListener(new CameraInfoClickListener(this, 0));
        findViewById(R.id.btnCameraModuleInfo).setOnClickListener(new CameraPreset08ClickListener(this, 0));
        findViewById(R.id.btnContinuousShotPortrait).setOnClickListener(new ClickDispatcher3(24, this));
        findViewById(R.id.btnContinuousShotLandscape).setOnClickListener(new ClickDispatcher(25, this));
        findViewById(R.id.btnNativeFullscreenWithPermissionOld).setOnClickListener(new MultiActionClickListener(23, this));
        findViewById(R.id.btnNativeFullscreenWithoutPermissionOld).setOnClickListener(new CameraInfoClickListener(this, 1));
        findViewById(R.id.btnNativeFullscreenWithPermissionNew).setOnClickListener(new CameraPreset95ClickListener(this, 1));
        findViewById(R.id.btnNativeFullscreenWithoutPermissionNew).setOnClickListener(new CameraPreset106ClickListener(this, 1));
        findViewById(R.id.btnNativeFourScreenWithPermissionNew).setOnClickListener(new CameraPreset117ClickListener(this, 1));
        findViewById(R.id.btnNativeFourScreenWithoutPermissionNew).setOnClickListener(new CameraPreset08ClickListener(this, 1));
        findViewById(R.id.btnNativeSixScreenWithPermissionNew).setOnClickListener(new CameraPreset95ClickListener(this, 0));
        findViewById(R.id.btnNativeSixScreenWithoutPermissionNew).setOnClickListener(new CameraPreset106ClickListener(this, 0));
        findViewById(R.id.btnCameraOption).setOnClickListener(new CameraPreset117ClickListener(this, 0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 opens CameraActivity only when exactly one result came back and it is a
        // grant; anything else, including code 2, is passed to the superclass.
        final int requestCodeCamera = 1;
        if (requestCode == requestCodeCamera && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CameraActivity.class));
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        final int requestCodePhone = 2;
        // Code 2 is the request made in init; the model label is set here whatever grantResults
        // holds, since reading Build.MODEL needs no permission.
        if (requestCode == requestCodePhone) {
            final TextView tvPhoneInfo = (TextView) findViewById(R.id.tvPhoneInfo);
            tvPhoneInfo.setText("手机型号：" + android.os.Build.MODEL);
        }
    }

    public final boolean hasCameraPermission() {
        // Only reports whether CAMERA is currently granted; it requests nothing.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
