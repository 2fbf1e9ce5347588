package app.tasks;


/**
 * Listener placeholder that declares no members (its supertype contracts.Listener stood nowhere).
 */
public final class NoOpListener {
}
