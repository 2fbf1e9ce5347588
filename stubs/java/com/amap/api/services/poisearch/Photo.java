package com.amap.api.services.poisearch;

/**
 * Stand-in for the map vendor's POI photo (com.amap.api.services.poisearch.Photo), which is not
 * served: a title and an image URL.
 */
public class Photo {
    private final String title;
    private final String url;

    public Photo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
