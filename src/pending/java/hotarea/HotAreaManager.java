/*
 * Creates the hot-area file cache in a hot_area folder of the base directory; a failure is only
 * logged, leaving cache null.
 */
package hotarea;

import app.collect.CollectionConfig;
import threading.AppContext;
import logging.Logger2;
import utils.StringUtils;

/**
 * 热点区域管理器。此管理器主要包含热点的数据缓存实例。
 */
public final class HotAreaManager {
    public HotAreaFileCache cache;

    /**
     * 构造函数
     *
     * @param context 应用上下文
     */
    public HotAreaManager(final AppContext context) {
        try {
            //根据基础路径生成热点区域的缓存
            this.cache = new HotAreaFileCache(StringUtils.baseDir + "/hot_area", CollectionConfig.UploadConfig.retentionHours, context);
        } catch (final Throwable throwable) {
            Logger2.warn("HotAreaManager", throwable);
        }
    }


}
