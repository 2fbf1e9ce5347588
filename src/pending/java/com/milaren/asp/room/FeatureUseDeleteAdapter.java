package com.milaren.asp.room;

import app.tasks.g_2;
import app.tasks.q_2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a single bean by its id, ignoring all other fields.
 */
public final class FeatureUseDeleteAdapter extends g_2<FeatureUseBean> {
    public FeatureUseDeleteAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `FeatureUseBean` WHERE `id` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement stmt, Object value) {
        stmt.K(1, ((FeatureUseBean) value).getId());
    }

}
