/*
 * Groups five image URLs for one processing job: original, result, mask, uploaded original and
 * enhanced. All five have getters and no setters. equals, hashCode and toString each cover the
 * full set, so two instances are equal exactly when every URL string matches.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSource2 {
    public static final int $stable = 0;
    private String enhanceUrl;
    private String maskUrl;
    private String origUrl;
    private String resultUrl;
    private String uploadOrigUrl;

    /**
     * Seeds the hash from origUrl, folds in resultUrl, maskUrl and uploadOrigUrl through
     * HashCombiner, then adds enhanceUrl. A null origUrl or enhanceUrl throws NullPointerException
     * here, though equals tolerates nulls.
     */
    @Override
    public final int hashCode() {
        return this.enhanceUrl.hashCode() + HashCombiner.combineString(this.uploadOrigUrl, HashCombiner.combineString(this.maskUrl, HashCombiner.combineString(this.resultUrl, this.origUrl.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RespObject(origUrl=");
        sb.append(this.origUrl);
        sb.append(", resultUrl=");
        sb.append(this.resultUrl);
        sb.append(", maskUrl=");
        sb.append(this.maskUrl);
        sb.append(", uploadOrigUrl=");
        sb.append(this.uploadOrigUrl);
        sb.append(", enhanceUrl=");
        return sb.append(this.enhanceUrl).append(')').toString();
    }

    public final String getEnhanceUrl() {
        return this.enhanceUrl;
    }

    public final String getMaskUrl() {
        return this.maskUrl;
    }

    public final String getOrigUrl() {
        return this.origUrl;
    }

    public final String getResultUrl() {
        return this.resultUrl;
    }

    public final String getUploadOrigUrl() {
        return this.uploadOrigUrl;
    }

    /**
     * Comparison uses exact strings, so URLs that differ only in case or a trailing slash count as
     * different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSource2)) {
            return false;
        }
        ImageSource2 imageSource2 = (ImageSource2) obj;
        if (!Intrinsics.areEqual(this.origUrl, imageSource2.origUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultUrl, imageSource2.resultUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskUrl, imageSource2.maskUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadOrigUrl, imageSource2.uploadOrigUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.enhanceUrl, imageSource2.enhanceUrl);
    }
}
