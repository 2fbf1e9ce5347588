package com.milaren.asp.room;

import app.tasks.q_2;
import app.tasks.v_2;

/**
 * Deletes uploaded rows whose statsDay timestamp is before the bound value.
 */
public final class DeleteOldStatement extends v_2 {
    public DeleteOldStatement(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM FeatureUseBean WHERE  isUpload = 1  and statsDay < (?)";
        return _query;
    }
}
