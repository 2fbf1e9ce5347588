/*
 * Extends e_2 with four public float fields, each zero until set, and implements Cloneable.
 */
package app.bottombar;

import ci.e_2;

public final class BottomBarShapeState extends e_2 implements Cloneable {
    public float cradleVerticalOffset;
    public float fabMargin;
    public float roundedCornerRadius;
    public float cradleRadius;
}
