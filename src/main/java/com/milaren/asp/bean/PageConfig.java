/*
 * Carries the settings for one page to open: its name or URL, whether a navigation bar shows and
 * with what title, plus nested extras and styles. Only the four top-level values have getters; the
 * nested classes hold private identifier, parameter and title fields with no accessors of their
 * own.
 */
package com.milaren.asp.bean;

public final class PageConfig {
    private PageExtras extras;
    private boolean showNav;
    private String navTitle;
    private PageStyles styles;
    private String page;
    private String pageUrl;

    public final String getNavTitle() {
        return this.navTitle;
    }

    public final String getPage() {
        return this.page;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final boolean isShowNav() {
        return showNav;
    }

    /**
     * Page-specific identifiers; storeId and specialId are ints, so they default to 0 rather than
     * null when never set.
     */
    public static final class PageExtras {
        private String articleId;
        private String artistryId;
        private String auctionId;
        private String destinationId;
        private String detailId;
        private String goodsGsp;
        private String goodsId;
        private String localScenicId;
        private String pageUrl;
        private PageParam param;
        private String specInfo;
        private int specialId;
        private int storeId;
        private String titleText;
        private String userId;

        public static final class PageParam {
            private String condition;
            private String conditionDes;
        }
    }

    public static final class PageStyles {
        private TitleNViewStyle titleNView;

        public static final class TitleNViewStyle {
            private String titleText;
        }
    }
}
