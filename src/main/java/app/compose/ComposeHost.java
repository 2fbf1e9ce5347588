package app.compose;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts one Compose screen (a BaseComposeActivity or a BaseComposeDialogFragment): its activity,
 * the RootScaffoldView that builds its root views, and the RootViewConfig its ConfigSource builds,
 * read once on first use.
 */
public final class ComposeHost {

    /** What kind of screen hosts the Compose content. */
    public enum HostType {
        ACTIVITY,
        DIALOG
    }

    public final Activity activity;
    public final HostType hostType;
    public final ConfigSource source;
    public final RootScaffoldView viewFactory;
    private RootViewConfig config;

    public ComposeHost(FragmentActivity activity, HostType hostType, ConfigSource source) {
        this.activity = activity;
        this.hostType = hostType;
        this.source = source;
        this.viewFactory = new RootScaffoldView(activity);
    }

    /** The screen's config, built by its ConfigSource the first time it is asked for. */
    public RootViewConfig getConfig() {
        if (config == null) {
            config = source.getState();
        }
        return config;
    }
}
