/*
 * Extends ImageItem with an id and url pair; both fields are package-private, so same-package code
 * can also set them directly.
 */
package com.milaren.asp.response;

import album3.ImageItem;

public final class UrlItem extends ImageItem {

    String id;

    String url;

    public final String getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
