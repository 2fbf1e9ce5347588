/*
 * Value object for one feature event row: event, edition and eventTarget strings plus an int click
 * count. equals and hashCode compare all four fields, so two rows match only when every field
 * matches.
 */
package com.milaren.asp.bean;

import java.util.Objects;

public final class FeatureDataItem {
    private String event;
    private String edition;
    private String eventTarget;
    private int click;

    /**
     * The parameter order (event, click, edition, eventTarget) differs from the field order, so
     * callers must pass click second.
     */
    public FeatureDataItem(String event, int click, String edition, String eventTarget) {
        this.event = event;
        this.edition = edition;
        this.eventTarget = eventTarget;
        this.click = click;
    }

    @Override
    public final String toString() {
        return "FeatureDataItem(event=" + this.event + ", edition=" + this.edition + ", eventTarget=" + this.eventTarget + ", click=" + this.click + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order event, edition, eventTarget, click, each step multiplying
        // by 31. Any null string field makes this throw.
        return (((((this.event.hashCode() * 31) + this.edition.hashCode()) * 31) + this.eventTarget.hashCode()) * 31) + Integer.hashCode(this.click);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureDataItem)) {
            return false;
        }
        FeatureDataItem featureDataItem = (FeatureDataItem) other;
        if (!Objects.equals(this.event, featureDataItem.event)) {
            return false;
        }
        if (!Objects.equals(this.edition, featureDataItem.edition)) {
            return false;
        }
        if (!Objects.equals(this.eventTarget, featureDataItem.eventTarget)) {
            return false;
        }
        if (this.click != featureDataItem.click) {
            return false;
        }
        return true;
    }
}
