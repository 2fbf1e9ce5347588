/*
 * A Runnable that calls initSession on the given RemoteConfigManager, so session creation can run
 * as a scheduled task.
 */
package app.gateway;

public final class ConfigRefreshTask implements Runnable {
    public final RemoteConfigManager manager;

    public ConfigRefreshTask(RemoteConfigManager configManager) {
        this.manager = configManager;
    }

    @Override
    public final void run() {
        this.manager.initSession();
    }
}
