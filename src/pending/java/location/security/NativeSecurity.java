package location.security;

import app.gnss.GnssMeasurement;
import logging.Logger2;
import service.ServiceLocator;
import location.command.CommandDispatcher;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.autonavi.jni.location.security.NativeCore;

import cipher.CipherProvider;

import java.util.List;

import org.json.JSONObject;

/**
 * 职责：定位安全 native 接口的包装：字节变换、MAC 编码、cd 计算与 GNSS IOD 计算。
 *
 * 关键约定：IOD 计算附带 controlscene 配置的匹配结果；native 调用失败时记录日志并返回默认值（0 或 null）。
 */
public final class NativeSecurity implements CipherProvider {

    public static final Object LOCK = new Object();

    public String controlScene;

    public boolean isControlScene() {
        boolean matched = false;

        try {
            // The control scene string is read from config once and cached; a failed read leaves
            // it null so the next call retries.
            if (controlScene == null) {
                JSONObject defaultConfig = new JSONObject();
                controlScene = ServiceLocator.ConfigAccessor.instance.getConfigJson("inout", defaultConfig).optString("controlscene", "");
            }

            // Any exception counts as not matching, so IOD is computed without the control scene.
            matched = CommandDispatcher.matchesFilter(controlScene);
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }

        return matched;
    }

    public byte[] transformBytes(byte[] data, int scene) {
        byte[] ret;
        try {
            // On any native failure the warning is logged and null is returned.
            ret = NativeCore.xxt(data, scene);
            return ret;
        } catch (Throwable e) {
            Logger2.logWarning("a", e);
        }

        ret = null;
        return ret;
    }

    public long encodeMac(String data) {
        long ret;
        try {
            // On failure the result is 0, which callers cannot tell apart from a real encoding of
            // 0.
            ret = NativeCore.encMac(data);
            return ret;
        } catch (Throwable e) {
            Logger2.logWarning("a", e);
        }

        ret = 0L;
        return ret;
    }

    public int computeCd(int index) {
        int ret;
        try {
            // On failure the result is 0.
            ret = NativeCore.cd(index);
            return ret;
        } catch (Throwable e) {
            Logger2.logWarning("a", e);
        }

        ret = 0;
        return ret;
    }

    public void computeIod(List<GnssMeasurement> bitset, AmapGnssClock preLmaWeek
            , long iodA, double positionA, double positionB, double positionC, int[] capacity) {
        // Serialises native IOD calls across all instances via one static lock.
        synchronized (LOCK) {
            try {
                // The native call writes its results into the passed arguments; nothing is
                // returned here.
                NativeCore.getIodByRgm(bitset, preLmaWeek, iodA, positionA, positionB, positionC, capacity, this.isControlScene());
            } catch (Throwable e) {
                Logger2.logWarning("a", e);
            }

        }
    }
}
