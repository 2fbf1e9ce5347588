package com.milaren.asp.response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * getItemType() returns itemType, but equals and hashCode leave itemType out. Two beans with the same list
 * and different item types compare equal and hash alike.
 */
public final class ArticleBean implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private int itemType;
    private ArrayList<ArticleItem> list;

    @Override
    public final String toString() {
        return new StringBuilder("ArticleBean(list=").append(list).append(')').toString();
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    public final ArrayList<ArticleItem> getList() {
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleBean)) {
            return false;
        }
        ArticleBean other = (ArticleBean) o;
        if (!Objects.equals(list, other.list)) {
            return false;
        }
        return true;
    }

    /**
     * list must be non-null. An empty list hashes to 1, as the List contract requires.
     */
    @Override
    public final int hashCode() {
        return list.hashCode();
    }
}
