package app.tasks;

import contracts.Listener;

/**
 * Listener implementation that declares no members.
 */
public final class NoOpListener implements Listener {
}
