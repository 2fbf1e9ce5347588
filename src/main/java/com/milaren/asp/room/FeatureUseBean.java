/*
 * Holds one feature-usage record whose fields line up with the columns of the FeatureUseBean table
 * in RoomDB_Impl: a final id, a day, an event name, a click count, an upload flag, and an optional
 * edition, target and update date. Only statsDay and event are checked non-null in the
 * constructor, and because no setter touches them, hashCode calls their hashCode without a null
 * test. After construction only updateData and the upload flag can change, through setUpdateData
 * and markUploaded; both feed equals and hashCode, so a bean's hash shifts when either changes.
 */
package com.milaren.asp.room;

import java.sql.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureUseBean {
    /**
     * Final, so a bean keeps the key it was built with; the table assigns it through
     * AUTOINCREMENT.
     */
    private final int id;
    private Date statsDay;
    private String event;
    private int click;
    private int isUpload;
    private String edition;
    private String eventTarget;
    private Date updateData;

    public FeatureUseBean(int id, Date statsDay, String event, int click, int isUpload,
                          String edition, String eventTarget, Date updateData) {
        // Fails fast on a null statsDay or event; edition, eventTarget and updateData are accepted
        // as null, as their columns allow.
        Intrinsics.checkNotNullParameter(statsDay, "statsDay");
        Intrinsics.checkNotNullParameter(event, "event");
        this.id = id;
        this.statsDay = statsDay;
        this.event = event;
        this.click = click;
        this.isUpload = isUpload;
        this.edition = edition;
        this.eventTarget = eventTarget;
        this.updateData = updateData;
    }

    public final int getId() {
        return this.id;
    }

    public final Date getStatsDay() {
        return this.statsDay;
    }

    public final String getEvent() {
        return this.event;
    }

    public final int getClick() {
        return this.click;
    }

    public final Date getUpdateData() {
        return this.updateData;
    }

    public final void setUpdateData(Date updateData) {
        this.updateData = updateData;
    }

    public final int getIsUpload() {
        return this.isUpload;
    }

    /**
     * Sets the flag to 1 whatever it held before; no method in this class sets it back to 0.
     */
    public final void markUploaded() {
        this.isUpload = 1;
    }

    public final String getEdition() {
        return this.edition;
    }

    public final String getEventTarget() {
        return this.eventTarget;
    }

    @Override
    public final String toString() {
        return "FeatureUseBean(id=" + this.id + ", statsDay=" + this.statsDay + ", event=" + this.event + ", click=" + this.click + ", isUpload=" + this.isUpload + ", edition=" + this.edition + ", eventTarget=" + this.eventTarget + ", updateData=" + this.updateData + ')';
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order as result = (previous + fieldHash) * 31, with null
        // optionals counting 0; e.g. id 2 starts at 62 before statsDay's hash is added, and
        // updateData is added last without a final multiply.
        int result = Integer.hashCode(this.id) * 0x1F;
        result = (this.statsDay.hashCode() + result) * 0x1F;
        result = (this.event.hashCode() + result) * 0x1F;
        result = (Integer.hashCode(this.click) + result) * 0x1F;
        result = (Integer.hashCode(this.isUpload) + result) * 0x1F;
        result = (result + (this.edition == null ? 0 : this.edition.hashCode())) * 0x1F;
        result = (result + (this.eventTarget == null ? 0 : this.eventTarget.hashCode())) * 0x1F;
        return result + (this.updateData == null ? 0 : this.updateData.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first difference; int
        // fields use plain ==.
        if(this == other) {
            return true;
        }
        if(!(other instanceof FeatureUseBean)) {
            return false;
        }
        if(this.id != ((FeatureUseBean)other).id) {
            return false;
        }
        // Compares through Intrinsics.a so that nullable fields compare equal when both are null.
        if(!Intrinsics.areEqual(this.statsDay, ((FeatureUseBean)other).statsDay)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.event, ((FeatureUseBean)other).event)) {
            return false;
        }
        if(this.click != ((FeatureUseBean)other).click) {
            return false;
        }
        if(this.isUpload != ((FeatureUseBean)other).isUpload) {
            return false;
        }
        if(!Intrinsics.areEqual(this.edition, ((FeatureUseBean)other).edition)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.eventTarget, ((FeatureUseBean)other).eventTarget)) {
            return false;
        }
        return Intrinsics.areEqual(this.updateData, ((FeatureUseBean)other).updateData);
    }
}
