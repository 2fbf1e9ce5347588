/*
 * Sends device identifiers to a remote data-report service and turns the reply into a
 * DeviceReportResult, uploads compressed log text through a bug-tracking service, and carries
 * static helpers for float packing, byte-range checks and color math. reportDeviceInfo and
 * uploadLog both read the static reportClient, which must be set before either is called.
 * reportDeviceInfo waits on the static DeviceReportClient.reportResult, so concurrent calls share
 * that one slot. compositeColors ends in packColor, and toArgb reads the high half that
 * packColor's RGB path fills.
 */
package app.device;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import c6.DeviceReportClient;
import c6.ReportRunnable;

import d6.DeviceReportRequest;
import d6.DeviceReportResult;

import app.agent.handlers.EventRouter;

import geo.GeoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import lr.Lookup;

import m1.ColorKt;
import m1.Half;

import mi.Overlay;

import mk.MapDelegateImpl;

import n1.ColorConstants;
import app.cache2.ColorSpace2;
import n1.ColorSpaces;
import n1.RgbColorSpace;

import org.json.JSONException;
import org.json.JSONObject;

import u2.PackedFloat;
import u2.PackedFloatAlt;

import v.Sentinel;

public final class DeviceReporter implements DeviceInfoSink, Lookup, Overlay, MapDelegateImpl {
    public static DeviceReporter instance;
    public static DeviceReportClient reportClient;
    public static boolean enabled = true;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, one day in milliseconds.
     */
    public static long cacheDurationMillis = 86400000;
    public static final Sentinel noValue = new Sentinel(9, "NO_VALUE");

    /**
     * The high 32 bits of value are lost; 5 becomes 0x5_0000_0000.
     */
    public static final long moveToHigh32(long value) {
        int stable = ColorKt.stable;
        return value << 32;
    }

