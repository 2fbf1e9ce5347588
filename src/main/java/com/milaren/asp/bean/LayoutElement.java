/*
 * Holds one positioned layout element: four position and size strings, an angle, a detail string,
 * an optional sequence number and an editable flag. A nested builder class pairs an image style
 * with an optional text style and an element type.
 */
package com.milaren.asp.bean;

public final class LayoutElement {
    String detail;
    /**
     * Stored as 1 or 0 rather than as a boolean; the constructor does the conversion.
     */
    int editable;
    String h;
    float radian;
    /**
     * A boxed Integer, so the sequence may be null when no order is given.
     */
    Integer sequence;
    String w;
    String x;
    String y;


    public LayoutElement(String x, String y, String w, String h, float radian, String detail, Integer sequence, boolean editable) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.detail = detail;
        this.sequence = sequence;
        this.radian = radian;
        // Turns the boolean argument into 1 for true and 0 for false.
        this.editable = editable ? 1 : 0;
    }

    public static final class LayoutElementBuilder {
        ImageStyle image;
        /**
         * Defaults to 2, and no code here changes it.
         */
        int elementType = 2;
        /**
         * Stays null unless something assigns it, since the constructor only takes an image style.
         */
        TextStyle text = null;

        public LayoutElementBuilder(ImageStyle imageStyle) {
            this.image = imageStyle;
        }

        /**
         * Holds the image source URL, a clipping region string, an int overturn value and an
         * alpha, all set once through its constructor.
         */
        public static final class ImageStyle {
            float alpha;
            String clippingRegion;
            String originalImageUrl;
            int overturn;


            public ImageStyle(String originalImageUrl, String clippingRegion, int overturn, float alpha) {
                this.originalImageUrl = originalImageUrl;
                this.clippingRegion = clippingRegion;
                this.overturn = overturn;
                this.alpha = alpha;
            }
        }

        /**
         * Has no constructor or methods, so its fields keep Java defaults (false, 0 or null) until
         * something in the package assigns them.
         */
        public static final class TextStyle {
            boolean fontBold;
            boolean fontIncline;
            float fontSize;
            boolean fontUnderline;
            float lineSpan;
            int alignment;
            String fontUrl;
            float zoom;
            String textContent;
            String textColor;
        }
    }

    /**
     * Returns the raw string stored in h; no parsing to a number happens here.
     */
    public final String getHeight() {
        return this.h;
    }

    public final float getRadian() {
        return this.radian;
    }

    public final String getWidth() {
        return this.w;
    }

    public final String getX() {
        return this.x;
    }

    public final String getY() {
        return this.y;
    }
}
