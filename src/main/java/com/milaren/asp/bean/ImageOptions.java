/*
 * Holds fixed picker choices for output images: two shape labels, and for each shape a list of
 * width*height size strings at the same index, square sizes first and rectangle sizes second. The
 * static block builds these lists once at class load and then derives the ratios from them.
 */
package com.milaren.asp.bean;

import static java.util.Arrays.asList;

import java.util.List;

public final class ImageOptions {
    public static final ImageOptions INSTANCE = new ImageOptions();
    private static final List<String> options1Items;
    private static final List<String> options2Items1;
    private static final List<String> options2Items2;
    private static final List<List<String>> options2Items;
    /** Width / height of each shape, from the first size of its list (square 1, rectangle 3:4). */
    public static final List<Float> ratios;
    public static final int $stable;

    public static List getOptions1Items() {
        return options1Items;
    }

    public static List getOptions2Items() {
        return options2Items;
    }

    public static List getOptions2Items2() {
        return options2Items2;
    }

    static {
        options1Items = asList(new String[]{"正方形", "长方形"});
        options2Items1 = asList(new String[]{"800*800", "1000*1000", "1200*1200",
                "1600*1600", "2000*2000", "2400*2400",
                "3000*3000"});
        options2Items2 = asList(new String[]{"1200*1600", "1800*2400",
                "2400*3200", "3000*4000"});
        // The outer list's order must match options1Items, because a shape's index selects both
        // its size list and its ratio.
        options2Items = asList(options2Items1, options2Items2);
        java.util.ArrayList<Float> shapeRatios = new java.util.ArrayList<>();
        for (List<String> sizes : options2Items) {
            // Splits on a literal asterisk, so "800*800" gives 800/800 = 1.0 and "1200*1600" gives
            // 1200/1600 = 0.75.
            String[] wh = sizes.get(0).split("\\*");
            shapeRatios.add(Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]));
        }
        ratios = shapeRatios;
        $stable = 8;
    }
}
