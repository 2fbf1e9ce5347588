/*
 * Loads a cached hot-area file into the shared HotAreaData value. The file needs at least four
 * lines: a positive version, a non-empty city code, a "width,height" pair and a Base64 string. The
 * decoded bytes are read as big-endian 32-bit grid ids and gathered into a set.
 * CoroutineLauncher.hotArea is replaced only when that set is non-empty, so a malformed or empty
 * file leaves the previous value in place. Parse and decode failures are caught and logged.
 */
package hotarea;

import codec.Base64Encoder;
import app.collect.CollectionConfig;
import threading.AppContext;
import app.fence.FenceLoader;
import launcher.CoroutineLauncher;
import logging.Logger2;
import app.listeners2.PathJoiner;
import utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 热点区域缓存文件。实现了执行区域的文件加载的缓存。
 */
public final class HotAreaFileCache extends FenceLoader {

    public HotAreaFileCache(final String cacheDir, final int retention, final AppContext context) {
        super(cacheDir, retention, context);
    }

    @Override
    public final String getDirName() {
        final String str = CollectionConfig.UploadConfig.collectionUrl;
        // The directory name is the configured collection URL with a path separator and "v1"
        // appended.
        return PathJoiner.join(new StringBuilder().append(str), File.separator, "v1");
    }

    @Override
    public final boolean isSubDirEnabled() {
        return true;
    }

    /**
     * 根据本地缓存的热点区域文件加载热点区域数据对象实例。
     *
     * @param file 热点区域缓存文件
     */
    @Override
    public final void load(final File file) {
        if (file != null && file.exists()) {
            try {
                //创建网格编码数据
                final ArrayList<String> lines = StringUtils.readLines(file);
                if (lines.size() >= 4) {
                    final int version = Integer.parseInt(lines.get(0));
                    final String citycode = lines.get(1);
                    final String boundary = lines.get(2);
                    final String encoded = lines.get(3);
                    if (version > 0 && !StringUtils.isEmpty(citycode) && !StringUtils.isEmpty(boundary) && !StringUtils.isEmpty(encoded)) {
                        final String[] boundaried = boundary.split(",");
                        // A boundary line without exactly one comma is skipped without any log.
                        if (boundaried.length == 2) {
                            final int width = Integer.parseInt(boundaried[0]);
                            final int height = Integer.parseInt(boundaried[1]);
                            final byte[] codes = Base64Encoder.decode(encoded.getBytes(), 0);
                            // Trailing bytes that don't make a full four-byte group are ignored;
                            // e.g. 10 decoded bytes give 2 ids.
                            final int codesLength = codes.length / 4;

                            //截取网格Id数据并聚合成网格编码数据
                            HashSet<Integer> gridIds = new HashSet<>(codesLength);
                            for (int i = 0; i < codesLength; i++) {
                                // Each byte is masked with 255 to drop sign extension; e.g. bytes
                                // 00 00 01 02 give 258.
                                int the = ((((codes[i * 4] & 255) << 24) | ((codes[(i * 4) + 1] & 255) << 16) | ((codes[(i * 4) + 2] & 255) << 8)) | (codes[(i * 4) + 3] & 255));
                                // Repeated ids collapse into one set entry.
                                gridIds.add(Integer.valueOf(the));
                            }

                            if (gridIds.size() != 0) {
                                CoroutineLauncher.hotArea = new HotAreaData(citycode, version, width, height, gridIds);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.warn("CityGridDataDecode", e);
            }
        }
    }
}
