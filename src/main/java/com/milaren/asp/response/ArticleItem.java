/*
 * Holds one article entry of four strings and an int tag type, with getters for every field and
 * value-based equals, hashCode and toString over all five.
 */
package com.milaren.asp.response;

import java.util.Objects;

public final class ArticleItem {
    private String articleClickNum;
    private String articleImage;
    private String articleTitle;
    private String id;
    private int tagType;

    @Override
    public final int hashCode() {
        // Each string field's hashCode is called directly, so id, articleImage, articleTitle and
        // articleClickNum must all be non-null here. Before each next field is added, the running
        // result is multiplied by 31.
        int result = id.hashCode();
        result = result * 31 + articleImage.hashCode();
        result = result * 31 + articleTitle.hashCode();
        result = result * 31 + articleClickNum.hashCode();
        // Integer.hashCode(tagType) is tagType itself, so a tagType of 3 adds exactly 3 after the
        // last multiply by 31.
        return result * 31 + Integer.hashCode(tagType);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Article(id=").append(id).append(", articleImage=").append(articleImage)
                .append(", articleTitle=").append(articleTitle).append(", articleClickNum=").append(articleClickNum)
                .append(", tagType=").append(tagType).append(')').toString();
    }

    public final String getArticleClickNum() {
        return articleClickNum;
    }

    public final String getArticleImage() {
        return articleImage;
    }

    public final String getArticleTitle() {
        return articleTitle;
    }

    public final String getId() {
        return id;
    }

    public final int getTagType() {
        return tagType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleItem)) {
            return false;
        }
        ArticleItem other = (ArticleItem) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(articleImage, other.articleImage)) {
            return false;
        }
        if (!Objects.equals(articleTitle, other.articleTitle)) {
            return false;
        }
        if (!Objects.equals(articleClickNum, other.articleClickNum)) {
            return false;
        }
        return tagType == other.tagType;
    }

    /**
     * This is the only setter. Because articleClickNum takes part in equals and hashCode, changing
     * it on an item already held in a HashSet or used as a HashMap key changes its hash, and the
     * item is no longer found there.
     */
    public final void setArticleClickNum(String articleClickNum) {
        this.articleClickNum = articleClickNum;
    }
}
