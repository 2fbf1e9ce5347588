/*
 * Holds the parameterless SQL that deletes every FeatureUseBean row flagged IsUpload = 1; SQLite
 * matches column names regardless of case.
 */
package com.milaren.asp.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUploadedStatement extends SharedSQLiteStatement {
    public DeleteUploadedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM FeatureUseBean WHERE  IsUpload = 1 ";
        return _query;
    }
}
