package com.milaren.asp.bean;

import java.util.ArrayList;

/**
 * Body of a poster-template page (NetResponseBody<XrjPoster>): the PosterItem rows. The paged list
 * screen (MoreXrjPosterActivity, pagePostersByGroup) reads them as records, the design studio
 * (PosterResponseHandler, getXrjPoster) as list.
 */
public final class XrjPoster {
    private ArrayList<PosterItem> records;
    private ArrayList<PosterItem> list;

    public final ArrayList<PosterItem> getRecords() {
        return this.records;
    }

    public final ArrayList<PosterItem> getList() {
        return this.list;
    }

    public String toString() {
        return "XrjPoster(records=" + this.records + ", list=" + this.list + ")";
    }
}
