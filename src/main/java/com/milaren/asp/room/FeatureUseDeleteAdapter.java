/*
 * Deletes one FeatureUseBean row by primary key: createQuery supplies the single-parameter DELETE
 * and bind fills it from the bean's id, so no other field decides which row goes.
 */
package com.milaren.asp.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FeatureUseDeleteAdapter extends EntityDeletionOrUpdateAdapter<FeatureUseBean> {
    public FeatureUseDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `FeatureUseBean` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FeatureUseBean value) {
        stmt.bindLong(1, value.getId());
    }

}
