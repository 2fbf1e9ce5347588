/*
 * Holds one article entry: locale fields, click count, image and title, script and material
 * identifiers, a tag type and a favourite flag. Only favorite can be changed through this class,
 * via setFavorite; the other fields are read through getters or not exposed at all. No equals or
 * hashCode is defined, so two instances compare by identity.
 */
package com.milaren.asp.bean;

public final class ArticleItem {
    public static final int $stable = 8;
    private String appLocale;
    private String appLocaleType;
    private int articleClickNum;
    private String articleImage;
    private String articleTitle;
    private String autoScript;
    private boolean favorite;
    private String id;
    private String materialId;
    private String materialName;
    private String scriptCode;
    private String scriptDataVersion;
    private int tagType;

    public final String getArticleImage() {
        return this.articleImage;
    }

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final String getAutoScript() {
        return this.autoScript;
    }

    public final boolean isFavorite() {
        return this.favorite;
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

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
