/*
 * Immutable-looking holder pairing a statsDay string with a list of FeatureDataItem entries, with
 * value-based equals, hashCode and toString over both fields.
 */
package com.milaren.asp.bean;

import java.util.ArrayList;
import java.util.Objects;

public final class FeatureData {
    private String statsDay;
    /**
     * The list is stored as passed, not copied, so later changes by the caller show up here and
     * change equals and hashCode results.
     */
    private ArrayList<FeatureDataItem> data;

    public FeatureData(String statsDay, ArrayList<FeatureDataItem> data) {
        this.statsDay = statsDay;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "FeatureData(statsDay=" + this.statsDay + ", data=" + this.data + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as statsDay hash times 31 plus list hash, so a null field throws
        // NullPointerException here even though equals accepts nulls.
        return (this.statsDay.hashCode() * 31) + this.data.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureData)) {
            return false;
        }
        FeatureData featureData = (FeatureData) other;
        if (!Objects.equals(this.statsDay, featureData.statsDay)) {
            return false;
        }
        if (!Objects.equals(this.data, featureData.data)) {
            return false;
        }
        return true;
    }
}
