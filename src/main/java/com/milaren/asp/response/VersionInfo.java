/*
 * Describes an app version check result: message, target version, update flag, download url and
 * source, readable through getters. equals, hashCode and toString cover all seven fields,
 * including id and version, which have no getters.
 */
package com.milaren.asp.response;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo {
    public static final int $stable = 8;

    private String downloadSource;
    private String id;
    private String msg;
    private String newVersion;
    private boolean updateFlag;
    private String url;
    private String version;

    public final String getDownloadSource() {
        return this.downloadSource;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getNewVersion() {
        return this.newVersion;
    }

    public final boolean getUpdateFlag() {
        return this.updateFlag;
    }

    public final String getUrl() {
        return this.url;
    }

    public int hashCode() {
        // id's hash times 31 seeds the chain, msg and newVersion are folded in, then updateFlag
        // adds 1 when true or 0 when false before the total is multiplied by 31.
        int flagged = (HashCombiner.combine(this.newVersion, HashCombiner.combine(this.msg, this.id.hashCode() * 31, 31), 31) + (this.updateFlag ? 1 : 0)) * 31;
        // url and downloadSource are then folded in and version's hash added; id and version are
        // dereferenced directly and must be non-null.
        return this.version.hashCode() + HashCombiner.combine(this.downloadSource, HashCombiner.combine(this.url, flagged, 31), 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionInfo)) {
            return false;
        }
        VersionInfo other = (VersionInfo) o;
        // updateFlag is compared as a primitive; every string field is compared null-safely.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.msg, other.msg) && Intrinsics.areEqual(this.newVersion, other.newVersion) && this.updateFlag == other.updateFlag && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.downloadSource, other.downloadSource) && Intrinsics.areEqual(this.version, other.version);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Version(id=");
        sb.append(this.id);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", newVersion=");
        sb.append(this.newVersion);
        sb.append(", updateFlag=");
        sb.append(this.updateFlag);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", downloadSource=");
        sb.append(this.downloadSource);
        sb.append(", version=");
        return sb.append(this.version).append(')').toString();
    }
}