    /**
     * Returns null whenever the static result is still null after the wait, rather than an empty
     * result object.
     */
    public DeviceReportResult reportDeviceInfo(DeviceReportRequest deviceReportRequest) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = deviceReportRequest.os;
        dataReportRequest.rpcVersion = deviceReportRequest.rpcVersion;
        dataReportRequest.bizType = "1";
        HashMap<String, String> hashMap = new HashMap<>();
        dataReportRequest.bizData = hashMap;
        hashMap.put("apdid", deviceReportRequest.apdid);
        dataReportRequest.bizData.put("apdidToken", deviceReportRequest.apdidToken);
        dataReportRequest.bizData.put("umidToken", deviceReportRequest.umidToken);
        dataReportRequest.bizData.put("dynamicKey", deviceReportRequest.dynamicKey);
        dataReportRequest.deviceData = deviceReportRequest.deviceData;
        DeviceReportClient client = reportClient;
        DataReportService dataReportService = client.dataReportService;
        // With no data service, nothing is cleared or started and the static result is read as it
        // stands.
        if (dataReportService != null) {
            // Clearing it first makes the loop below wait for a new value instead of stopping on
            // an earlier one.
            DeviceReportClient.reportResult = null;
            new Thread(new ReportRunnable(client, dataReportRequest)).start();
            // poll for the result of the background call, about 300 seconds at most
            for (int remaining = 300000; DeviceReportClient.reportResult == null && remaining >= 0; remaining -= 50) {
                // Each pass takes 50 ms from a budget of 300000, giving at most 6001 passes; an
                // interrupt escapes as InterruptedException.
                Thread.sleep(50L);
            }
        }
        DataReportResult dataReport = DeviceReportClient.reportResult;
        DeviceReportResult deviceReportResult = new DeviceReportResult();
        DeviceReportResult deviceReportResult2 = null;
        if (dataReport != null) {
            deviceReportResult.success = dataReport.success;
            deviceReportResult.resultCode = dataReport.resultCode;
            Map<String, String> map = dataReport.resultData;
            if (map != null) {
                deviceReportResult.apdid = map.get("apdid");
                deviceReportResult.apdidToken = map.get("apdidToken");
                deviceReportResult.dynamicKey = map.get("dynamicKey");
                deviceReportResult.timeInterval = map.get("timeInterval");
                deviceReportResult.webrtcUrl = map.get("webrtcUrl");
                // The drmSwitch field is always left empty, and its characters fill other fields
                // instead: "1,0" gives utdId "1" and utdDrmToken "0", while a one- or
                // two-character value sets only utdId.
                deviceReportResult.drmSwitch = "";
                String drmSwitch = map.get("drmSwitch");
                if (GeoUtils.isNotBlank(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        deviceReportResult.utdId = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        deviceReportResult.utdDrmToken = "" + drmSwitch.charAt(2);
                    }
                }
                // The containsKey test leaves apseDegrade untouched when the key is absent.
                if (map.containsKey("apse_degrade")) {
                    deviceReportResult.apseDegrade = map.get("apse_degrade");
                }
            }
            deviceReportResult2 = deviceReportResult;
        }
        return deviceReportResult2;
    }

    @Override
    public Object createConcurrentMap() {
        return new ConcurrentHashMap();
    }

    /**
     * Returns false for blank content or a missing log service. Otherwise the reply must be JSON
     * whose "success" value is a Boolean, or a JSONException or ClassCastException propagates.
     */
    public boolean uploadLog(String content) throws JSONException {
        boolean success;
        DeviceReportClient deviceReportClient = reportClient;
        String response = null;
        BugTrackMessageService bugTrackMessageService;
        if (GeoUtils.isBlank(content) || (bugTrackMessageService = deviceReportClient.bugTrackMessageService) == null) {
            success = false;
        } else {
            try {
                response = bugTrackMessageService.logCollect(GeoUtils.compressToBase64(content));
            } catch (Throwable ignored) {
                // a failed call leaves the response empty
            }
            // A blank response, including the null left by a failed call, counts as failure.
            success = !GeoUtils.isBlank(response) ? ((Boolean) new JSONObject(response).get("success")).booleanValue() : false;
        }
        return success;
    }

    /**
     * The 0xFFFFFFFF mask stops a negative second value from sign-extending over the high half;
     * (1.0f, 2.0f) gives 0x3F800000_40000000.
     */
    public static final long packFloatPair(float first, float second) {
        int stable = PackedFloat.stable;
        long highBits = Float.floatToIntBits(first);
        return (highBits << 32) | (Float.floatToIntBits(second) & 4294967295L);
    }

    public static final long packFloatPairAlt(float first, float second) {
        int stable = PackedFloatAlt.stable;
        long highBits = Float.floatToIntBits(first);
        return (highBits << 32) | (Float.floatToIntBits(second) & 4294967295L);
    }

    /**
     * Returns true when byteCount is zero or less. The offsets are not range-checked, so an
     * overrun throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, int bOffset, byte[] b, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // ORing offset and byteCount tests both for a negative sign in one step, and comparing
        // size - offset avoids the overflow that offset + byteCount could cause; size 10, offset
        // 8, byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Source-over blend: the foreground is converted into the background's color space, and the
     * result stays in that space.
     */
    public static final long compositeColors(long foreground, long background) {
        long convert = ColorKt.convert(foreground, ColorKt.colorSpaceOf(background));
        float alpha = ColorKt.alpha(background);
        float alpha2 = ColorKt.alpha(convert);
        float remainder = 1.0f - alpha2;
        float resultAlpha = (alpha * remainder) + alpha2;
        float red = ColorKt.red(convert);
        float red2 = ColorKt.red(background);
        // Each channel is an alpha-weighted blend divided by the result alpha, or 0 when that
        // alpha is zero. Half-transparent red over opaque white gives alpha 0.5 + 1 × 0.5 = 1, red
        // (0.5 + 0.5) / 1 = 1 and green (0.5 + 0) / 1 = 0.5.
        float resultRed = (resultAlpha == 0.0f ? 1 : 0) != 0 ? 0.0f : ((red2 * alpha * remainder) + (red * alpha2)) / resultAlpha;
        float green = ColorKt.green(convert);
        float green2 = ColorKt.green(background);
        float resultGreen = (resultAlpha == 0.0f ? 1 : 0) != 0 ? 0.0f : ((green2 * alpha * remainder) + (green * alpha2)) / resultAlpha;
        float blue = ColorKt.blue(convert);
        float blue2 = ColorKt.blue(background);
        return packColor(resultRed, resultGreen, (resultAlpha == 0.0f ? 1 : 0) != 0 ? 0.0f : ((blue2 * alpha * remainder) + (blue * alpha2)) / resultAlpha, resultAlpha, ColorKt.colorSpaceOf(background));
    }

    public static final long packColor(float red, float green, float blue, float alpha, ColorSpace2 colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        boolean inRange = false;
        // Each of the three components must lie within the space's min and max for its index, and
        // alpha within 0 to 1; otherwise the else branch throws.
        if ((red <= colorSpace.maxValue(0) && colorSpace.minValue(0) <= red) && ((green <= colorSpace.maxValue(1) && colorSpace.minValue(1) <= green) && ((blue <= colorSpace.maxValue(2) && colorSpace.minValue(2) <= blue) && 0.0f <= alpha && alpha <= 1.0f))) {
            inRange = true;
        }
        if (inRange) {
            if (colorSpace.isRgb()) {
                int colorStable = ColorKt.stable;
                // Each channel is rounded as (int)(x × 255 + 0.5), so 0.5 becomes 128, then packed
                // as ARGB into the high 32 bits with the low 32 bits zero.
                return (((long) (((int) ((red * 255.0f) + 0.5f)) << 16 | ((int) ((alpha * 255.0f) + 0.5f)) << 24 | ((int) ((green * 255.0f) + 0.5f)) << 8 | ((int) ((blue * 255.0f) + 0.5f)))) & 4294967295L) << 32;
            }
            int modelStable = ColorSpaces.stable;
            if (!(((int) (colorSpace.flags >> 32)) == 3)) {
                throw new IllegalArgumentException("Color only works with ColorSpaces with 3 components".toString());
            }
            int id = colorSpace.id;
            if (!(id != -1)) {
                throw new IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces".toString());
            }
            // Other spaces store red, green and blue as 16-bit half floats at bits 48, 32 and 16.
            long redBits = (((long) Half.fromFloat(red)) & 65535) << 48;
            long greenBits = (((long) Half.fromFloat(green)) & 65535) << 32;
            long blueBits = (((long) Half.fromFloat(blue)) & 65535) << 16;
            // Alpha becomes 10 bits, so 1.0 becomes 1023, placed at bits 6 to 15; the id's low 6
            // bits fill bits 0 to 5.
            int alphaBits = (int) ((Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f) + 0.5f);
            int colorStable = ColorKt.stable;
            return (((((long) alphaBits) & 1023) << 6) | ((long) (id & 63))) | blueBits | greenBits | redBits;
        } else {
            throw new IllegalArgumentException(("red = " + red + ", green = " + green + ", blue = " + blue + ", alpha = " + alpha + " outside the range for " + colorSpace).toString());
        }
    }

    public static final float luminance(long color) {
        ColorSpace2 colorSpace = ColorKt.colorSpaceOf(color);
        // The cast to RgbColorSpace below depends on this model check.
        boolean isRgb = ColorSpaces.isSameModel(colorSpace.flags, ColorSpaces.rgbModel);
        if (isRgb) {
            RgbColorSpace rgbColorSpace = (RgbColorSpace) colorSpace;
            double red = ColorKt.red(color);
            EventRouter eventRouter = rgbColorSpace.transferFunction;
            double linearRed = eventRouter.convertValue(red);
            double linearGreen = eventRouter.convertValue(ColorKt.green(color));
            // Each channel goes through the space's transferFunction and is then weighted 0.2126,
            // 0.7152 and 0.0722, the Rec. 709 luminance coefficients. The sum is clamped to 0 to
            // 1, and channels that all convert to 1 give 1.0.
            float value = (float) ((eventRouter.convertValue(ColorKt.blue(color)) * 0.0722d) + ((0.7152d * linearGreen) + (linearRed * 0.2126d)));
            return value <= 0.0f ? 0.0f : value >= 1.0f ? 1.0f : value;
        } else {
            throw new IllegalArgumentException(("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorSpaces.describe(colorSpace.flags)).toString());
        }
    }

    public static final int toArgb(long color) {
        float[] primaries = ColorConstants.primaries;
        // The unsigned shift keeps the high 32 bits of the sRGB-converted value, the half where
        // packColor's RGB path stores 8-bit ARGB.
        return (int) (ColorKt.convert(color, ColorConstants.srgb) >>> 32);
    }
}
