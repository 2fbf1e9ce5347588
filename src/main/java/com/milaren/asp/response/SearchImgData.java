/*
 * Holds an image record: an int id, a state string, a source url, a payload and a separate nurl.
 * All five fields define equality, hashing and toString. Getters exist only for nurl, payload and
 * state.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SearchImgData {

    /**
     * 图片ID
     */
    private int id;

    /**
     * 生成状态
     */
    @NotNull
    private String state;

    /**
     * 图片来源
     */
    @NotNull
    private String url;

    @NotNull
    private String payload;

    /**
     * 非水印图
     */
    @NotNull
    private String nurl;

    @Override
    public int hashCode() {
        // The int id seeds the hash with its own value; for example, id 7 starts result at 7. Each
        // string hash is then folded in with a factor of 31, so the strings must be non-null.
        int result = Integer.hashCode(id);
        result = 31 * result + state.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + payload.hashCode();
        return 31 * result + nurl.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "SearchImgData(id=" + id + ", state=" + state + ", url=" + url + ", payload=" + payload
                + ", nurl=" + nurl + ")";
    }

    public String getNurl() {
        return nurl;
    }

    public String getPayload() {
        return payload;
    }

    public String getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchImgData)) return false;
        SearchImgData other = (SearchImgData) o;
        // The cheap int comparison comes first, so records with different ids are rejected before
        // any string is compared.
        return id == other.id && Intrinsics.areEqual(state, other.state) && Intrinsics.areEqual(url, other.url)
                && Intrinsics.areEqual(payload, other.payload) && Intrinsics.areEqual(nurl, other.nurl);
    }
}
