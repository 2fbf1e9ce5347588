package net.ixletra.cache;

/**
 * 职责：通用观测数据接口，为网络扫描数据的归一化更新提供通用类型。
 *       提供获取数据键值、信号强度和采集时间的方法。
 */
public interface Observation {

    /**
     * The cache uses this as its map key, so two observations with equal keys overwrite each
     * other.
     */
    long getKey();

    /**
     * A change in this value marks a cache entry fresh and resets its time.
     */
    int getLevel();

    long getTime();
}
