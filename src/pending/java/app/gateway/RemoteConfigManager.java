/*
 * Process-wide singleton that turns the remote "c" config into a data collection session.
 * configTask reads that JSON and calls loadFromConfig. loadFromConfig sets enabled from "cs" and
 * calls initSession, which creates and starts a session if none exists yet. It then parses the
 * config into the running saver's CollectionConfig and restarts the saver when the upload or time
 * enabling changes. A manager creates a session at most once, and that session publishes a
 * listener into ConfigHolder.
 */
package app.gateway;

import app.cloud.ServiceLocator;
import app.cloud.ServiceTask;
import app.collect.CollectionConfig;
import app.collect.CollectionConfigParser;
import app.collect.CollectionManager;
import app.collect.CollectionSaver;
import app.config2.ConfigHolder;
import app.compose.ConfigSource;
import app.secure.prefs.StatsReporter;
import app.bytes.SessionCallback;
import logging.Logger2;

import org.json.JSONObject;

public final class RemoteConfigManager {
    /**
     * Used only for first-time creation in getInstance.
     */
    public static final Object instanceLock = new Object();
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile RemoteConfigManager instance;
    public ConfigSession session;
    /**
     * True by default, so initSession can create a session before any config arrives.
     */
    public boolean enabled = true;
    public final ServiceTask configTask = new ServiceTask("c") {
        @Override
        public final void reset() {
        }

        @Override
        public final void apply() {
            // A missing "c" entry yields an empty object, so "cs" defaults to 1 and the manager
            // stays enabled.
            RemoteConfigManager.this.loadFromConfig(ServiceLocator.ConfigAccessor.store.getJsonObject("c", new JSONObject()));
        }
    };

    public final class ConfigSession {
        public final CollectionConfig settings;
        public SessionCallback callback;
        public final CollectionSaver sessionState = new CollectionSaver();

        public final class ConfigSessionListener implements ConfigSource {
        }

        public ConfigSession() {
            CollectionConfig config = new CollectionConfig();
            // The time, switch and overall flags all start off; a later
            // CollectionConfigParser.parse may turn them on.
            config.timeSettings.enabled = false;
            CollectionConfig.SwitchConfig switch_settings = config.switchSettings;
            switch_settings.enabled = false;
            config.enabled = false;
            this.settings = config;
        }

        public final void start() {
            CollectionConfig config = this.settings;
            if (config != null) {
                CollectionSaver saver = this.sessionState;
                if (saver != null) {
                    // The running flag, checked under the saver's lock, means the
                    // CollectionManager is created and started once even if start is called again.
                    synchronized (saver) {
                        if (!saver.running) {
                            saver.running = true;
                            saver.config = config;
                            saver.manager = new CollectionManager(config);
                            saver.manager.startCollection();
                        }
                    }
                }
            }
        }
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    private void loadFromConfig(JSONObject config) {
        if (config != null) {
            try {
                // Only a value of 1 enables; any other value disables. A disabled manager still
                // keeps and updates an existing session and only stops a new one being created.
                if (config.optInt("cs", 1) == 1) {
                    this.enabled = true;
                } else {
                    this.enabled = false;
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        initSession();
        if (session != null) {
            CollectionSaver saver = this.session.sessionState;
            if (saver != null) {
                synchronized (saver) {
                    if (saver.running) {
                        // The old values are captured before parsing so a change can be detected;
                        // for example upload going from false to true triggers restart, while
                        // changes to other fields apply without one.
                        boolean originalUploadEnabled = saver.config.uploadSettings.enabled;
                        boolean originalTimeEnabled = saver.config.timeSettings.enabled;
                        CollectionConfigParser.parse(config, saver.config);
                        if (saver.config.uploadSettings.enabled != originalUploadEnabled || saver.config.timeSettings.enabled != originalTimeEnabled) {
                            saver.restart();
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the manager, so concurrent calls from configTask and ConfigRefreshTask
     * create only one session.
     */
    public final synchronized void initSession() {
        if (this.enabled && this.session == null) {
            this.session = new ConfigSession();
            this.session.start();
            ConfigSession configSession = this.session;
            // An inner-class instance tied to this session.
            ConfigHolder.configSource = configSession.new ConfigSessionListener();
            // Reports a fixed stats code each time a session is created.
            StatsReporter.report(100230);
        }
    }
}
