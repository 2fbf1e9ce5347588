/*
 * Holds one article record with author, content, cover and video references, goods details,
 * material identifiers and status numbers. There is no constructor and only favorite has a setter,
 * so every other field keeps whatever value it was given when the object was filled, and only some
 * of them are readable through getters.
 */
package com.milaren.asp.bean;

public final class ArticleItem2 {
    public static final int $stable = 8;
    private String articleAuthor;
    private String articleContent;
    private String articleCoverId;
    private String articleCoverUrl;
    private int articleStatus;
    private String articleTitle;
    private String articleVideoId;
    private String articleVideoUrl;
    private String autoScript;
    private String classId;
    /**
     * The only field with a setter, so it is the one flag that callers can change in place after
     * the record is filled.
     */
    private boolean favorite;
    private String goodsImgUrl;
    private String goodsName;
    private String goodsPrice;
    private String goodsSerial;
    private String goodsType;
    private String id;
    private String materialId;
    private String materialName;
    private String parentId;
    private int tagType;

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final String getArticleVideoUrl() {
        return this.articleVideoUrl;
    }

    public final String getAutoScript() {
        return this.autoScript;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final String getGoodsSerial() {
        return this.goodsSerial;
    }

    public final String getGoodsType() {
        return this.goodsType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMaterialId() {
        return this.materialId;
    }

    public final String getMaterialName() {
        return this.materialName;
    }

    /**
     * Overwrites the flag outright with the given value rather than flipping it, so calling it
     * twice with true leaves it true.
     */
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
