package app.photo.adjust;

/**
 * Cutout (remove-background) mode chosen in the remove-bg type panel. Callers rely on the ordinal
 * order: 0 none, 1 jewelry, 2 fast, 3 manual (RemoveBgTypeFragment, RemoveBgManagerV2).
 */
public enum JewelryFilterType {
    none,
    jewelry,
    fast,
    manual
}
