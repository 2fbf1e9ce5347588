package app.user;

/**
 * Declares no members of its own; all behavior comes from OverlayRenderer.
 */
public final class ProfileViewModel extends OverlayRenderer {
}
