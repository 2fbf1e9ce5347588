package app.layout;

/**
 * Local bounds of a DIY template: the rectangle (in view pixels) that bounded stickers stay in,
 * built from its min/max corners and read as centre and size.
 */
public class LocalBean {

    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;

    public LocalBean(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.width = maxX - minX;
        this.height = maxY - minY;
        this.centerX = (minX + maxX) / 2F;
        this.centerY = (minY + maxY) / 2F;
    }
}
