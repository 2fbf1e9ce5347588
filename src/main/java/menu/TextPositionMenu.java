package menu;

/**
 * The annotation's text positions as the position menu lists them (TextPositionHandler turns a
 * pick into the annotation view's position of the same name).
 */
public final class TextPositionMenu {
    /** Where the label sits against its box. The order is the one TextPositionHandler maps. */
    public enum Position {
        TOP, BOTTOM, LEFT, RIGHT, CENTER
    }

    private TextPositionMenu() {
    }
}
