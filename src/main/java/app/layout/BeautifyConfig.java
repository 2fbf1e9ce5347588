package app.layout;

/**
 * Bounds setting of a DIY beautify template: the local area's min/max corners in original image
 * pixels, as strings (empty when the template has no local area).
 */
public class BeautifyConfig {

    private String minX;
    private String minY;
    private String maxX;
    private String maxY;

    public String getMinX() {
        return minX;
    }

    public String getMinY() {
        return minY;
    }

    public String getMaxX() {
        return maxX;
    }

    public String getMaxY() {
        return maxY;
    }
}
