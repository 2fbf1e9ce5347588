/*
 * Holds an overlay's center point, stroke width and coordinate type name, with equals and hashCode
 * built from all three fields so instances compare by value.
 */
package app.mapdata;

import app.geo.GeoPoint;

public final class OverlayOptions {
    public final GeoPoint center;
    /**
     * The only constructor replaces this initial value with 200.
     */
    public float strokeWidth = 1000;
    public String coordType;

    public OverlayOptions(GeoPoint center) {
        this.center = center;
        strokeWidth = 200;
        coordType = COORD_TYPE_AUTONAVI;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        OverlayOptions other = (OverlayOptions) obj;
        
        if (coordType == null) {
            if (other.coordType != null) return false;
        } else if (!coordType.equals(other.coordType)) return false;
        
        if (center == null) {
            if (other.center != null) return false;
        } else if (!center.equals(other.center)) return false;
        
        // Comparing float bits keeps equals in step with hashCode: NaN equals NaN, while 0.0 and
        // -0.0 differ.
        return Float.floatToIntBits(strokeWidth) == Float.floatToIntBits(other.strokeWidth);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (coordType == null ? 0 : coordType.hashCode());
        result = prime * result + (center == null ? 0 : center.hashCode());
        result = prime * result + Float.floatToIntBits(strokeWidth);
        return result;
    }

    public static final String COORD_TYPE_AUTONAVI = "autonavi";
}
