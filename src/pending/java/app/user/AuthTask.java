package app.user;

/**
 * Adds no members; it behaves exactly like OverlayRenderer.
 */
public final class AuthTask extends OverlayRenderer {
}
