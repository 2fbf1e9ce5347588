package adjust;

/**
 * The photo-adjust screen's current tool (PhotoAdjustViewModel.currentType).
 * The order is the one the ordinal switches of PhotoAdjustViewModel (setAdjustType,
 * applyAdjustValue, updateAdjustState) and PhotoAdjustActionListener (reset) both use:
 * 1 colour/HSL, 2 watermark, 3 filter, 5 reflection, 6 paint, 7 cut-out, 9 clone stamp,
 * 10 erase pen (brush strokes), 12 local (local view), 13 mirror, 15 replace background
 * (cut-out shown too), 16 shadow, 17 sticker, 18 annotation (undo/redo buttons).
 */
public enum AdjustType {
    none,
    color_matching,
    water_mark,
    filter,
    smart_beautification,
    reflection,
    paint,
    remove_bg,
    blurBackground,
    clone,
    erasePen,
    ai_refinement,
    local,
    mirror,
    crop,
    replace_bg,
    shadow,
    sticker,
    annotation
}
