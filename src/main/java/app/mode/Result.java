package app.mode;

/**
 * Kind of sticker operation recorded as an undo step by StickerView.recordOperation; OTHER covers
 * moves, scales and rotations made by touch.
 */
public enum Result {
    OTHER
}
