/*
 * Holds the reusable SQL that deletes uploaded FeatureUseBean rows whose statsDay is below one
 * bound parameter; callers bind it, then release it.
 */
package com.milaren.asp.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldStatement extends SharedSQLiteStatement {
    public DeleteOldStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM FeatureUseBean WHERE  isUpload = 1  and statsDay < (?)";
        return _query;
    }
}
