package com.milaren.asp.room;

import app.tasks.q_2;
import app.tasks.v_2;

/**
 * Clears all rows already marked uploaded (IsUpload = 1).
 */
public final class DeleteUploadedStatement extends v_2 {
    public DeleteUploadedStatement(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM FeatureUseBean WHERE  IsUpload = 1 ";
        return _query;
    }
}
