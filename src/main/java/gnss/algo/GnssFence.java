/*
 * Parses a Base64 text record of comma-separated fields into a rectangular fence: name, id, minX,
 * maxX, minY, maxY, two values kept in bounds, and an optional inverted flag. RectFence receives
 * the rectangle as minX, minY, maxX, maxY, which is not the record order.
 */
package gnss.algo;

import android.text.TextUtils;
import logging.Logger2;
import android.util.Base64;
import app.fence.RectFence;

/**
 * GNSS fence parsed from a Base64 encoded, comma separated record.
 */
public final class GnssFence extends RectFence {
    public final String name;
    public final int id;
    public final boolean inverted;
    /**
     * Left empty by fromString; GnssFenceManager fills it from the record's md5id entry.
     */
    public String md5Id = "";
    public final double[] bounds;

    /**
     * 从字符串中解析创建GnssFence对象。
     *
     * @param encoded 围栏的字符串表示形式，需经过Base64解码后得到的字符串。
     * @return 如果字符串合法且成功解析，返回解析后的GnssFence对象；否则返回null。
     */
    public static GnssFence fromString(String encoded) {
        if (encoded == null || TextUtils.getTrimmedLength(encoded) == 0) {
            return null;
        }
        try {
            // Bad Base64 or bad number text throws, and the catch below turns that into null; the
            // bytes become text in the platform default charset.
            byte[] binary = Base64.decode(encoded.getBytes(), Base64.NO_WRAP);
            String[] parts = new String(binary).split(",");
            // Fewer than eight fields also gives null, without a log entry, and fields after the
            // ninth are ignored.
            if (parts.length >= 8) {
                String name = parts[0].trim();
                int id = Integer.parseInt(parts[1].trim());
                double minX = Double.parseDouble(parts[2].trim());
                double maxX = Double.parseDouble(parts[3].trim());
                double minY = Double.parseDouble(parts[4].trim());
                double maxY = Double.parseDouble(parts[5].trim());
                double[] bounds = new double[] {
                    Double.parseDouble(parts[6].trim()),
                    Double.parseDouble(parts[7].trim())
                };
                int inverted = parts.length >= 9 ? Integer.parseInt(parts[8].trim()) : 0;
                GnssFence fence = new GnssFence(name, id, minX, minY, maxX, maxY, bounds, inverted);
                return fence;
            }
        } catch (Exception e) {
            Logger2.error("gnssalgo", "getLocationFenceFromString" + e.toString());
        }
        return null;
    }

    public GnssFence(String name, int id, double minX, double minY, double maxX, double maxY,
                     double[] bounds, int inverted) {
        super(minX, minY, maxX, maxY);
        this.name = name;
        this.id = id;
        this.bounds = bounds;
        // Only the value 1 marks the fence inverted; 0, 2 or a missing ninth field all give false.
        this.inverted = inverted == 1;
    }
}
