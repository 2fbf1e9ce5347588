/*
 * Plain holder for one ConfigStore and four ConfigMerger fields; it has no behavior of its own.
 */
package app.tunnel;

import app.uploadconfig.ConfigMerger;
import app.uploadconfig.ConfigStore;

public final class TunnelChannels {
    public ConfigStore config;
    public ConfigMerger uplink;
    public ConfigMerger downlink;
    public ConfigMerger heartbeat;
    public ConfigMerger retry;


}
